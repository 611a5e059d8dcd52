/*
 * Holder for a row that shows an empty-state message: an icon and a hint text, with no retry
 * button and a blank title.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;

public class EmptyMessageHolder extends ButterKnifeHolder {

    public EmptyMessageHolder(View itemView) {
        super(itemView);
    }

    /**
     * Both arguments are resource ids: iconId is passed to the view as is, and textId is resolved
     * to a string through the item view's context.
     */
    public void showEmptyView(int iconId,int textId) {
        EmptyMessageView emptyMessageView = (EmptyMessageView) this.itemView;
        // A view with no layout params gets full width and wrapping height; a view that already
        // has params only has its width forced to full, so its height is kept.
        if (emptyMessageView.getLayoutParams() == null) {
            emptyMessageView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            emptyMessageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        emptyMessageView.setEmptyHint(this.itemView.getContext().getString(textId));
        emptyMessageView.setEmptyImageIcon(iconId);
        emptyMessageView.setEmptyViewHasRetryBtn(false);
        emptyMessageView.setEmptyViewTitle("");
    }

}
