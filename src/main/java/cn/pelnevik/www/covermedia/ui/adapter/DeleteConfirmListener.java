/*
 * When the delete dialog is confirmed, deletes the reply through readComment and removes the
 * comment at the handler's stored position. It then refreshes the adapter and reports that
 * position to any CommentItemListener.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
     final CommentActionHandler handler;
     DeleteConfirmListener(CommentActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        this.handler.adapter.readComment(this.handler.comment);
        this.handler.adapter.comments.remove(this.handler.position);
        this.handler.adapter.notifyDataSetChanged();
        if (this.handler.adapter.listener != null) {
            this.handler.adapter.listener.onItemDeleted(this.handler.position);
        }
    }
}
