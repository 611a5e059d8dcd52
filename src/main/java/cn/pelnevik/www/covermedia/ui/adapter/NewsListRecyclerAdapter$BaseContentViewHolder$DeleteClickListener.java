/*
 * Handles the delete tap on a news item's bottom info bar. It loads the item's dislike reasons
 * into the holder's popup and attaches a result callback. If the item and the adapter are both
 * available, it shows the popup over the adapter's parent view and records a delete-click event
 * with the news id.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.NewsInfoAtBottom;

import java.util.HashMap;

class NewsListRecyclerAdapter$BaseContentViewHolder$DeleteClickListener implements NewsInfoAtBottom.OnDeleteClickListener {
    /**
     * The item whose delete was tapped. It supplies the dislike reasons and is copied into a
     * delete instance for the record event.
     */
    final NewsListItemEntity val$entity;
    final NewsListRecyclerAdapter.BaseContentViewHolder val$holder;
    /**
     * The adapter position captured when the listener was made. The result callback uses it to
     * tell the adapter which positions changed.
     */
    final int val$position;

    NewsListRecyclerAdapter$BaseContentViewHolder$DeleteClickListener(NewsListRecyclerAdapter.BaseContentViewHolder baseContentViewHolder, NewsListItemEntity newsListItemEntity, int i) {
        this.val$holder = baseContentViewHolder;
        this.val$entity = newsListItemEntity;
        this.val$position = i;
    }

    @Override
    public void onDeleteClick() {
        // Reasons and the listener are set before the guard. The popup is prepared even when it
        // ends up not shown.
        this.val$holder.deletePopup.setReasons(this.val$entity.getDislike_reason());
        NewsListItemEntity newDeleteInstance = NewsListItemEntity.newDeleteInstance(this.val$entity);
        // A new callback is made on each tap. It holds this listener so it can reach the holder
        // and the captured position.
        this.val$holder.deletePopup.setListener(this.val$position, new NewsListRecyclerAdapter$BaseContentViewHolder$DeleteClickListener$DeleteResultCallback(this));
        // The popup shows only when a delete instance was built and the adapter reference is set
        // and not cleared. Otherwise the tap has no visible effect.
        if (newDeleteInstance != null && this.val$holder.adapterRef != null && this.val$holder.adapterRef.get() != null) {
            NewsListRecyclerAdapter.BaseContentViewHolder baseContentViewHolder = this.val$holder;
            // Anchored to the adapter's parent view with offsets 0, 0. The 81 is passed to
            // showAtLocation as its gravity.
            baseContentViewHolder.deletePopup.showAtLocation((View) ((NewsListRecyclerAdapter) baseContentViewHolder.adapterRef.get()).getParentViewRef().get(), 81, 0, 0);
            // The record payload holds a single key, newsId, taken from the delete instance rather
            // than the original entity.
            HashMap hashMap = new HashMap();
            hashMap.put("newsId", newDeleteInstance.getNews_id());
            RecordManager.recordWithOps(RecordManager.Where.NEWS_MAIN, RecordManager.Action.CLICK_DELETE_NEWS, hashMap);
        }
    }
}
