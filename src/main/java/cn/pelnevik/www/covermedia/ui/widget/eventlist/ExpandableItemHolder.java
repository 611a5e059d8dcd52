/*
 * Base holder for group header rows. A tap on the row toggles the group whose position was given
 * at creation, and subclasses supply the expanded, closing and collapsed reactions.
 */
package cn.pelnevik.www.covermedia.ui.widget.eventlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableItemHolder extends RecyclerView.ViewHolder implements AsyncExpandableListView.OnGroupToggleListener {

    protected final int position;
    protected final EventListAdapter listener;

    public ExpandableItemHolder(View itemView, int position, final EventListAdapter listener) {
        super(itemView);
        this.position = position;
        this.listener = listener;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position fixed at creation, not the row the holder is bound to later.
                listener.toggleGroup(ExpandableItemHolder.this.position);
            }
        });
    }
}
