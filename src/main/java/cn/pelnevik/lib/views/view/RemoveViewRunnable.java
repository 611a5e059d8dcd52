/*
 * Detaches the faded target from its parent, then sets its alpha back to 1 so the view is opaque
 * if it is added again.
 */
package cn.pelnevik.lib.views.view;

import android.view.ViewGroup;

class RemoveViewRunnable implements Runnable {
    final FadeOutListener listener;


    RemoveViewRunnable(FadeOutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((ViewGroup)listener.parent).removeView(listener.target);
        listener.target.setAlpha(1);
    }
}
