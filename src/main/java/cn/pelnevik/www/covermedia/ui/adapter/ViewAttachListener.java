/*
 * Waits for a broadcast card's root to attach, then posts a HeadHeightUpdater onto the head
 * column's queue so it runs after layout. It unregisters itself on either attach or detach, so
 * each registration fires at most once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

class ViewAttachListener implements View.OnAttachStateChangeListener {

    final BroadcastAdapter.ViewHolder viewHolder;

    final int position;

    ViewAttachListener(BroadcastAdapter.ViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        viewHolder.mRoot.removeOnAttachStateChangeListener(this);
        viewHolder.mHeadLayout.post(new HeadHeightUpdater(this));
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        viewHolder.mRoot.removeOnAttachStateChangeListener(this);
    }

}
