/*
 * Handles the praise and delete taps of one CommentAdapter row. It keeps the adapter, the Comment,
 * its ViewHolder and the row position captured when the row was bound. Each action first records a
 * click event, ignoring any failure, and does nothing more for a comment marked local. Delete
 * opens a confirmation dialog whose confirm button is served by DeleteConfirmListener. Praise, for
 * a comment not yet praised, marks it praised, adds one to praise_count, shows the floating " +1"
 * over the count, updates the count text and icon, and calls the adapter's sendPraise.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;

import com.aheading.news.langzhong.R;

class CommentActionHandler implements CommentAdapter.CommentActionListener {
    final CommentAdapter adapter;
    final Comment comment;
    final CommentAdapter.ViewHolder holder;
    /**
     * Fixed at bind time. DeleteConfirmListener removes the list entry at this index.
     */
    final int position;

    CommentActionHandler(CommentAdapter adapter, Comment comment, CommentAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onDeleteClick() {
        try {
            // The try/catch means a failure to record the event never stops the tap from being
            // handled.
            RecordManager.record(RecordManager.Where.APP, RecordManager.Action.CLICK_DELETE_REPLY);
        } catch (Exception e) {
        }

        if (comment.local)
            return;

        final CommonDialog dialog = new CommonDialog(this.adapter.context, true);

        dialog.setTitleText(this.adapter.context.getString(R.string.delete_comment));
        dialog.setConfirmListener(new DeleteConfirmListener(this));
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hideConfirmButton();
            }
        });
        dialog.show();
    }

    @Override
    public void onPraiseClick() {
        try {
            RecordManager.record(RecordManager.Where.APP, RecordManager.Action.CLICK_COMMENT_PRAISE);
        } catch (Exception e) {
        }

        if (comment.local) {
            return;
        }
        if (!comment.is_praise) {
            if (comment.is_praise = !comment.is_praise) {
                comment.praise_count++;
                this.adapter.praiseAnimator.setText(" +1");
                this.adapter.praiseAnimator.showAt(this.holder.thumbComent);
            } else {
                comment.praise_count--;
            }
            // A count of 0 or below shows an empty label instead of a number.
            if (comment.praise_count > 0) {
                this.holder.thumbComent.setText(NumberFormatUtils2.toCountText(comment.praise_count));
            } else {
                this.holder.thumbComent.setText("");
            }

            this.holder.setPraisedState(comment.is_praise, this.adapter.context);
            this.adapter.sendPraise(comment);
        }
    }
}
