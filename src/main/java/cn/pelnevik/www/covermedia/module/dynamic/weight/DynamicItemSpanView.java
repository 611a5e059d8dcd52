/*
 * Shows a feed item's text as one span string: an optional image tag (a plain marker or a reward
 * amount), an optional clickable "#topic#" label, and then the body with emoticons parsed and an
 * optional keyword highlighted. setTagConfig and setKeyWord must be called before setData, because
 * setData reads tagType, hasTopic, collapsible and keyWord while it builds the text. When
 * collapsible is set, the text is capped at five lines and onPreDraw cuts the fifth line so that
 * it ends with "...全文". Taps on the topic label call onTopicClick, and the view's own click
 * listener calls onTextClick.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.lib.common.manager.EmotionManager;
import cn.pelnevik.www.covermedia.util.HighlightUtils;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

public class DynamicItemSpanView extends AppCompatTextView {
    ItemClickListener clickListener;
    /**
     * 1 draws a marker image and 2 draws a coin icon with the reward amount; any other value gives
     * no image tag.
     */
    private int tagType = 0;
    private boolean hasTopic = false;
    /**
     * When true, setData caps the view at five lines and every pre-draw runs the truncation.
     */
    private boolean collapsible = true;
    private String topicName;
    private String keyWord;
    /**
     * Stored in units that getImageTag divides by 100 before display.
     */
    private int rewardAmount;

    public DynamicItemSpanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicItemSpanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // LinkMovementMethod is what lets the topic ClickableSpan receive taps, and a highlight
        // colour of 0 removes the tint drawn while a span is pressed.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
        setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onTextClick();
                }
            }
        });
    }

    /**
     * Returns an empty string for any tagType other than 1 or 2, so setData can always append the
     * result.
     */
    private SpannableString getImageTag() {
        SpannableString spanTag = new SpannableString("");
        if (tagType == 1) {
            // The first character is only a slot that the ImageSpan on range 0..1 draws over, and
            // the space separates the tag from the text that follows.
            spanTag = new SpannableString("1 ");
            ImageSpan imageSpan = new ImageSpan(getContext(), R.mipmap.topic_item_span_view_tag) {
                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                                 int bottom, Paint paint) {
                    Drawable d = getDrawable();
                    canvas.save();
                    // Puts the drawable's bottom half a descent above the line bottom.
                    int transY = bottom
                            - d.getBounds().bottom
                            - (paint.getFontMetricsInt().descent / 2);
                    canvas.translate(x, transY);
                    d.draw(canvas);
                    canvas.restore();
                }
            };
            spanTag.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (tagType == 2) {
            //金额
            int money = Math.round(rewardAmount / 100f);
            spanTag = new SpannableString("¥ " + money + " ");
            ImageSpan imageSpan = new ImageSpan(getContext(), R.mipmap.topic_channel_good_selection_money) {
                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                                 int bottom, Paint paint) {
                    Drawable d = getDrawable();
                    canvas.save();
                    // Averages the glyph top (y + ascent) and bottom (y + descent) to get the
                    // text's vertical midpoint, then moves up by half the drawable height so the
                    // icon is centred on the text.
                    int transY = ((y + y + paint.getFontMetricsInt().ascent
                            + paint.getFontMetricsInt().descent) / 2
                            - d.getBounds().bottom / 2);
                    canvas.translate(x, transY);
                    d.draw(canvas);
                    canvas.restore();
                }
            };
            spanTag.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Colouring starts at index 2, after the icon slot and the space; for "¥ 3 " the span
            // covers indices 2 to 4.
            spanTag.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffb900")), 2,
                    spanTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanTag;
    }


    /**
     * Returns an empty string when hasTopic is false or topicName is empty.
     */
    private SpannableString getTopicTag() {
        SpannableString string = new SpannableString("");
        if (hasTopic) {
            if (TextUtils.isEmpty(topicName)) {
                return string;
            }
            String welfareName = "#" + topicName + "# ";
            string = new SpannableString(welfareName);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @SingleClick
                @Override
                public void onClick(View widget) {
                    Logger.logInfo("zhubo", "跳转");
                    if (clickListener != null) {
                        clickListener.onTopicClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#ff398ce7"));
                }
            };
            // The span also covers the trailing space, so a tap just after the closing "#" still
            // counts as a topic tap.
            string.setSpan(clickableSpan, 0, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return string;
    }

    /**
     * Works only when the layout reports more than five lines, and it replaces the text with the
     * first five lines plus "...全文", so later pre-draws stop changing it once the text fits.
     */
    private void ellipsizeText() {
        //展开全部展示的文字
        if (getLineCount() > 5) {
            float textWidth = 0;
            final String fullText = "...全文";
            // This new Paint carries only the text size, so widths are measured without the view's
            // typeface.
            Paint paint = new Paint();
            paint.setTextSize(getTextSize()); //文本字体大小
            float fullWith = paint.measureText(fullText); //文字‘...全文’的宽度
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // getLineEnd(4) is the end offset of the fifth line, so subText keeps the first five
            // lines along with their spans.
            CharSequence subText = getText().subSequence(0, getLayout().getLineEnd(4));
            if('\n' == subText.charAt(subText.length() - 1)) {
                //第五行以换行结尾：去掉换行后，末行放得下“...全文”就直接追加
                subText = subText.subSequence(0,subText.length()-1);
                // Measures only the fifth line, from the end of the fourth line up to the point
                // where the newline was removed.
                float lastLineWidth = paint.measureText(subText, getLayout().getLineEnd(3), subText.length());
                if(lastLineWidth + fullWith <= getLayout().getWidth()) {
                    subText = builder.append(subText).append(fullText);
                }else {
                    // Walks back from the end, adding up character widths until they reach the
                    // suffix width, then cuts before index i. With 10px characters and a 35px
                    // suffix, four characters add up to 40px and the cut at L-5 drops five. If the
                    // text is narrower than the suffix, nothing is appended.
                    for (int i = subText.length() - 1; i > 0; i--) {
                        float width = paint.measureText(subText, i, i + 1);
                        if (textWidth < fullWith) {
                            textWidth += width;
                        } else {
                            subText = builder.append(subText.subSequence(0, i)).append(fullText);
                            break;
                        }
                    }
                }
            }else {
                //从末尾去掉足够宽度的字符，给“...全文”腾出位置
                for (int i = subText.length() - 1; i > 0; i--) {
                    float width = paint.measureText(subText, i, i + 1);
                    if (textWidth < fullWith) {
                        textWidth += width;
                    } else {
                        subText = builder.append(subText.subSequence(0, i)).append(fullText);
                        break;
                    }
                }
            }
            // The last two characters are "全文" whenever the suffix was appended, and
            // highlightRange also sets the result as the view's text.
            highlightRange(subText, subText.length() - 2, subText.length(), Color.parseColor("#ff398ce7"));
        }

    }

    /**
     * Copies s with its spans into a new builder, adds the colour span and replaces the view's
     * text; it does nothing when start is greater than end.
     */
    private void highlightRange(@Nullable CharSequence s, int start, int end, int color) {
        if (start <= end) {
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            builder.setSpan(
                    new ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            setText(builder);
        }
    }

    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    /**
     * Stores topicName and rewardAmount for the tag builders and applies the line cap, then builds
     * the body. When keyWord is non-empty, text.contains is called, so text must not be null in
     * that case.
     */
    public void setData(String topicName, String text, int rewardAmount) {
        this.topicName = topicName;
        this.rewardAmount = rewardAmount;
        setMaxLines(collapsible ? 5 : Integer.MAX_VALUE);
        CharSequence subText;
        if (!TextUtils.isEmpty(keyWord) && text.contains(keyWord)) {
            SpannableStringBuilder highlighted = HighlightUtils.highlightKeyword(getContext(), text, keyWord);
            // Emoticons are sized to four fifths of the line height, e.g. 40px on a 50px line.
            subText = EmotionManager.parseEmotion(getContext(), highlighted, getLineHeight() * 4 / 5f);
        } else {
            subText = EmotionManager.parseEmotion(getContext(), text, getLineHeight() * 4 / 5f);
        }
        setText(new SpannableStringBuilder()
                .append(getImageTag())
                .append(getTopicTag())
                .append(subText));
        // Hidden only when there is no type-0 tag to skip, no topic label to draw and the text is
        // empty.
        setVisibility((tagType == 0 && (!hasTopic || TextUtils.isEmpty(topicName))) && TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }


    /**
     * Changes take effect on the next setData call, not on text that is already shown.
     */
    public void setTagConfig(int tagType, boolean hasTopic, boolean collapsible) {
        this.tagType = tagType;
        this.hasTopic = hasTopic;
        this.collapsible = collapsible;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public interface ItemClickListener {
        void onTopicClick();

        void onTextClick();
    }

    /**
     * Truncation runs here rather than in setData because it needs getLayout() to have computed
     * the line ends.
     */
    @Override
    public boolean onPreDraw() {
        if (collapsible) {
            ellipsizeText();
        }
        return super.onPreDraw();
    }
}
