/*
 * Adds a bottom gap under items whose adapter type is 0 or 2 in a TopicCollectionAdapter list, but
 * never under the last item. Every other item gets a bottom of 0.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.adapter.TopicCollectionAdapter;

import com.aheading.news.langzhong.R;

/**
 * TopicCollectionAdapter列表的RecyclerView ItemDecoration
 * 定义item底部间距
 */
public class TopicCollectionItemDecoration extends RecyclerView.ItemDecoration {

    protected int spacing;

    public TopicCollectionItemDecoration(Context context) {
        spacing = (int) context.getResources().getDimension(R.dimen.dp2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter must be a TopicCollectionAdapter, or this cast throws.
        TopicCollectionAdapter adapter = (TopicCollectionAdapter) parent.getAdapter();
        // With three items of types 0, 1 and 2, position 0 gets spacing, position 1 gets 0 because
        // of its type, and position 2 gets 0 because it is last.
        int itemPosition = parent.getChildAdapterPosition(view);

        //非末项且类型为0或2时设置底部间距,其余为0
        outRect.bottom = parent.getChildAdapterPosition(view) < adapter.getItemCount() - 1 &&
                (adapter.getItemType(itemPosition) == 0 || adapter.getItemType(itemPosition) == 2) ? spacing : 0;

    }
}
