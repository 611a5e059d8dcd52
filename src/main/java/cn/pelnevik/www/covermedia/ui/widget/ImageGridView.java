package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * 触摸到GridView中没有条目的位置时回调监听的GridView
 */
public class ImageGridView extends GridView {

    private OnTouchInvalidPositionListener touchInvalidPositionListener;

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTouchInvalidPositionListener {

        /**
         * @param motionEvent
         *            masked action, see {@link MotionEvent}
         * @return Return true to indicate that the event has been consumed, or false for
         *         otherwise.
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }

    /** The same listener under the name some callers use. */
    public interface TouchInvalidPositionListener extends OnTouchInvalidPositionListener {
    }

    /**
     * 高度为wrap_content时，按全部内容测量高度
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, and Integer.MIN_VALUE
        // has the same bits as AT_MOST. With wrap_content the grid is measured at full content
        // height and does not scroll. getLayoutParams() must be set before measuring.
        super.onMeasure(widthMeasureSpec, getLayoutParams().height==LayoutParams.WRAP_CONTENT?MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, Integer.MIN_VALUE):heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no listener the view behaves exactly like a plain GridView.
        if (touchInvalidPositionListener == null) {
            return super.onTouchEvent(ev);
        }
        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
        }
        if (pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
            // super still sees the event so the grid's own touch state stays in step, but the
            // listener's return value decides whether the event is consumed.
            super.onTouchEvent(ev);
            return touchInvalidPositionListener.onTouchInvalidPosition(ev.getActionMasked());
        }
        return super.onTouchEvent(ev);
    }

    public void setOnTouchInvalidPositionListener(
            final OnTouchInvalidPositionListener touchInvalidPositionListener) {
        this.touchInvalidPositionListener = touchInvalidPositionListener;
    }
}
