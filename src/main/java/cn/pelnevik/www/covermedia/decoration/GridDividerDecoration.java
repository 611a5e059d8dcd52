/*
 * Item decoration for a GridLayoutManager that uses one drawable both to space cells and to paint
 * the lines between them. getItemOffsets gives each cell a right gap of the drawable's intrinsic
 * width and a bottom gap of its intrinsic height, except that the last cell of each row (vertical
 * grids) or column (horizontal grids) loses one of them. onDraw walks the visible children by
 * child index and paints bottom and right strips. It skips the last row or column and the trailing
 * edge. Both methods cast the layout manager to GridLayoutManager, so any other manager throws.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Its intrinsic width is the vertical line thickness and its intrinsic height is the
     * horizontal line thickness.
     */
    private Drawable divider;

    public GridDividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int mOrientation = ((GridLayoutManager) parent.getLayoutManager()).getOrientation();
        // This uses the layout position, not the adapter position, so it follows what is currently
        // laid out.
        int childAdapterPosition = parent.getChildLayoutPosition(view);

        // Example with spanCount 3 in a vertical grid: positions 2, 5 and 8 end their rows and get
        // only a bottom gap, with no right gap.
        if (mOrientation == GridLayoutManager.VERTICAL && (childAdapterPosition + 1) % spanCount == 0) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else if (mOrientation == GridLayoutManager.HORIZONTAL && (childAdapterPosition + 1) % spanCount == 0) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int mOrientation = ((GridLayoutManager) parent.getLayoutManager()).getOrientation();

        // num is the number of children in the final row or column. With 7 children and 3 spans it
        // is 1, and with 6 children it becomes 3.
        int num = childCount % spanCount;
        num = (num == 0) ? spanCount : num;
        for (int i = 0; i < childCount; i++) {
            boolean isRight = true, isBottom = true;
            if (mOrientation == GridLayoutManager.VERTICAL) {
                // i is the index among attached children, not the adapter position. Every child
                // whose (i+1) is a multiple of spanCount gets no right line.
                isRight = (i + 1) % spanCount != 0;
                // Children before the last num get a bottom line. With 7 children and 3 spans,
                // indices 0 to 5 do and index 6 does not.
                isBottom = i < childCount - num;

            } else if (mOrientation == GridLayoutManager.HORIZONTAL) {
                isBottom = (i + 1) % spanCount != 0;
                // The horizontal case swaps the roles: the span decides the bottom line and the
                // final column decides the right line.
                isRight = i < childCount - num;
            }
            if (isBottom) {
                drawBottomDivider(c, parent, i);
            }
            if (isRight) {
                drawRightDivider(c, parent, i);
            }
        }
    }

    /**
     * 绘制右侧间距
     */
    private void drawRightDivider(Canvas canvas, RecyclerView parent, int childIndex) {
        View child = parent.getChildAt(childIndex);
        // Margins are read through the RecyclerView layout params so the line sits just outside
        // the child's margin box.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getTop() - params.topMargin;
        // The right strip extends down by the divider height so it also covers the corner where it
        // meets the bottom strip.
        int bottom = child.getBottom() + params.bottomMargin + divider.getIntrinsicHeight();
        int left = child.getRight() + params.rightMargin;
        int right = left + divider.getIntrinsicWidth();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }

    /**
     * 绘制下方间距
     */
    private void drawBottomDivider(Canvas canvas, RecyclerView parent, int childIndex) {
        View child = parent.getChildAt(childIndex);
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + divider.getIntrinsicHeight();
        int left = child.getLeft() - params.leftMargin;
        // The bottom strip extends right by the divider width, covering the same corner from the
        // other side.
        int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }
}
