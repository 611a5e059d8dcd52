/*
 * TextView that shows a shortened form of its text ending in a clickable "...全文" link and, when
 * the text is long, a full form ending in a "收起" link; tapping either link flips expanded and
 * redraws. setText parses emotion codes through EmotionManager, prebuilds the shortened text with
 * buildEllipsizedText, keeps the buffer type and calls refreshText, which picks the form through
 * getDisplayableText. Link taps reach the spans through ClickSpanMovementMethod.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.pelnevik.lib.common.manager.EmotionManager;

import com.aheading.news.langzhong.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 展开/关闭TextView
 */
public class MoreTextView extends TextView {
    /**
     * Emotion-parsed full text; displayText holds the shortened form, and bufferType the type
     * passed to setText, reused on every refresh.
     */
    private CharSequence originalText;
    private CharSequence displayText;
    private BufferType bufferType;
    /**
     * Starts true, so the shortened text appears first.
     */
    private boolean expanded = true;
    private int trimLength;

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, com.aheading.news.langzhong.R.styleable.MoreTextView);
        // Index 0 of the MoreTextView styleable gives the limit, default 100.
        this.trimLength = a.getInt(0, 100);
        a.recycle();

        // setMovementMethod makes a TextView focusable and clickable, so the calls below come
        // after it to turn that off again, while span taps still go through the movement method.
        setMovementMethod(new ClickSpanMovementMethod());
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
    }

    private void refreshText() {
        super.setText(getDisplayableText(), bufferType);
    }

    /**
     * @return 显示文本，expanded为true时为截取后的文本，否则为完整文本（超出长度时附带“收起”）
     */
    private CharSequence getDisplayableText() {
        // The full form is rebuilt on every refresh; its "收起" link depends on the raw length
        // exceeding trimLength, whereas the shortened form counts bracket tokens and emoji as
        // single units.
        SpannableStringBuilder ssb = new SpannableStringBuilder(originalText);
        CharSequence disTxt = ssb;
        if (ssb.length() > trimLength) {

            ssb.append("\n收起");
            ssb.setSpan(new ExpandToggleSpan(getContext()) {
                @Override
                public void onClick(View widget) {
                    expanded = !expanded;
                    refreshText();
                }
            }, originalText.length() + 1, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        if (expanded) {
            return displayText;
        }
        return disTxt;
    }


    /**
     * 对文本进行截取
     *
     * @param context       上下文
     * @param originalText  原始文本
     * @param keepCharacter 保留字符数，超过则显示”全文“
     */
    public final CharSequence buildEllipsizedText(Context context, String originalText, final int keepCharacter) {
        if (TextUtils.isEmpty(originalText)) {
            return "";
        }
        Pattern pattern = Pattern.compile("\\[[^\\[\\]]+\\]");
        Matcher matcher = pattern.matcher(originalText);
        //匹配emoji
        Matcher matcherEmoji = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE).matcher(originalText);

        int nextCharStartIndex = 0;
        int charCount = 0;
        boolean isEllipsized = false;
        int emojiStartIndex = -1;
        int expStartIndex = -1;
        // Each step consumes one unit: a whole [..] token, a whole emoji match, or one char.
        // expStartIndex and emojiStartIndex hold the start of the next pending match, or -1 when
        // none is pending.
        for (int i = 0; i < originalText.length(); ) {
            // Reached only while characters remain, so text of exactly keepCharacter units is not
            // ellipsized. Example: "ab[笑]c" with 3 keeps "ab[笑]" and is marked ellipsized because
            // "c" remains.
            if (charCount >= keepCharacter) {
                isEllipsized = true;
                break;
            }
            if (expStartIndex == -1 && matcher.find())
                expStartIndex = matcher.start();
            if (emojiStartIndex == -1 && matcherEmoji.find())
                emojiStartIndex = matcherEmoji.start();
            // If an emoji jump has carried i past a pending token start, the token is dropped
            // after a one-char step instead of being jumped over.
            if (i >= expStartIndex && expStartIndex != -1) {
                if (i == expStartIndex)
                    i = matcher.end();
                else
                    i++;
                expStartIndex = -1;
            } else if (i >= emojiStartIndex && emojiStartIndex != -1) {
                if (i == emojiStartIndex)
                    i = matcherEmoji.end();
                else
                    i++;
                emojiStartIndex = -1;
            } else {
                i++;
            }
            nextCharStartIndex = i;
            charCount++;
        }

        String keep = originalText.substring(0, nextCharStartIndex);
        SpannableStringBuilder ssb = new SpannableStringBuilder(EmotionManager.parseEmotionText(getContext(), keep, getLineHeight()));
        if (isEllipsized) {
            int start = ssb.length();
            // The span starts one past the appended text's start, so the first dot stays outside
            // the link.
            ssb.append("...全文");
            ssb.setSpan(new ExpandToggleSpan(context) {
                @Override
                public void onClick(View widget) {
                    expanded = !expanded;
                    refreshText();
                }
            }, start + 1, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return ssb;
    }

    // ----------------custom property----------------//

    public CharSequence getOriginalText() {
        return originalText;
    }

    public int getTrimLength() {
        return trimLength;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = EmotionManager.parseEmotionText(getContext(), text, getLineHeight());
        displayText = buildEllipsizedText(getContext(), originalText.toString(), trimLength);
        bufferType = type;
        refreshText();
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        // Requires a prior setText, since originalText is dereferenced here.
        displayText = buildEllipsizedText(getContext(), originalText.toString(), trimLength);
        refreshText();
    }

    /**
     * Same value as the default for the styled attribute read in the constructor.
     */
    private static final int DEFAULT_TRIM_LENGTH = 100;

    /**
     * “全文”/“收起”的可点击样式
     */
    public static class ExpandToggleSpan extends ClickableSpan {
        /**
         * Used for resource lookups in updateDrawState; the link behaviour comes from the
         * anonymous subclasses that override onClick.
         */
        private Context context;

        public ExpandToggleSpan(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Links are drawn without underline, in the textview_more colour and at the size of
            // dimension S.
            ds.setUnderlineText(false);
            int color = context.getResources().getColor(R.color.textview_more);
            ds.setColor(color);
            ds.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.S));
        }
    }

    /**
     * 处理文本中ClickableSpan的点击
     */
    public static class ClickSpanMovementMethod extends BaseMovementMethod {
        @Override
        public boolean canSelectArbitrarily() {
            return false;
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            Selection.removeSelection(text);
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable text, MotionEvent event) {
            int action = event.getActionMasked();
            // Only down and up are handled; other actions fall through to false.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touch coordinates are moved into layout space by removing total padding and
                // adding scroll, then mapped to a line and a character offset.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] links = text.getSpans(off, off, ClickableSpan.class);
                if (links.length > 0) {
                    // Down only selects the span's range as a highlight; the click fires on up, on
                    // the first span found at the offset.
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else {
                        Selection.setSelection(text, text.getSpanStart(links[0]), text
                                .getSpanEnd(links[0]));
                    }
                    // Returning true reports the touch as handled by the link.
                    return true;
                } else {
                    // Touches off any link clear the selection and return false.
                    Selection.removeSelection(text);
                }
            }
            return false;
        }
    }
}
