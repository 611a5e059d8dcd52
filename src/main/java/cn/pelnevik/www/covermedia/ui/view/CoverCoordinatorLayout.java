package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.pelnevik.www.covermedia.ui.widget.headviewpager.HeaderViewPager;

/**
 * Coordinator layout that, after a vertical drag ends, waits until scrolling stops and then
 * notifies a listener.
 */
public class CoverCoordinatorLayout extends CoordinatorLayout {


    public CoverCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    private boolean verticalDrag=false;

    public boolean isEnableScrollWatch() {
        return enableScrollWatch;
    }

    private float downX, downY;
    private int touchSlop;
    /**
     * Interval in milliseconds between checks of the scroll position.
     */
    private long scrollDelay=100;
    private boolean enableScrollWatch=true;
    /**
     * The reading at the last check. Each drag that ends takes it afresh, so the first check
     * compares with where the content stood when the finger lifted.
     */
    private int lastScrollY = 0;

    // Polls the scroll position until it stops changing, then notifies the listener
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            View scrollView = (View) msg.obj;
            if (msg.what == 0) {
                // Two equal readings scrollDelay apart count as stopped. For example, 240 then 240
                // notifies; 240 then 300 schedules another check 100 ms later.
                if (lastScrollY == contentScrollY()) {
                    if (scrollFinishListener != null) {
                        scrollFinishListener.onScrollFinish();
                    }
                } else {
                    lastScrollY = contentScrollY();
                    scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(0, scrollView), scrollDelay);
                }
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float moveX, moveY;
        moveX = ev.getX();
        moveY = ev.getY();
        // Distances are measured from the last ACTION_DOWN point. On ACTION_DOWN itself they are
        // stale and not used.
        float dx = Math.abs(moveX - downX);
        float dy = Math.abs(moveY - downY);
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                verticalDrag=false;
                downX = moveX;
                downY = moveY;
                // 记录点下时的坐标
                break;
            case MotionEvent.ACTION_UP:
                if (verticalDrag) {
                    if(enableScrollWatch){
                        lastScrollY = contentScrollY();
                        scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(0, this), scrollDelay);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // The dominant axis decides once movement passes the touch slop. Inside the slop
                // the previous decision stays.
                if (dx > touchSlop && dx > dy) {
                    verticalDrag=false;
                } else if (dy > touchSlop && dy > dx) {
                    verticalDrag=true;
                }
                break;
            default:
                break;
        }
        // The event always reaches the superclass and true is returned regardless, so this view
        // claims the whole gesture even when no child handles it.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * The layout moves its children (an app bar by its offset, the view laid out under it) rather
     * than scrolling itself, so their tops count along with its own scroll.
     */
    private int contentScrollY() {
        int scrollY = getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            scrollY -= getChildAt(i).getTop();
        }
        return scrollY;
    }

    public void setEnableScrollWatch(boolean enableScrollWatch) {
        this.enableScrollWatch = enableScrollWatch;
    }

    public void setScrollFinishListener(HeaderViewPager.ScrollFinishListener scrollFinishListener) {
        this.scrollFinishListener = scrollFinishListener;
    }
    private HeaderViewPager.ScrollFinishListener scrollFinishListener;
}
