/*
 * Handles a tap on a comment's delete control. It first logs a delete-comment operation with the
 * comment's reply_id. Then, unless the comment is held only locally, it opens a confirming
 * CommonDialog whose confirm button hands the adapter and comment on to
 * CommentDeleteConfirmListener.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

class CommentDeleteClickListener implements View.OnClickListener {

    final CommentRecyclerViewAdapter.CommentHolder holder;
    final CommentRecyclerViewAdapter adapter;
    final Comment comment;

    CommentDeleteClickListener(CommentRecyclerViewAdapter.CommentHolder holder, CommentRecyclerViewAdapter adapter, Comment comment) {
        this.holder = holder;
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {

        // Logging runs before the local check, so local comments are logged too; any exception
        // from the recorder is swallowed and the tap goes on.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("commentId", comment.reply_id);
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.DELETE_COMMENT, map);
        } catch (Exception e) {

        }

        // Comments marked local get neither the dialog nor a server delete.
        if (comment.local) {
            return;
        }

        // The holder's item view supplies the Context for both the dialog and its title string.
        final CommonDialog dialog = new CommonDialog(holder.itemView.getContext(), true);
        dialog.setTitleText(holder.itemView.getContext().getString(R.string.delete_comment));
        dialog.setConfirmListener(new CommentDeleteConfirmListener(adapter, comment));
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hideConfirmButton();
            }
        });
        dialog.show();
    }
}
