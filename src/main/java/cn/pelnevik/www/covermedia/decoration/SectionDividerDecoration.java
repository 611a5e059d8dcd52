/*
 * Item decoration that separates news sections, built on NewsDetailItemDecoration for its divider
 * drawables and sizes. getItemOffsets gives every item horizontal padding and then sets top and
 * bottom gaps from the item's view type and the next item's type. drawDividers paints a divider
 * under each child whose type pair qualifies, using the night drawable in night mode or when
 * topEnabled is set.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.util.theme.NightModeUtils;

/**
 * 新闻板块之间的分割线
 */
public class SectionDividerDecoration extends NewsDetailItemDecoration {

    /**
     * When true, drawDividers uses nightDivider even in day mode.
     */
    private boolean topEnabled = false;

    public SectionDividerDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // 上下设置为分割线的高度（此处统一设置，会在draw时再进行处理）
        outRect.bottom = outRect.top = dividerVertical;
        // Horizontal padding is applied to every item, including views whose position is -1.
        outRect.left = outRect.right = paddingHorizontal;

        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position keeps dividerVertical as both its top and its bottom
        // gap.
        if (position < 0) {
            return;
        }

        int thisType = parent.getAdapter().getItemViewType(position);
        int nextType = -1;
        if (position + 1 < parent.getAdapter().getItemCount()) {
            nextType = parent.getAdapter().getItemViewType(position + 1);
        }

        // Items of any type other than -1002 fall through to bottom 0 as well, so they get no
        // vertical gap.
        if (thisType != -1002) {
            outRect.top = 0;
        } else if (nextType == -1001) {
            outRect.top = dividerVertical;
        } else {
            // A -1002 item followed by anything else, including the end of the list, keeps both
            // the top and bottom gaps of dividerVertical.
            return;
        }

        // 下方设0，由draw处理
        outRect.bottom = 0;
    }

    @Override
    protected void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This uses break, not continue, so the loop stops at the first child that has no
            // position or is the last item, and no later child gets a divider.
            if (position < 0 || position >= parent.getAdapter().getItemCount() - 1) {
                break;
            }

            int thisType = parent.getAdapter().getItemViewType(position);
            int nextType = -1;
            if (position + 1 < parent.getAdapter().getItemCount()) {
                nextType = parent.getAdapter().getItemViewType(position + 1);
            }
            if (thisType == -1002 && nextType != -1001
                    || thisType == -1001 && nextType == -1002) {
                int left = child.getLeft();
                // Example with two consecutive -1002 items: the gap between them is the first
                // item's bottom plus the second item's top, 2×dividerVertical, and the divider is
                // drawn in the second half. After a -1001 item, it starts right at the child's
                // bottom, inside the next item's top gap.
                int top = child.getBottom() + (thisType == -1001 ? 0 : dividerVertical);
                // The strip spans the child's full width with no padding inset. Its height comes
                // from the divider's intrinsic height, not from dividerVertical.
                int right = child.getRight();
                int bottom = top + divider.getIntrinsicHeight();

                Drawable drawable = null;
                //夜间模式
                if (!NightModeUtils.isNightMode(context) && !topEnabled) {
                    divider.setBounds(left, top, right, bottom);
                    drawable = divider;
                } else {
                    nightDivider.setBounds(left, top, right, bottom);
                    drawable = nightDivider;
                }
                drawable.draw(c);
            }
        }
    }

    /**
     * The new value takes effect the next time the list is drawn.
     */
    public void setTopEnabled(boolean topEnabled) {
        this.topEnabled = topEnabled;
    }
}
