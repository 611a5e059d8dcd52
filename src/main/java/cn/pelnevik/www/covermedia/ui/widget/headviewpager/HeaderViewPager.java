/*
 * Scrolls the whole layout by its own scrollY, clamped between 0 and the header's height, so the
 * header slides off the top while the children below move up. Touches are examined in
 * dispatchTouchEvent before the children see them: vertical drags move the header first, and the
 * children get a cancel when the header used the move. On release a Scroller fling starts, and
 * computeScroll splits it between the header and the current page's list through ScrollableHelper.
 * Listeners hear every clamped scroll position and the end of each drag or fling.
 */
package cn.pelnevik.www.covermedia.ui.widget.headviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical layout whose first child is a header that scrolls away before the page below it
 * scrolls; once the header is gone it stays "stickied" until the page's list is back at its top.
 * The rest of the children fill the height left under a stickied header.
 */
public class HeaderViewPager extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public interface ScrollFinishListener {
        void onScrollFinish();
    }

    private final Scroller scroller;
    /**
     * Refers to whichever container was set last; isTop and the fling hand-off both act on that
     * page's list.
     */
    private final ScrollableHelper scrollableHelper = new ScrollableHelper();
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private View headView;
    /**
     * Header height from the last measure; every scroll is clamped to the range 0 to maxY.
     */
    private int maxY = 0;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * Set once a drag goes past the touch slop more vertically than horizontally; only then does
     * this view move the header or start a fling.
     */
    private boolean verticalScrollFlag = false;
    /**
     * Follows a child's requestDisallowInterceptTouchEvent for the current gesture and is reset on
     * each ACTION_DOWN.
     */
    private boolean disallowScroll = false;
    /**
     * Scroll position when a fling starts; computeScroll compares the fling's final Y with it to
     * tell an upward fling from a downward one.
     */
    private int lastScrollerY;
    private OnScrollListener onScrollListener;
    private ScrollFinishListener scrollFinishListener;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCurrentScrollableContainer(ScrollableHelper.ScrollableContainer container) {
        scrollableHelper.setCurrentScrollableContainer(container);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setScrollFinishListener(ScrollFinishListener scrollFinishListener) {
        this.scrollFinishListener = scrollFinishListener;
    }

    /** True while the header is scrolled fully away. */
    public boolean isStickied() {
        return getScrollY() >= maxY;
    }

    public boolean isHeadTop() {
        return getScrollY() <= 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            headView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (headView == null && getChildCount() > 0) {
            headView = getChildAt(0);
        }
        if (headView != null) {
            // The header is measured with an unspecified height, so its full natural height
            // becomes maxY.
            measureChildWithMargins(headView, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = headView.getMeasuredHeight();
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // The layout is made one header taller than the space it was given, so once scrolled
            // by maxY the children under the header fill the visible height; for example, 1920 px
            // of space and a 400 px header measure 2320 px.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float currentX = ev.getX();
        float currentY = ev.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                disallowScroll = false;
                verticalScrollFlag = false;
                downX = currentX;
                downY = currentY;
                lastY = currentY;
                // Stops a running fling, so a new touch freezes the header where it is.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (disallowScroll) {
                    break;
                }
                // Positive when the finger moves up, which scrolls the header away.
                float deltaY = lastY - currentY;
                lastY = currentY;
                float shiftX = Math.abs(currentX - downX);
                float shiftY = Math.abs(currentY - downY);
                if (!verticalScrollFlag && shiftY > touchSlop && shiftY > shiftX) {
                    verticalScrollFlag = true;
                }
                // The header moves when it is not stickied, in either direction, or when it is
                // stickied, the list is at its top and the finger pulls down; otherwise the move
                // is left to the page's list.
                if (verticalScrollFlag && (!isStickied() || (scrollableHelper.isTop() && deltaY < 0))) {
                    // Adding 0.5 rounds a positive delta to the nearest pixel (3.6 becomes 4);
                    // scrollTo then clamps the result.
                    scrollBy(0, (int) (deltaY + 0.5f));
                    // A move up that has just stickied the header is not cancelled, so the same
                    // event also reaches the list, which carries the scroll on.
                    if (!isStickied() || deltaY < 0) {
                        // The header took this move; the page below must not scroll with it.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        // Returning here keeps the original move from reaching the children.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (verticalScrollFlag) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    // Negated so that an upward swipe, which gives a negative tracker velocity,
                    // becomes a positive fling that scrolls the header away.
                    float yVelocity = -velocityTracker.getYVelocity();
                    if (Math.abs(yVelocity) > minimumVelocity) {
                        lastScrollerY = getScrollY();
                        // The fling's Y bounds are left open; scrollTo clamps each step, and
                        // computeScroll hands what is left to the list.
                        scroller.fling(0, getScrollY(), 0, (int) yVelocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                        invalidate();
                    } else if (scrollFinishListener != null) {
                        scrollFinishListener.onScrollFinish();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        // A child that claims the gesture stops the header from moving until the next ACTION_DOWN.
        disallowScroll = disallowIntercept;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            if (scroller.getFinalY() > lastScrollerY) {
                // Flinging up: the header goes first, then the list takes the rest.
                if (isStickied()) {
                    // Example: with maxY 400, a fling ending at 1500 while at 400 asks the list to
                    // scroll the remaining 1100 px in the time the fling had left.
                    int distance = scroller.getFinalY() - currY;
                    int duration = scroller.getDuration() - scroller.timePassed();
                    scrollableHelper.smoothScrollBy((int) scroller.getCurrVelocity(), distance, duration);
                    scroller.abortAnimation();
                    finishScroll();
                    return;
                }
                scrollTo(0, currY);
            } else {
                // Flinging down: the list goes first, then the header comes back.
                if (scrollableHelper.isTop()) {
                    // While the list is not at its top, the header stays put and the Scroller runs
                    // on without moving anything.
                    scrollTo(0, currY);
                    if (isHeadTop()) {
                        // Stops the fling once the header is fully shown, since every further step
                        // would clamp to 0.
                        scroller.abortAnimation();
                    }
                }
            }
            // Requests another frame so that computeScroll runs again while the fling lasts.
            invalidate();
            if (scroller.isFinished()) {
                finishScroll();
            }
        }
    }

    private void finishScroll() {
        if (scrollFinishListener != null) {
            scrollFinishListener.onScrollFinish();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // The x argument is ignored; this layout scrolls vertically only.
        scrollTo(0, getScrollY() + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every path (drag, fling or outside call) is clamped here; for example, maxY 400 and y
        // 520 give 400.
        int target = Math.max(0, Math.min(y, maxY));
        super.scrollTo(0, target);
        if (onScrollListener != null) {
            // The listener hears the clamped value on every call, even when the position did not
            // change.
            onScrollListener.onScroll(target, maxY);
        }
    }
}
