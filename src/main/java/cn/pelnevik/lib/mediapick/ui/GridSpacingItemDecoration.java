/*
 * Adds even spacing around the cells of a RecyclerView grid. The offsets are split per column so
 * that adjacent cells together give one full spacing. Layout managers that are not a
 * GridLayoutManager get no offsets.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.common.utils.DensityUtils;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing = -1;

    public GridSpacingItemDecoration() {

    }

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // -1 means no spacing was given, so the first call resolves 3dp from the view's Context
        // and stores it for all later calls.
        if (spacing == -1) {
            spacing = (int) DensityUtils.dpToPx(3, view.getContext());
        }
        if (layoutManager instanceof GridLayoutManager) {
            int column = ((GridLayoutManager) layoutManager).getSpanCount();
            int position = parent.getChildAdapterPosition(view);
            int modePosition = position % column;
            // The split keeps both outer edges at the full spacing and the inner gaps equal. With
            // 3 columns and spacing 9, the left/right offsets are 9/3, 6/6 and 3/9, so each gap
            // between columns is 3+6 = 9.
            outRect.left = (column - modePosition) * spacing / column;
            outRect.right = (modePosition + 1) * spacing / column;
            // Only the first row gets a top offset. Every row gets a bottom offset, so each row
            // gap is exactly one spacing.
            if (position < column) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }

    }

}
