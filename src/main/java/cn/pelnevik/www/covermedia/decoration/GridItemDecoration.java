/*
 * Item decoration that gives grid cells horizontal spacing: outer columns get sideSpacing on the
 * screen edge and half of innerSpacing toward their neighbour. Items that span the full width get
 * no offsets. Under any non-grid layout manager, each item gets only a bottom gap instead. All
 * sizes are read once from dimension resources in the constructor.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aheading.news.langzhong.R;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Split in half between two neighbouring cells, so the full gutter equals innerSpacing.
     */
    protected int innerSpacing;

    protected int sideSpacing;

    /**
     * Applied only when the layout manager is not a GridLayoutManager.
     */
    private int bottomSpacing;

    public GridItemDecoration(Context context) {
        super();

        // 不随主题变化
        bottomSpacing = (int) context.getResources().getDimension(R.dimen.dp7);
        sideSpacing = (int) context.getResources().getDimension(R.dimen.dp10);
        innerSpacing = (int) context.getResources().getDimension(R.dimen.dp7);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Linear and other managers get only the bottom gap, with no side offsets.
        if (!(layoutManager instanceof GridLayoutManager)) {
            outRect.bottom = bottomSpacing;
            return;
        }

        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanSize = params.getSpanSize();
        int spanIndex = params.getSpanIndex();
        if (spanSize == gridLayoutManager.getSpanCount()) {
            // 通栏，不处理
        } else {
            // Span index 0 is treated as the left column and any other index as the right one.
            // With dp10 and dp7 resources, the left cell gets left 10dp and right 3.5dp, and the
            // right cell gets the mirror, so the gutter totals 7dp.
            if (spanIndex == 0) {
                outRect.left = sideSpacing;
                outRect.right = innerSpacing / 2;
            } else {
                outRect.left = innerSpacing / 2;
                outRect.right = sideSpacing;
            }
        }
    }
}
