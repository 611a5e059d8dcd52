/*
 * A text view that adds a clickable "查看详情" or "收起" tag to its text and flips between expanded and
 * collapsed when the tag is tapped. The full text is kept in originText. While enableReplace is
 * armed, onPreDraw calls updateEndTag once to rebuild the shown text with the tag, cutting it to
 * the visible lines when it runs past five. Tapping the tag or calling reset restores originText,
 * re-arms the rebuild and passes the new state to the listener. setShowEndTag(true) is needed for
 * the tag to appear and receive taps.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandTextView extends AppCompatTextView {

    private boolean expanded = false;
    private OnExpandChangeListener listener;
    private CharSequence originText;
    private boolean showEndTag;
    private boolean enableReplace = true;

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 从末尾截掉至少tag宽度的文字后拼接tag，宽度不够时返回原文字
     */
    private CharSequence truncateText(CharSequence text, String tag,
                                      Paint textPaint, float tagWidth) {
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        float removedWidth = 0f;
        // Walks back from the last character and checks before adding each width, so it removes
        // just enough characters to cover tagWidth. With tagWidth 50 and 20-px characters, it
        // removes three and keeps the rest. Index 0 is never removed, and text too narrow for the
        // tag comes back unchanged without the tag.
        for (int i = text.length() - 1; i > 0; i--) {
            float charWidth = textPaint.measureText(text, i, i + 1);
            if (!(removedWidth < tagWidth)) {
                return spanString.append(text.subSequence(0, i)).append(tag);
            }
            removedWidth = removedWidth + charWidth;
        }
        return text;
    }

    private void toggleExpanded() {
        enableReplace = true;
        expanded = !expanded;
        setText(originText);
        if (listener != null) {
            listener.onExpandChanged(expanded);
        }
    }

    /**
     * 构建截断的文字
     */
    private CharSequence buildTruncatedText(String tagText, int lineCount) {
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        float tagWidth = paint.measureText(tagText);
        // lineCount here is the visible line limit, so rawText ends where the last shown line
        // ends.
        int lineEnd = getLayout().getLineEnd(lineCount - 1);
        CharSequence rawText = getText().subSequence(0, lineEnd);

        CharSequence truncatedText;
        char lastChar = rawText.charAt(lineEnd - 1);
        if (lastChar == '\n') { // 如果最后一行之前的文字以换行符结尾，只要文字和tagText长度不超过最后一行文字长度，直接把tagText接在最后时，否则截取指定长度的
            CharSequence textBeforeLastLine = rawText.subSequence(0, lineEnd - 1);
            // Reads the end of the second-to-last line, so this branch needs at least two lines.
            int lastLineStart = getLayout().getLineEnd(lineCount - 2);
            float lastLineWidth = paint.measureText(textBeforeLastLine, lastLineStart, textBeforeLastLine.length());
            if (tagWidth + lastLineWidth <= getLayout().getWidth()) {
                truncatedText = new SpannableStringBuilder().append(textBeforeLastLine).append(tagText);
            } else {
                truncatedText = truncateText(textBeforeLastLine, tagText, paint, tagWidth);
            }
        } else {
            truncatedText = truncateText(rawText, tagText, paint, tagWidth);
        }
        return truncatedText;
    }

    private void init() {
        // Forces full width and wrapped height. The highlight color is made transparent so that
        // tapping the tag does not flash.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setHighlightColor(Color.TRANSPARENT);
        // Clears any originText captured during construction, so the first setText afterwards
        // becomes the original.
        setOriginText("");
        setMaxLines(5);
    }

    private void updateEndTag() {
        int lineCount = getLineCount();
        int maxLines = Math.min(lineCount, getMaxLines());
        // The 5 matches the max lines set in init. Past it, the tag replaces the end of the last
        // shown line and starts with "...", which the +3 keeps out of the clickable span.
        // Otherwise the tag is appended after two spaces, which are also left unclickable.
        if (lineCount > 5) {
            String tagText = expanded ? "...收起" : "...查看详情";
            CharSequence newText = buildTruncatedText(tagText, maxLines);
            int start = newText.length() - tagText.length() + 3;
            int end = newText.length();
            applyClickableSpan(newText, start, end);
        } else {
            SpannableStringBuilder spanString = new SpannableStringBuilder();
            String tag = expanded ? "  收起" : "  查看详情";
            CharSequence newText = spanString.append(getText()).append(tag);
            int start = newText.length() - tag.length() + 2;
            int end = newText.length();
            applyClickableSpan(newText, start, end);
        }
    }

    private void applyClickableSpan(CharSequence newText, int start, int end) {
        if (start > end) {
            return;
        }

        SpannableStringBuilder span = new SpannableStringBuilder(newText);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                toggleExpanded();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getCurrentTextColor());
                ds.setTypeface(Typeface.DEFAULT_BOLD);
                ds.setUnderlineText(true);
            }
        };
        // Exclusive-inclusive flags mean that text inserted at the tag's end joins the span.
        span.setSpan(clickableSpan, start
                , end
                , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        setText(span);
    }

    public void reset() {
        enableReplace = true;
        expanded = false;
        setText(originText);
        if (listener != null) {
            listener.onExpandChanged(expanded);
        }
    }

    @Override
    public boolean onPreDraw() {
        // Clearing enableReplace before updateEndTag stops the setText inside it from starting
        // another rebuild. Returning false cancels this frame, so the rebuilt text is drawn
        // instead.
        if (showEndTag && enableReplace) {
            enableReplace = false;
            updateEndTag();
            return false;
        } else {
            return super.onPreDraw();
        }
    }

    public void setEnableReplace(boolean enableReplace) {
        this.enableReplace = enableReplace;
    }

    public void setOriginText(CharSequence originText) {
        this.originText = originText;
    }

    public void setShowEndTag(boolean showEndTag) {
        this.showEndTag = showEndTag;
        if (showEndTag) {
            // LinkMovementMethod routes taps to the ClickableSpan. It stays installed if the flag
            // is later turned off.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setSpanClickListener(OnExpandChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only the first non-empty text becomes originText, so the spanned text set by
        // applyClickableSpan does not replace it.
        if (TextUtils.isEmpty(originText)) {
            setOriginText(text);
        }
        super.setText(text, type);
    }

    public interface OnExpandChangeListener {
        void onExpandChanged(boolean expanded);
    }
}
