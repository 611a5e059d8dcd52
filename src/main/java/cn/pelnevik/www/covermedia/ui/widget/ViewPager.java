/*
 * Extends the AndroidX pager with one flag that both touch hooks check first. While the flag is
 * false, the pager neither intercepts nor handles touches, so drags reach its children and swiping
 * does nothing.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager whose swiping can be turned off (setScroll(false)); tabs still switch pages.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    private boolean scroll = true;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is tested first, so with scrolling off the superclass never sees the event and
        // false is returned.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
