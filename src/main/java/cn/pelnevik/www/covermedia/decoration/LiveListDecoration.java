/*
 * Item decoration that adds a bottom gap under items of a NewsLiveListAdapter, except for item
 * types 100 and 101, which get no top or bottom gap. Any other adapter, or no adapter at all, gets
 * no offsets.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.adapter.NewsLiveListAdapter;
import cn.pelnevik.www.covermedia.util.DisplayUtils;

public class LiveListDecoration extends RecyclerView.ItemDecoration {

    /**
     * Bottom gap in pixels. The constructor's bottom argument is given in dp and converted here
     * once.
     */
    protected int bottomSpacing;

    public LiveListDecoration(Context context, int bottom) {
        bottomSpacing = (int) DisplayUtils.dpToPxByContext(bottom, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Without a NewsLiveListAdapter the method returns before reading any item type.
        if (parent.getAdapter() == null) return;
        if (!(parent.getAdapter() instanceof NewsLiveListAdapter)) return;
        NewsLiveListAdapter adapter = (NewsLiveListAdapter) parent.getAdapter();
        int itemType = adapter.getItemType(parent.getChildAdapterPosition(view));

        // 通栏不需要添加底部空白
        if (itemType == 100 || itemType == 101) {
            // Types 100 and 101 also have their top cleared, not just the bottom.
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            // Other items set only the bottom, and their top stays as it was on entry.
            outRect.bottom = bottomSpacing;
        }
    }
}
