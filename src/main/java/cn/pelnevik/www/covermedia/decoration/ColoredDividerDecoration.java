/*
 * Leaves a gap under each item of a RecyclerView and paints a theme-coloured bar inside that gap,
 * inset from both sides. getItemOffsets reserves the gap and onDraw fills it. Both read the
 * adapter's view types, so an item of type -1000 gets no gap and no bar is painted at a trailing
 * -1000 item. The gap size and paint are fixed when the object is built.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

/**
 * 页面分割线
 */
public class ColoredDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;

    private int dividerVertical;
    private int sideInset;

    public ColoredDividerDecoration(Context context) {
        // Used as both the reserved gap and the bar height, so the painted bar exactly fills the
        // space getItemOffsets leaves.
        dividerVertical = (int) context.getResources().getDimension(R.dimen.news_list_divider_vertical);
        // Shortens the bar at each end; with an inset of 36px, a child spanning 0 to 360 gets a
        // bar from 36 to 324.
        sideInset = (int) context.getResources().getDimension(R.dimen.dp12);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.g4));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);

        if (parent.getAdapter() == null) {
            return;
        }
        // Items of type -1000 get no bottom gap and all others get dividerVertical; the top is
        // zeroed in both cases.
        if (parent.getAdapter().getItemViewType(itemPosition) == -1000) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = dividerVertical;
        }
        outRect.top = 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Any exception thrown while reading view types is printed, and painting stops for the
        // rest of that frame.
        try {
            if (parent.getAdapter() == null) {
                return;
            }
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                int position = parent.getChildAdapterPosition(parent.getChildAt(i));
                int type = parent.getAdapter().getItemViewType(position);
                // Skips the bar under the last visible child when it is type -1000, and under the
                // second-to-last when the item after it is type -1000, so no bar lies against that
                // trailing item.
                if ((i == (childCount - 1)) && type == -1000) {
                    //最后一项为-1000类型时不绘制
                } else if (i == (childCount - 2) && parent.getAdapter().getItemViewType(position + 1) == -1000) {
                    //下一项为最后的-1000类型时不绘制
                } else {
                    View child = parent.getChildAt(i);
                    int left = child.getLeft() + sideInset;
                    int right = child.getRight() - sideInset;
                    // The bar starts at the child's bottom edge and runs dividerVertical downward,
                    // inside the offset reserved above.
                    int top = child.getBottom();
                    int bottom = top + (this.dividerVertical);
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
