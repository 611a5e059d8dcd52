/*
 * Gives a two-column grid 13dp outer margins and an 11dp middle gap by splitting side offsets on
 * position parity, plus 14dp above every item. Values are converted to pixels and truncated to
 * int.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.util.DisplayUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //item横向间隔 偶数位置为左列：左侧13dp、右侧5.5dp  奇数位置为右列：左侧5.5dp、右侧13dp
        int position = parent.getChildAdapterPosition(view);
        // Position 4 is even, so it gets left 13dp and right 5.5dp; position 5 mirrors it, and the
        // two 5.5dp sides meet to make an 11dp gap.
        if (position %2 ==0){
            //左
            outRect.right = (int) DisplayUtils.dpToPxByApp(5.5f);
            outRect.left = (int) DisplayUtils.dpToPxByApp(13f);
        } else {
            outRect.left = (int) DisplayUtils.dpToPxByApp(5.5f);
            outRect.right = (int) DisplayUtils.dpToPxByApp(13f);
        }
        //item纵向间隔14dp
        outRect.top = (int) DisplayUtils.dpToPxByApp(14f);
    }
}
