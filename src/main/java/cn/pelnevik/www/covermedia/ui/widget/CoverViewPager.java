/*
 * A ViewPager whose swiping can be turned off. While canScroll is false, which is the starting
 * state, it neither intercepts nor handles touches, so only code can change the page.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CoverViewPager extends ViewPager {
    private boolean canScroll= false;
    public CoverViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the events to the children, so their own touch handling
        // keeps working while paging is off.
        if(!canScroll){
            return false;
        }else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!canScroll){
            return false;
        }else
            return super.onTouchEvent(ev);
    }
}
