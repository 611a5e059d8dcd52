/*
 * ViewPager subclass inflated from layout XML through its two-argument constructor; its measuring
 * and touch-interception overrides call straight through to ViewPager, so paging, measuring and
 * swipe handling are those of the base class.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NestViewpager extends ViewPager {
    public NestViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);


    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        return super.onInterceptTouchEvent(event);
    }

    public void setCanScroll(boolean canScroll) {

    }
}
