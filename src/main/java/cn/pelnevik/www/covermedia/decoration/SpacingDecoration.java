/*
 * Adds a bottom gap between consecutive items, never under the last one, and optionally not under
 * the first. The gap is given in dp and converted to pixels once, at construction.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.util.DisplayUtils;

/**
 * 中间间隔
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * The no-argument constructor replaces this with 9dp.
     */
    private int spacing = 0;
    private boolean skipFirst = false;

    public SpacingDecoration() {
        spacing = (int) DisplayUtils.dpToPxByApp(9f);
    }
    public SpacingDecoration(int dp, boolean skipFirst) {
        spacing = (int) DisplayUtils.dpToPxByApp(dp);
        this.skipFirst = skipFirst;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter =parent.getAdapter();
        if (adapter!=null) {
            int position = parent.getChildAdapterPosition(view);
            // With 4 items and skipFirst true, positions 1 and 2 get the gap and positions 0 and 3
            // get none. With skipFirst false, position 0 gets it too.
            if (position!=adapter.getItemCount()-1){
                if (position!=0 || !skipFirst)
                     outRect.bottom=spacing;
            }
        }
    }
}
