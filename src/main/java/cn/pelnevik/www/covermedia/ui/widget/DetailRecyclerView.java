/*
 * A RecyclerView that keeps up to 50 off-screen item views without rebinding them, and does not
 * react when a child takes focus.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DetailRecyclerView extends RecyclerView {
    public DetailRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCache();
    }

    private void initCache() {
        setItemViewCacheSize(50);
    }

    /**
     * Empty on purpose: skipping the super call stops RecyclerView from scrolling a newly focused
     * child into view.
     */
    @Override
    public void requestChildFocus(View child, View focused) {

    }
}
