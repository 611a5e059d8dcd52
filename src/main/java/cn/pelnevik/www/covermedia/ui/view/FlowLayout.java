/*
 * Arranges child views left to right in rows, starting a new row when the next child plus its
 * horizontal margins would pass the width inside the padding. onMeasure and onLayout use the same
 * wrapping rule. onMeasure adds up the row heights and takes the widest row to size the container.
 * onLayout rebuilds the rows into lines and lineHeights, then places each child at a running left
 * and top offset. Children must carry MarginLayoutParams, which generateLayoutParams supplies for
 * views inflated from XML.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Rows built during onLayout, each a list of children in order; entry i matches entry i of
     * lineHeights.
     */
    private List<List<View>> lines = new ArrayList<>();
    /**
     * Height of each row: the tallest child in it, including its top and bottom margins.
     */
    private List<Integer> lineHeights = new ArrayList<>();
    /**
     * Working list for the row being filled. It goes into lines as the last row itself, not as a
     * copy, and is cleared and reused on the next layout.
     */
    private List<View> currentLine;

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams lets measure and layout cast every child's params to read
        // its margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Rows are worked out again on each layout pass, so rows left from the previous pass are
        // dropped first.
        lines.clear();
        lineHeights.clear();

        int selfWidth = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        if (currentLine == null) {
            currentLine = new ArrayList<>();
        }
        currentLine.clear();

        for (int i = 0, j = getChildCount(); i < j; i++) {
            View view = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            // Example: inner width 300, row already 250 wide, child 60 wide with no margins
            // gives 310 > 300, so the child opens a new row.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > selfWidth - getPaddingLeft() - getPaddingRight()) {
                // The full row is closed: its height is stored and a copy of its children is kept,
                // because currentLine is cleared and reused for the next row.
                lineHeights.add(lineHeight);
                List<View> line = new ArrayList<>();
                line.addAll(currentLine);
                lines.add(line);
                lineWidth = 0;
                lineHeight = lp.topMargin + childHeight + lp.bottomMargin;
                currentLine.clear();
            }

            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            currentLine.add(view);

        }
        // The row still open when the loop ends is never closed inside it, so it is added here;
        // with no children this gives one empty row of height 0.
        lineHeights.add(lineHeight);
        lines.add(currentLine);


        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);


            for (int j = 0, size = currentLine.size(); j < size; j++) {
                View view = currentLine.get(j);

                // Gone children are skipped here and take no horizontal space in the row.
                if (view.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + view.getMeasuredWidth();
                int bc = tc + view.getMeasuredHeight();

                view.layout(lc, tc, rc, bc);

                // Move past the child and both its margins, matching the width each child added
                // when the rows were built.
                left += view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            // Rows stack with no gap beyond the child margins, and left returns to the padding for
            // the next row.
            top += lineHeight;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthmode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int childs = getChildCount();

        int realWidth = 0;
        int realHeight = 0;

        int lineHeight = 0;
        int lineWidth = 0;

        for (int i = 0; i < childs; i++) {
            View view = getChildAt(i);
            // measureChild ignores margins, so they are added by hand below when sizing rows.
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            int childWidth = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same wrap test as onLayout, so both passes agree on the rows. Example: inner width
            // 300 and children 120, 120 and 120 wide, with heights 40, 50 and 30 and no margins.
            // The third child gives 360 > 300, which closes a row 240 wide and 50 high.
            if (lineWidth + childWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {
                realWidth = Math.max(realWidth, lineWidth);
                realHeight = realHeight + lineHeight;

                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last child's row is closed here. Continuing the example, the width is max(120,
            // 240) = 240 and the height is 50 + 30 = 80.
            if (i == childs - 1) {
                realWidth = Math.max(lineWidth, realWidth);
                realHeight = realHeight + lineHeight;
            }
        }


        // An EXACTLY spec keeps the parent's size; otherwise the content size plus padding is
        // used, e.g. 240 + 10 + 10 = 260 with 10 px padding on each side.
        realWidth = widthmode == MeasureSpec.EXACTLY ? selfWidth : realWidth + getPaddingLeft() + getPaddingRight();
        realHeight = heightMode == MeasureSpec.EXACTLY ? selfHeight : realHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(realWidth, realHeight);
    }
}
