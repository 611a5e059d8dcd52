/*
 * Arranges children in rows that wrap when the next child would not fit. onMeasure measures every
 * visible child, keeps in lineHeight the tallest child plus verticalSpacing, and sizes the view
 * from the number of rows. onLayout reuses that lineHeight as the step between rows, so it relies
 * on a prior measure pass. Every row except the last is centred on its own width; the last row
 * starts at the first row's left edge, or is centred when it is the only row.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.aheading.news.langzhong.R;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {
    /**
     * 水平间距
     */
    private int horizontalSpacing = 20;
    /**
     * 垂直间距
     */
    private int verticalSpacing = 20;
    /**
     * 行高
     */
    private int lineHeight;

    /**
     * Spacings come from the FlowLayout styled attributes at indices 0 and 3, in pixels, falling
     * back to 20.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        if (typedArray != null) {
            horizontalSpacing = typedArray.getDimensionPixelSize(0, 20);
            verticalSpacing = typedArray.getDimensionPixelSize(3, 20);
            typedArray.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are placed one step late: when child i would overflow, the pending row from
        // currentLineFirstElementIndex to i - 1 is laid out and child i opens the next row; the
        // final row is placed after the loop.
        int w = r - l;
        int width = getPaddingLeft();//子控件的横向位置

        int height = getPaddingTop();//子控件的竖向位置
        int lastLineStart = 0;//最后一行的起始横向位置
        int currentLineFirstElementIndex = 0;//当前行第一元素下标
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childw = child.getMeasuredWidth();

            //换行
            if (width + childw > w) {
                // width holds paddingLeft plus each child's width and trailing spacing, so
                // removing one spacing and the padding gives the row's content width, and half the
                // leftover centres it. Example: w 300, no padding, two 100 px children, spacing
                // 20: width 240, row 220, start (300 - 220) / 2 = 40, children at 40 and 160.
                int start = (w - (width - horizontalSpacing - getPaddingLeft())) / 2;
                for (int j = currentLineFirstElementIndex; j < i; j++) {
                    //最后一行与第一行对齐
                    if (j == 0) {
                        // Only the first row reaches j == 0, so lastLineStart keeps that row's
                        // start for use by the last row.
                        lastLineStart = start;
                    }
                    View c = getChildAt(j);
                    if (c.getVisibility() == GONE) {
                        continue;
                    }
                    int cw = c.getMeasuredWidth();
                    c.layout(start, height, start + cw, height + c.getMeasuredHeight());
                    start += cw + horizontalSpacing;
                }
                width = getPaddingLeft();
                // Rows are spaced by the single lineHeight from onMeasure, the tallest child
                // overall plus verticalSpacing, not by the tallest child in this row.
                height += lineHeight;
                currentLineFirstElementIndex = i;
            }

            width += childw + horizontalSpacing;
        }

        //这里处理下最后一行的元素
        if (currentLineFirstElementIndex == 0) {
            // With a single row no wrap ever set lastLineStart, so that row is centred by its own
            // width with the same formula as above.
            lastLineStart = (w - (width - horizontalSpacing - getPaddingLeft())) / 2;
        }
        for (int j = currentLineFirstElementIndex; j < getChildCount(); j++) {
            View c = getChildAt(j);
            if (c.getVisibility() == GONE) {
                continue;
            }
            int cw = c.getMeasuredWidth();
            c.layout(lastLineStart, height, lastLineStart + cw, height + c.getMeasuredHeight());
            lastLineStart += cw + horizontalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父容器的内容尺寸大小，去除了padding
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int count = getChildCount();
        int curWidth = getPaddingLeft();
        int curHeight = getPaddingTop();
        int childHeightMeasureSpec;

        //高度为AT_MOST时限制子view最大高度，否则不限制
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.AT_MOST);
        } else {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }


        // Reset on each pass because lineHeight is a running maximum that onLayout reads
        // afterwards.
        lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            //对子view进行测量
            child.measure(MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec);
            int childWidth = child.getMeasuredWidth();

            //取子view中最大的高度作为行高
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + verticalSpacing);

            // Same wrap rule as onLayout but against the width without padding. Example: content
            // width 300, spacing 20, 100 px children: after two, curWidth is 240 and 240 + 100 >
            // 300, so the third starts a new row.
            if (curWidth + childWidth > sizeWidth) {
                curWidth = getPaddingLeft();
                curHeight += lineHeight;
            }
            curWidth += childWidth + horizontalSpacing;
        }

        // Height is the rows above the current one plus one lineHeight: used as-is when
        // unconstrained, capped by the spec under AT_MOST; under EXACTLY the spec size minus
        // padding is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            sizeHeight = curHeight + lineHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (curHeight + lineHeight < sizeHeight) {
                sizeHeight = curHeight + lineHeight;
            }
        }
        // Five extra pixels are added whatever the mode.
        sizeHeight += 5;

        // The measured width is the content width with padding removed, not the spec size.
        setMeasuredDimension(sizeWidth, sizeHeight);
    }
}
