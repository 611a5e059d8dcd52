/*
 * Sizes a broadcast card's head column after the row has been laid out, running from a post queued
 * by ViewAttachListener.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.RelativeLayout;

import com.aheading.news.langzhong.R;

class HeadHeightUpdater implements Runnable {

    final ViewAttachListener listener;

    HeadHeightUpdater(ViewAttachListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        int topPad = listener.viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.other_zhubo_top);
        if (listener.position == 0) {
            topPad = listener.viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.first_zhubo_top);
        }
        RelativeLayout.LayoutParams slp = (RelativeLayout.LayoutParams) listener.viewHolder.mHeadLayout.getLayoutParams();
        // Uses the same top padding that bindCard applied, so a 300px root with 20px padding gives
        // the head 280px. The height is read after layout, so the root's height is already
        // measured.
        slp.height = listener.viewHolder.mRoot.getHeight() - topPad;
        listener.viewHolder.mHeadLayout.requestLayout();
    }

}
