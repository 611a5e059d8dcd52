// Stand-in for ExpandTextView (com.yinjin.expandtextview, not served by a registry): a text view that shows its text
// cut to a number of lines with an "expand" label, or whole with a "collapse" label, and reports taps on the label.
package com.yinjin.expandtextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows fullText either whole or cut to maxLineCount lines ending in "..." and a tappable expand
 * label. The line width comes from the screen width minus the set margins and padding, not from
 * the view's own width. The setters only store values, so they take effect at the next setText or
 * setChanged call. The callback gets onLoss when the text fits, otherwise onExpand or onCollapse.
 * Label taps only call onExpandClick or onCollapseClick; the view does not switch state on its
 * own.
 */
public class ExpandTextView extends AppCompatTextView {
    public interface Callback {
        void onExpand();

        void onCollapse();

        void onLoss();

        void onExpandClick();

        void onCollapseClick();
    }

    private CharSequence fullText = "";
    private boolean expanded;
    private Callback callback;
    private int maxLineCount = 2;
    private String expandText = "";
    private String collapseText = "";
    private int expandTextColor;
    private int collapseTextColor;
    private boolean collapseEnable;
    private boolean underlineEnable;
    private int marginStartPX;
    private int marginEndPX;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLineCount(int maxLineCount) {
        this.maxLineCount = maxLineCount;
    }

    public void setExpandText(String expandText) {
        this.expandText = expandText;
    }

    public void setCollapseText(String collapseText) {
        this.collapseText = collapseText;
    }

    public void setExpandTextColor(int color) {
        this.expandTextColor = color;
    }

    public void setCollapseTextColor(int color) {
        this.collapseTextColor = color;
    }

    public void setCollapseEnable(boolean collapseEnable) {
        this.collapseEnable = collapseEnable;
    }

    public void setUnderlineEnable(boolean underlineEnable) {
        this.underlineEnable = underlineEnable;
    }

    public void setMarginStartPX(int px) {
        this.marginStartPX = px;
    }

    public void setMarginEndPX(int px) {
        this.marginEndPX = px;
    }

    public void setText(CharSequence text, boolean expanded, Callback callback) {
        this.fullText = text == null ? "" : text;
        this.callback = callback;
        setChanged(expanded);
    }

    public void setChanged(boolean expanded) {
        this.expanded = expanded;
        setMovementMethod(LinkMovementMethod.getInstance());
        int width = getResources().getDisplayMetrics().widthPixels - marginStartPX - marginEndPX
                - getPaddingLeft() - getPaddingRight();
        android.text.StaticLayout layout = new android.text.StaticLayout(fullText, getPaint(), Math.max(width, 1),
                android.text.Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= maxLineCount) {
            setMaxLines(Integer.MAX_VALUE);
            super.setText(fullText);
            if (callback != null) callback.onLoss();
            return;
        }
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
            if (collapseEnable) appendLabel(builder, collapseText, collapseTextColor, false);
            super.setText(builder);
            if (callback != null) callback.onExpand();
        } else {
            int end = layout.getLineEnd(maxLineCount - 1);
            float labelWidth = getPaint().measureText("..." + expandText);
            CharSequence head = fullText.subSequence(0, end);
            while (head.length() > 0 && getPaint().measureText(head, layout.getLineStart(maxLineCount - 1), head.length()) + labelWidth > width) {
                head = head.subSequence(0, head.length() - 1);
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(TextUtils.concat(head, "..."));
            appendLabel(builder, expandText, expandTextColor, true);
            setMaxLines(maxLineCount);
            super.setText(builder);
            if (callback != null) callback.onCollapse();
        }
    }

    private void appendLabel(SpannableStringBuilder builder, String label, final int color, final boolean expandLabel) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callback == null) return;
                if (expandLabel) {
                    callback.onExpandClick();
                } else {
                    callback.onCollapseClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underlineEnable);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
