/*
 * Carries out a confirmed comment deletion: it asks NewsActionHelper to delete the reply by its
 * reply_id, then posts a CommentModifyEvent on the default EventBus with the adapter's newsId and
 * newsMode, the comment and the code 2, and logs the send. The adapter's list is not changed here;
 * only the event carries the change onward.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.util.Logger;

class CommentDeleteConfirmListener implements View.OnClickListener {

    final CommentRecyclerViewAdapter adapter;
    final Comment comment;

    CommentDeleteConfirmListener(CommentRecyclerViewAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {

        NewsActionHelper.getInstance().deleteReply(comment.reply_id);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommentModifyEvent(adapter.newsId, adapter.newsMode, comment, 2));
        Logger.logError("comment_list", "send del comment from comment list");
    }
}
