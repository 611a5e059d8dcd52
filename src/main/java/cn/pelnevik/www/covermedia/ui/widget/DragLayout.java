/*
 * A panel placed in a FrameLayout that the user drags up and down by changing its top margin.
 * After the first layout, a posted task places it collapsed above a bottom bar. A GestureDetector
 * turns scrolls into clamped margin changes and records the tallest measured height for
 * getMaxHeight. Before drawing its children, it paints a translucent shape with a slanted top
 * edge.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.aheading.news.langzhong.R;

public class DragLayout extends RelativeLayout {
    private Context context;
    private int parentHeight;//父容器的高度
    private int collapsedHeight;//缩小时的高度
    /**
     * Smallest lower margin bound seen so far; starts at MAX_VALUE so the first drag sets it.
     */
    private int minMargin = Integer.MAX_VALUE;
    private int maxHeight = Integer.MIN_VALUE;
    /**
     * gesture detector to help you distinguish if a touch event is a scroll or not
     * */
    GestureDetector gestureDetector;
    Paint paint = new Paint();
    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }
    Path clipPath = new Path();

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The shape is painted before the children, so they appear on top of it.
        drawClip(canvas);
        super.dispatchDraw(canvas);
    }

    /**
     * The path runs from the top-left corner, down to the right edge at gallery_clip_height, then
     * along the bottom edge. Filled, it makes a quadrilateral with a slanted top.
     */
    private void drawClip(Canvas canvas) {
        clipPath.reset();
        float width = getWidth();
        float height = getContext().getResources().getDimensionPixelSize(R.dimen.gallery_clip_height);
        clipPath.moveTo(0, 0);

        clipPath.lineTo(width, height);
        clipPath.lineTo(width, getHeight());
        clipPath.lineTo(0, getHeight());
        canvas.drawPath(clipPath, paint);
    }


    private void init() {
        //获取缩小时候的高度
        maxHeight = collapsedHeight = context.getResources().getDimensionPixelSize(R.dimen.bottom_height)*3;
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.drag_bg));
        paint.setStyle(Paint.Style.FILL);
        // Set after setColor, so it overrides the colour's alpha: 50 out of 255.
        paint.setAlpha(50);
        setMinimumHeight(collapsedHeight);
        //布局完成后设置初始位置
        post(new Runnable() {
            @Override
            public void run() {
                //获取父容器高度
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                View parent = (View)getParent();
                parentHeight = parent.getHeight();
                // Runs after layout, when the parent's height is known. With a parent of 1000 px,
                // a collapsed height of 150 and a bottom height of 50, the top margin is 1000 -
                // 150 - 50 = 800. The cast requires a FrameLayout parent.
                layoutParams.topMargin = parentHeight - collapsedHeight - context.getResources().getDimensionPixelSize(R.dimen.bottom_height);
                setLayoutParams(layoutParams);
            }
        });

        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown is needed for the detector to receive the following
                // scroll events.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 is the down event, so rawY is the total vertical travel since the touch
                // began, positive when the finger moved up. Moves of 5 px or less are ignored.
                float rawY = e1.getY() - e2.getY();
                if(Math.abs(rawY)>5){
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    int margin = (int) (layoutParams.topMargin-rawY);
                    //最小缩放范围,是不能超过bottomTapbar的
                    int minHeight = parentHeight - getMeasuredHeight() - context.getResources().getDimensionPixelSize(R.dimen.bottom_height);
                    //最大上边距
                    int maxMargin = parentHeight - collapsedHeight;
                    if(maxMargin<minHeight){
                        maxMargin = minHeight;
                    }
                    minMargin = Math.min(minHeight, minMargin);
                    if(margin<minMargin){
                        margin = minMargin;
                    }else if(margin>maxMargin){
                        margin = maxMargin;
                    }
                    layoutParams.topMargin = margin;
                    setLayoutParams(layoutParams);
                    // Records the largest measured height reached while dragging; getMaxHeight
                    // returns it.
                    maxHeight = Math.max(maxHeight, getMeasuredHeight());
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }


    public int getMaxHeight() {

        return maxHeight;
    }
}
