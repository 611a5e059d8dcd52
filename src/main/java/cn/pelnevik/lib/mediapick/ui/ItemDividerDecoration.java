/*
 * Reserves a 3dp gap under each list row and paints a thin light-grey line inside that gap,
 * starting 60dp from the left edge. getItemOffsets makes the space, and onDraw then fills it for
 * the children currently attached to the RecyclerView.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.common.utils.DensityUtils;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * -1 means the value has not been computed yet. onDraw converts 0.6666667dp to pixels once and
     * reuses the result, which gives 2px at density 3.
     */
    private int dividerHeight = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) DensityUtils.dpToPx(3, view.getContext());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (dividerHeight == -1)
            dividerHeight = (int) DensityUtils.dpToPx(0.6666667f, parent.getContext());

        paint.setColor(Color.parseColor("#eaeaea"));

        int left = (int) DensityUtils.dpToPx(60, parent.getContext());
        int right = parent.getRight();

        // Draw a divider below every child except the last one
        int count = parent.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            View view = parent.getChildAt(i);
            // Each line starts at the child's bottom edge, so it lies inside the offset: at
            // density 3, a 2px line sits in a 9px gap.
            c.drawRect(left, view.getBottom(), right, view.getBottom() + dividerHeight, paint);
        }
    }
}
