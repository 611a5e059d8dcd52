/*
 * Adds a small top gap before entries whose own_type is 3 in a TopicChannelRecyclerAdapter list,
 * except the first item. All other items get a top of 0.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.TopicChannelRecyclerAdapter;

import com.aheading.news.langzhong.R;

/**
 * 话题频道RecyclerView ItemDecoration
 * 定义item间距
 */
public class TopicChannelItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A pixel value read from resources and truncated to int.
     */
    protected int topSpacing;//间距top增加数值

    public TopicChannelItemDecoration(Context context) {
        topSpacing = (int) context.getResources().getDimension(R.dimen.dp2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 and a missing position (-1) both fail the check below, so the data list is
        // never indexed with them. For example, position 3 holding an entity with own_type 3 gets
        // topSpacing, while a null entry there gets 0.
        int itemPosition = parent.getChildAdapterPosition(view);

        //首项之后own_type为3的item设置top值为topSpacing,其余为0
        outRect.top =parent.getAdapter() instanceof TopicChannelRecyclerAdapter  && itemPosition > 0 ?
                ((TopicChannelRecyclerAdapter) parent.getAdapter()).getDataList().get(itemPosition) != null &&
                        ((DynamicItemEntity) ((TopicChannelRecyclerAdapter) parent.getAdapter()).getDataList().get(itemPosition)).getOwn_type()==3
                 ?topSpacing:0 : 0;

    }
}
