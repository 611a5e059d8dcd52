/*
 * A TextView that, once its layout reaches the maximum line count, cuts the text at the visible
 * end of the last allowed line, appends "...", and then draws. The cut keeps the whole visible
 * prefix if that prefix contains a newline; otherwise it drops three characters to make room for
 * the dots. One builder is reused across draws, so a draw allocates nothing after the first one.
 */
package cn.pelnevik.business.reporter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SpannableTextView extends AppCompatTextView {
    private static final int ellipsisLength = "...".length();
    private SpannableStringBuilder ellipsized;

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        Layout layout = getLayout();
        if (layout.getLineCount() >= getMaxLines()) {  //达到maxLines行时
            CharSequence content = getText();
            int line = getMaxLines() - 1;
            int lineVisibleEnd = layout.getLineVisibleEnd(line);
            // The first check keeps lineVisibleEnd - ellipsisLength from going negative. The
            // second leaves the text alone when everything already fits.
            if (lineVisibleEnd >= ellipsisLength && content.length() > lineVisibleEnd) {
                if (ellipsized == null) {
                    ellipsized = new SpannableStringBuilder();
                } else {
                    ellipsized.clear();
                }
                boolean contains;
                if (content instanceof String) {
                    contains = ((String) content).substring(0, lineVisibleEnd).contains("\n");
                } else {
                    contains = content.toString().substring(0, lineVisibleEnd).contains("\n");
                }
                if (contains) {
                    ellipsized.append(content.subSequence(0, lineVisibleEnd)).append("...");
                } else {
                    // For example, with a visible end of 40, the first 37 characters plus "..."
                    // make 40 characters, the same length as the visible prefix.
                    ellipsized.append(content.subSequence(0, lineVisibleEnd - ellipsisLength)).append("...");
                }
                setText(ellipsized);
            }
        }
        super.onDraw(canvas);

    }
}
