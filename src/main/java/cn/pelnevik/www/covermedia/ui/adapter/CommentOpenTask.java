/*
 * Runs as a task that opens a news item's detail page in a new task, scrolled to the comments, and
 * asks for the comment popup only when the reply count is exactly the string "0".
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;

import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;

import app.social.callback.CancelableTask;

class CommentOpenTask implements CancelableTask {
    final NewsListItemEntity entity;
    final Context context;

    CommentOpenTask(HaotiChannelAdapter.BottomInfoNewsViewHolder holder, NewsListItemEntity entity, Context context) {
        this.entity = entity;
        this.context = context;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void run() {
        // A null reply count is not equal to "0", so it counts as having comments and the popup
        // stays off.
        boolean hasComment = !"0".equals(entity.getReply_count());

        entity.setScrollToComment(true);
        entity.setShowCommentPop(!hasComment);
        NewsActionHelper.openDetailInNewTask(context, entity, true, new DetailFromWhereEntity(25));
    }
}
