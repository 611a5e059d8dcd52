/*
 * Handles the delete button on a comment row. It opens a CommonDialog titled with the delete
 * prompt, and the dialog's confirm button runs a ConfirmDeleteListener built from this listener's
 * comment, position and holder.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;

import com.aheading.news.langzhong.R;

class DeleteClickListener implements View.OnClickListener {
    final Comment comment;
    /**
     * This is the row position at the time bindComment ran. It is not read again when the click
     * happens.
     */
    final int position;
    final DynamicDetailAdapter.CommentHolder holder;

    DeleteClickListener(DynamicDetailAdapter.CommentHolder holder, Comment comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Comments flagged local never open the dialog, so they can't be deleted from this row.
        if (comment.local) return;
        final CommonDialog dialog = new CommonDialog(holder.itemView.getContext(), true);
        dialog.setTitleText(holder.itemView.getContext().getString(R.string.delete_comment));
        dialog.setConfirmListener(new ConfirmDeleteListener(this));

        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hideConfirmButton();
            }
        });
        dialog.show();

    }
}
