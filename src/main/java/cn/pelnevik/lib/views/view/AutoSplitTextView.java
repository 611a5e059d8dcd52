/*
 * A TextView that wraps and draws its text itself. onMeasure splits the text at newlines, wraps
 * each piece to the padded width by measuring chunks of up to 16 characters with
 * StaticLayout.getDesiredWidth, and sizes the view from the line count. onDraw then paints those
 * lines one line height apart, placed by gravity and text alignment. Lines break at any character,
 * not at word boundaries, and getMaxLines limits them, with "..." ending the last line when
 * ellipsize is set and the view is not editable. availableWidth, sourceLines and wrappedLines are
 * rebuilt in every onMeasure and read by onDraw, so drawing always shows the last measure.
 */
package cn.pelnevik.lib.views.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字排版控件
 */
public class AutoSplitTextView extends AppCompatTextView {

    private int availableWidth;        // 可用宽度= 布局宽度-左右内边距
    private float baselineY;           // 当前行文字基线的纵坐标
    /**
     * Source text split at '\n' after '\r' is stripped; blank interior lines stay as empty
     * strings.
     */
    private List<String> sourceLines = new ArrayList<>();
    /**
     * The lines actually drawn, after wrapping and any ellipsis.
     */
    private List<String> wrappedLines = new ArrayList<>();

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param canvas 画布
     * @param paint  画笔
     * @param line   该行的文字
     */
    @SuppressLint("RtlHardcoded")
    private void drawAlignedLine(Canvas canvas, TextPaint paint, String line, int textAlignment, int gravity) {
        // 该行的左右对齐
        float textX = getPaddingStart();  // 开始绘制的X坐标   先设置为起点对齐的坐标
        // Only the horizontal gravity bits are compared. Example: availableWidth 300 and a
        // 200-pixel line give paddingStart + 50 when centred and paddingStart + 100 when right
        // aligned.
        int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (View.TEXT_ALIGNMENT_CENTER == textAlignment || horizontalGravity == Gravity.CENTER_HORIZONTAL) {
            //水平居中
            float lineLen = StaticLayout.getDesiredWidth(line, getPaint());
            textX += (availableWidth - lineLen) / 2;
        } else if (View.TEXT_ALIGNMENT_TEXT_END == textAlignment || View.TEXT_ALIGNMENT_VIEW_END == textAlignment
                || horizontalGravity == Gravity.RIGHT) {
            float lineLen = StaticLayout.getDesiredWidth(line, getPaint());
            textX += (availableWidth - lineLen);
        }
        canvas.drawText(line, textX, baselineY, paint);
    }

    /**
     * 从上到下依次绘制每一行
     *
     * @param canvas 画布
     * @param paint  画笔
     */
    private void drawLines(Canvas canvas, TextPaint paint) {
        // 绘制文字
        int gravity = getGravity();
        int textAlignment = getTextAlignment();
        // 第一行文字基线距离画布顶部的距离（先按照垂直居中对齐）
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the glyph box in the first line slot. Example: line height 40, top -30 and
        // bottom 8 give 20 + 15 - 4 = 31 plus the top padding.
        baselineY = (float)getLineHeight() / 2
                - (fontMetrics.top / 2) - (fontMetrics.bottom / 2) + getPaddingTop();
        final int lineCount = wrappedLines.size();
        // Spare height below the lines; when it is zero or negative the text overflows and lines
        // start at the top. Example: height 200, three 40-pixel lines and 10 padding each side
        // leave 60, so bottom gravity shifts by 60 and centring by 30.
        float availableHeight = getMeasuredHeight()
                - getLineHeight() * lineCount - getPaddingTop() - getPaddingBottom();
        if (availableHeight > 0) {
            // 按照垂直居中、底部对齐方式调整基线的纵坐标
            if (Gravity.BOTTOM == (Gravity.VERTICAL_GRAVITY_MASK & gravity)) {
                baselineY += availableHeight;
            } else if (View.TEXT_ALIGNMENT_CENTER == textAlignment
                    || Gravity.CENTER_VERTICAL == (Gravity.VERTICAL_GRAVITY_MASK & gravity)
                    || Gravity.CENTER == (Gravity.VERTICAL_GRAVITY_MASK & gravity)) {
                baselineY += availableHeight / 2;
            }
        }

        for (int i = 0; i < lineCount; i++) {
            drawAlignedLine(canvas, paint, wrappedLines.get(i), textAlignment, gravity);
            baselineY += getLineHeight();
        }
    }

    /**
     * Returns how many leading characters of part fit after fullLine, leaving a 1-pixel margin,
     * and may return 0. The search keeps first on a fitting prefix and shrinks last. Example: 16
     * characters of which 5 fit go 8 too wide, 4 fits, 6 too wide, 5 fits; the loop ends with last
     * 6, which is too wide and drops to 5.
     */
    private int findFitLength(String fullLine, String part) {
        if (TextUtils.isEmpty(part)) {
            return 0;
        }
        if (fullLine == null) {
            fullLine = "";
        }
        int wrapWidth = availableWidth - 1 - ((int) StaticLayout.getDesiredWidth(fullLine, getPaint()));

        final int length = part.length();
        float textWidth = StaticLayout.getDesiredWidth(part, getPaint());
        if (textWidth < wrapWidth) {
            return length;
        }

        // 二分查找剩余宽度内能放下的最长前缀
        int last = length;
        int first = 0;
        int step = length;
        while (step > 0) {
            step = (last - first) / 2;
            int middle = first + step;
            float width = StaticLayout.getDesiredWidth(part.substring(0, middle), getPaint());
            if (width < wrapWidth) {
                first = middle;
            } else {
                last = last - step;
            }
        }
        if (last != 0) {
            float lastWidth = StaticLayout.getDesiredWidth(part.substring(0, last), getPaint());
            if (lastWidth > wrapWidth) {
                --last;
            }
        }
        return last;
    }


    /**
     * 重新将原始字符串换行，得到每一行文字
     */
    private void wrapLines() {
        // A 16-character chunk is added to the buffer; if the buffer grows too wide the chunk is
        // taken back, only its fitting prefix is kept, the line is emitted and fromIndex moves by
        // that prefix, so the rest of the chunk is read again for the next line.
        wrappedLines.clear();
        if (sourceLines.size() == 0) {
            return;
        }
        // Values of 0 or less mean no limit in the checks below.
        int maxLines = getMaxLines();

        boolean isOutOfMax = false;
        boolean addEllipsis = false;

        for (String line : sourceLines) {
            // Reaching maxLines with whole lines only asks for an ellipsis when another source
            // line still follows.
            if (isOutOfMax) {
                addEllipsis = true;
                break;
            }
            if (TextUtils.isEmpty(line)) {
                wrappedLines.add("");
                if (maxLines > 0 && wrappedLines.size() >= maxLines) {
                    isOutOfMax = true;
                }
                continue;
            }
            final int length = line.length();
            final StringBuilder buffer = new StringBuilder();
            int fromIndex = 0;
            while (fromIndex < length) {
                int toIndex = fromIndex + 16;
                String subStr;
                if (toIndex > length) {
                    subStr = line.substring(fromIndex);
                } else {
                    subStr = line.substring(fromIndex, toIndex);
                }

                buffer.append(subStr);


                float width = StaticLayout.getDesiredWidth(buffer.toString(), getPaint());
                if (width > availableWidth) {
                    // 超出宽度
                    buffer.delete(buffer.length() - subStr.length(), buffer.length());

                    int fitLength = findFitLength(buffer.toString(), subStr);
                    // When not even one character fits on an empty line, such as a glyph wider
                    // than the view, one code point is taken so fromIndex advances and the loop
                    // cannot repeat forever; with a non-empty buffer the buffer is emitted and the
                    // chunk retried on a new line.
                    if (fitLength == 0 && buffer.length() == 0) {
                        // 一行至少放一个字符，保证索引前进
                        fitLength = Character.charCount(subStr.codePointAt(0));
                    }
                    buffer.append(subStr.substring(0, fitLength));
                    fromIndex += fitLength;
                    wrappedLines.add(buffer.toString());
                    buffer.delete(0, buffer.length());
                    // Hitting the limit inside a wrapped line stops wrapping and asks for the
                    // ellipsis.
                    if (maxLines > 0 && wrappedLines.size() >= maxLines) {
                        isOutOfMax = true;
                        addEllipsis = true;
                        break;
                    }
                } else {
                    // 未超出宽度
                    fromIndex += subStr.length();
                }
            }

            // 剩余的  不足以overlap
            if (buffer.length() > 0) {
                wrappedLines.add(buffer.toString());
                if (maxLines > 0 && wrappedLines.size() >= maxLines) {
                    isOutOfMax = true;
                }
            }
        }

        if (addEllipsis) {
            // 最后一行加上一个省略号
            boolean toAddEllipsis = getEllipsize() != null && getKeyListener() == null;
            if (toAddEllipsis) {
                if (wrappedLines.size() == 0) {
                    wrappedLines.add("");
                }

                String lastLine = wrappedLines.get(wrappedLines.size() - 1);

                final StringBuilder buffer = new StringBuilder(lastLine);
                buffer.append("...");
                // Removes the character just before the three dots, one per pass, until the line
                // fits.
                while (StaticLayout.getDesiredWidth(buffer.toString(), getPaint()) > availableWidth) {
                    // 前移一位字符
                    buffer.delete(buffer.length() - 4, buffer.length() - 3);
                }

                wrappedLines.remove(wrappedLines.size() - 1);
                wrappedLines.add(buffer.toString());
            }
        }
    }

    /**
     * Appends to sourceLines, which onMeasure clears first. Java's split drops trailing empty
     * strings, so "a\n\n" yields only "a" and "\n" yields an empty array.
     */
    private void splitSourceLines() {
        String source = getText().toString();
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // 根据换行符 分割行
        String[] lines = source.replaceAll("\\r", "").split("\\n");
        if (lines.length == 0) {
            return;
        }
        for (String line : lines) {
            if (line != null) {
                sourceLines.add(line);
            }
        }
    }

    /**
     * super.onDraw is never called, so these lines replace TextView's own text drawing; nothing is
     * drawn until TextView has built a Layout.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 使用文本框默认样式
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        if (getLayout() == null) {
            return;
        }

        // 绘制文字
        drawLines(canvas, paint);
    }

    /**
     * super.onMeasure runs first to fix the width that wrapping uses. Without an exact height, the
     * height is line count times line height plus padding, at least one line and getMinHeight;
     * example: 3 lines of 40 with 8 padding each side give 136.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 重新计算可用宽度  以文本行为单位计算
        availableWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
        sourceLines.clear();
        wrappedLines.clear();
        splitSourceLines();
        wrapLines();

        int measuredHeight;
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        } else {
            measuredHeight = (wrappedLines.size() == 0 ? 1 : wrappedLines.size()) * getLineHeight()
            + getPaddingTop() + getPaddingBottom();
            measuredHeight = Math.max(measuredHeight, getMinHeight());
            boolean hasMinMaxLines = getMinLines() == getMaxLines();
            if (hasMinMaxLines) {
                // 限定最大最小行数两者相等 证明高度固定
                measuredHeight = Math.max(measuredHeight, getMaxLines() * getLineHeight()
                        + getPaddingTop() + getPaddingBottom());
            }
        }
        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The new text is only rewrapped during the next measure, so the layout request is what
        // updates the lines.
        requestLayout();
        invalidate(); // 刷新重绘View
    }
}
