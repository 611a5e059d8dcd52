/*
 * A pull-to-refresh container that stops claiming a gesture once it becomes a mostly horizontal
 * drag, so sideways-scrolling children keep receiving it. It records where the finger went down.
 * On each move it compares horizontal and vertical travel, and otherwise it falls back to the
 * stock interception logic.
 */
package cn.pelnevik.www.covermedia.module.base.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FixedSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downX;
    private float downY;
    /**
     * Distance in pixels a finger must travel before a move counts as a drag, scaled for the
     * screen density.
     */
    private int touchSlop;

    public FixedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = Math.abs(endX - downX);
                float distanceY = Math.abs(endY - downY);
                // Leave mostly horizontal drags past the touch slop to the children
                if (distanceX > touchSlop && distanceX > distanceY) {
                    // Returning false leaves the gesture to the child. For example, down at
                    // (100,200) and a move to (140,210) gives 40 across versus 10 down, so with a
                    // slop of 16 the child keeps it.
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
