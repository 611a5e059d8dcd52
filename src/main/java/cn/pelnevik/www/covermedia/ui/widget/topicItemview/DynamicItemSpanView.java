/*
 * Renders one feed item's text in a single TextView: an optional leading tag (an image badge, or a
 * badge followed by a rounded amount), an optional clickable "#topic#" label, then the content
 * with emotion processing applied. setTagState sets the flags that getImageTag and getTopicTag
 * read, so it must be called before bind for the new values to show. bind builds and sets the
 * text. When collapsible, each onPreDraw pass cuts the laid-out text to five lines and ends it
 * with a highlighted "...全文" hint. Taps on the topic go to onTopicClick, and taps elsewhere on the
 * view go to onItemClick.
 */
package cn.pelnevik.www.covermedia.ui.widget.topicItemview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import androidx.appcompat.widget.AppCompatTextView;

import cn.pelnevik.lib.common.manager.EmotionManager;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

/**
 * 动态列表样式复杂的TextView
 */
public class DynamicItemSpanView extends AppCompatTextView {

    /**
     * Topic name from the last bind; it is wrapped in '#' only when hasTopic is true and the name
     * is non-empty.
     */
    private String topicTag;

    private TopicClickListener clickListener;
    /**
     * Raw amount from bind; getImageTag divides it by 100 and rounds it before display when
     * tagType is 2.
     */
    private int amount;
    //Tag类型：0：不显示；1：标签图片；2：金额
    private int tagType = 0;
    //是否存在话题
    private boolean hasTopic = false;
    //内容是否可以折叠
    private boolean collapsible = true;

    public DynamicItemSpanView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0; only the XML-inflation constructors exist, so the view
        // needs an AttributeSet.
        this(context, attrs, 0);
    }

    public DynamicItemSpanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // LinkMovementMethod is what dispatches taps to the ClickableSpan in getTopicTag; a
        // transparent highlight hides the tap background on the span.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        // Whole-view taps go to onItemClick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick();
                }
            }
        });
    }

    private SpannableString getImageTag() {
        SpannableString imageTag;
        if (tagType == 1) {
            // One placeholder character for the ImageSpan to cover, plus a space separating the
            // badge from what follows.
            String text = "1 ";
            // 第一个字符由图片替换
            imageTag = new SpannableString(text);

            ImageSpan span =
                    new ImageSpan(getContext(), R.mipmap.topic_item_span_view_tag) {
                        @Override
                        public void draw(@NonNull Canvas canvas, CharSequence text, int start,
                                         int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                            Drawable b = getDrawable();
                            canvas.save();
                            // Places the drawable's bottom edge at the line bottom, raised by half
                            // the font descent, so the badge sits at the text's bottom rather than
                            // on the baseline.
                            int transY = bottom - b.getBounds().bottom -
                                    paint.getFontMetricsInt().descent / 2; // 使图片居于文字底部
                            canvas.translate(x, transY);
                            b.draw(canvas);
                            canvas.restore();
                        }
                    };
            imageTag.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (tagType == 2) {
            // Float division, then rounding: an amount of 1250 gives 12.5, which Math.round turns
            // into 13.
            int money = Math.round((float) amount / 100);
            // With money 13 this yields "¥ 13 "; the image covers index 0, and the color span
            // below covers indices 2 to the end ("13 ").
            imageTag = new SpannableString("¥ " + money + " ");
            ImageSpan span =
                    new ImageSpan(getContext(), R.mipmap.topic_channel_good_selection_money) {
                        @Override
                        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                                         float x, int top, int y, int bottom,
                                         @NonNull Paint paint) {
                            Drawable b = getDrawable();
                            canvas.save();
                            // The midpoint between the ascent line (y + ascent) and the descent
                            // line (y + descent), minus half the drawable height, centers the
                            // badge vertically on the text.
                            int realY = (paint.getFontMetricsInt().descent + y + y + paint.getFontMetricsInt().ascent) / 2
                                    - b.getBounds().bottom / 2;
                            canvas.translate(x, realY);
                            b.draw(canvas);
                            canvas.restore();
                        }
                    };
            imageTag.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffb900"));
            imageTag.setSpan(colorSpan, 2, imageTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Any tagType other than 1 or 2 adds nothing to the text.
            imageTag = new SpannableString("");
        }
        return imageTag;
    }

    private SpannableString getTopicTag() {
        SpannableString topic;
        if (hasTopic) {
            if (TextUtils.isEmpty(topicTag)) {
                topic = new SpannableString("");
            } else {
                // Trailing space keeps the content from running into the closing '#'.
                topic = new SpannableString("#" + topicTag + "# ");
                ClickableSpan clickSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        Logger.logInfo("zhubo", "跳转");
                        if (clickListener != null) {
                            clickListener.onTopicClick();
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Drops the default link underline and colors the whole "#topic# " range
                        // blue.
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#ff398ce7"));

                    }
                };
                topic.setSpan(clickSpan, 0, topic.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            topic = new SpannableString("");
        }
        return topic;
    }

    //超过五行的需要折叠 显示 “...全文”
    private void appendExpandHint() {
        // Five lines or fewer already fit, so the text is left unchanged.
        if (getLineCount() <= 5) {
            return;
        }
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        String hint = "...全文";
        float hintWidth = paint.measureText(hint);
        CharSequence text = getText();
        float endSpace = 0;
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Offset just past the fifth line (index 4), which is where the text is cut.
        int endLineIndex = getLayout().getLineEnd(4);
        text = text.subSequence(0, endLineIndex);
        // If the fifth line ends in a newline, the newline is dropped and the hint is added only
        // when that line lacks room for it.
        if (text.charAt(endLineIndex - 1) == '\n') {
            text = text.subSequence(0, endLineIndex - 1);
            int charCount = text.length();
            // Measures just the fifth line, from the end of the fourth line to the cut.
            float textWidth = paint.measureText(text, getLayout().getLineEnd(3), charCount);
            if (textWidth + hintWidth > getLayout().getWidth()) {
                //最后一行放不下提示时，需要减掉相应字数
                for (int i = text.length() - 1; i > 0; i--) {
                    float width = paint.measureText(text, i, i + 1);
                    if (endSpace < hintWidth) {
                        endSpace += width;
                        continue;
                    }
                    builder.append(text.subSequence(0, i));
                    builder.append(hint);
                    text = builder;
                    break;
                }
            } else {
                builder.append(text);
                builder.append(hint);
                text = builder;
            }
        } else {
            // A fifth line that ends mid-text is always trimmed by the same backward walk so the
            // hint takes that space.
            for (int i = text.length() - 1; i > 0; i--) {
                float width = paint.measureText(text, i, i + 1);
                if (endSpace < hintWidth) {
                    endSpace += width;
                    continue;
                }
                builder.append(text.subSequence(0, i));
                builder.append(hint);
                text = builder;
                break;
            }
        }
        //高亮”全文“
        highlightRange(text, text.length() - 2, text.length(), Color.parseColor("#ff398ce7"));
    }

    private void highlightRange(CharSequence text, int start, int end, int color) {
        SpannableStringBuilder builder;
        // An inverted range leaves the text as it is.
        if (start > end) {
            return;
        }
        builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Replaces the displayed text with the colored copy.
        setText(builder);
    }

    public void bind(String topicTag, String content, int amount) {
        this.topicTag = topicTag;
        this.amount = amount;
        // Collapsible items are limited to five lines; non-collapsible items show every line.
        setMaxLines(collapsible ? 5 : Integer.MAX_VALUE);
        // Passes four fifths of the line height, so a 50px line height gives 40.
        CharSequence contentText = EmotionManager.getEmotionText(getContext(), content, getLineHeight() * 4f / 5);
        SpannableStringBuilder builder = new SpannableStringBuilder()
                .append(getImageTag())
                .append(getTopicTag())
                .append(contentText);
        setText(builder);
        // Hidden only when nothing would show: no tag type, no visible topic, and empty content.
        if (tagType == 0 && (!hasTopic || TextUtils.isEmpty(topicTag)) && TextUtils.isEmpty(content)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public void setTagState(int tagType, boolean hasTopic, boolean collapsible) {
        this.tagType = tagType;
        this.hasTopic = hasTopic;
        this.collapsible = collapsible;
    }

    @Override
    public boolean onPreDraw() {
        // Runs on each pre-draw pass, after layout, because appendExpandHint needs getLayout and
        // getLineCount.
        if (collapsible) {
            appendExpandHint();
        }
        return super.onPreDraw();
    }

    public void setClickListener(TopicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface TopicClickListener {
        void onTopicClick();

        void onItemClick();
    }
}
