/*
 * Vertical nested-scrolling container that, after NestedScrollView has applied its own handling,
 * reports each scroll-position change to one optional listener, passing this view plus the new and
 * previous horizontal and vertical offsets.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NestScrollView extends NestedScrollView {

    public NestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Single listener slot: setting a new one replaces the old, and null stops the callbacks.
     */
    private ScrollViewListener listener = null;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }

    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.listener = scrollViewListener;
    }


    public interface ScrollViewListener {

        void onScrollChanged(NestedScrollView scrollView, int x, int y,
                              int oldx, int oldy);

    }
}
