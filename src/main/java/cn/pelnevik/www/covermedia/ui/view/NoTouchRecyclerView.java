/*
 * A RecyclerView that ignores touches until setCanTouch(true) is called; touchEnabled starts as
 * false.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NoTouchRecyclerView extends RecyclerView {
    private boolean touchEnabled=false;
    public NoTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When touch is off, super is skipped and false is returned, so the event is not consumed
        // here.
        return isTouchEnabled()&&super.onTouchEvent(e);
    }

    public void setCanTouch(boolean enabled) {
        touchEnabled=enabled;
    }
}
