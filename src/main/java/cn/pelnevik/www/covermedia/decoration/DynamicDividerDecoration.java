/*
 * Item decoration for a dynamic-detail list, built on NewsDetailItemDecoration, which supplies the
 * context, the divider and nightDivider drawables, dividerVertical and paddingHorizontal.
 * getItemOffsets reserves bottom space for each item based on its own view type and the next
 * item's view type. drawDividers then paints a divider into that space for the same type pairs,
 * choosing the night drawable when night mode is on. Both methods must keep their type conditions
 * in step, or dividers will be drawn where no space was reserved.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.www.covermedia.module.dynamic.detail.DynamicDetailAdapter;

import com.aheading.news.langzhong.R;

/**
 * 我的动态
 */

public class DynamicDividerDecoration extends NewsDetailItemDecoration {
    /**
     * Bottom gap in pixels, taken from dp7. It is used only for types -1006 and -1003 when the
     * adapter is a DynamicDetailAdapter.
     */
    private int padding;

    public DynamicDividerDecoration(Context context) {
        super(context);

        this.context = context;
        padding = (int) context.getResources().getDimension(R.dimen.dp7);
        // Reserved divider thickness is set to the divider drawable's own height, so the drawn
        // strip fills the gap exactly. The super constructor must already have set divider.
        dividerVertical = divider.getIntrinsicHeight();
        paddingHorizontal = (int) context.getResources().getDimension(R.dimen.news_detail_padding_horizontal);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        // Views with no adapter position, such as items being removed, are left untouched.
        if (position < 0) {
            return;
        }

        int thisType = parent.getAdapter().getItemViewType(position);
        // The last item keeps nextType -1, which matches none of the type checks below.
        int nextType = -1;
        if (position + 1 < parent.getAdapter().getItemCount()) {
            nextType = parent.getAdapter().getItemViewType(position + 1);
        }

        // 上方先不处理
        if (parent.getAdapter() instanceof DynamicDetailAdapter && (thisType == -1006 || thisType == -1003)) {
            outRect.bottom = padding;
        } else if (thisType == -1002) {
            // When a -1002 item is followed by a type other than -1001 or -1002, outRect.bottom
            // keeps whatever the rect held on entry.
            if (nextType == -1001) {
                // 下方设0，由draw处理
                outRect.bottom = 0;
            } else if (nextType == -1002) {
                outRect.bottom = dividerVertical;
            }
        } else if (thisType == -1001 && nextType == -1002) {
            outRect.bottom = dividerVertical;
        } else {
            outRect.bottom = 0;
        }
    }

    @Override
    public void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips the first two positions and the last item. It also skips a position of -1,
            // since that is below 2.
            if (position < 2 || position >= parent.getAdapter().getItemCount() - 1) {
                continue;
            }

            int thisType = parent.getAdapter().getItemViewType(position);
            int nextType = -1;
            if (position + 1 < parent.getAdapter().getItemCount()) {
                nextType = parent.getAdapter().getItemViewType(position + 1);
            }
            // Example: for types -1002, -1002, -1001, a divider is drawn under the first item,
            // whose next type is -1002, but not under the second, whose next type is -1001.
            if (thisType == -1002 && nextType != -1001
                    || thisType == -1001 && nextType == -1002) {
                // The strip starts at the child's bottom and is inset by the child's horizontal
                // padding. Its height is dividerVertical, so it fills the bottom gap reserved in
                // getItemOffsets.
                int left = child.getLeft() + child.getPaddingLeft();
                int top = child.getBottom();
                int right = child.getRight() - child.getPaddingRight();
                int bottom = top + dividerVertical;

                Drawable drawable = null;
                //夜间模式
                if (NightModeUtils.isNightMode(context)) {
                    nightDivider.setBounds(left, top, right, bottom);
                    drawable = nightDivider;
                } else {
                    divider.setBounds(left, top, right, bottom);
                    drawable = divider;
                }
                drawable.draw(c);
            }
        }
    }
}
