/*
 * Adds a touch hook to ARSurfaceView: while the renderer shows a video that moves on screen, a
 * first-finger press tells the hosting ArActivity through onClickMediaControlPad. The activity is
 * held by weak reference, and only when the view's context is an ArActivity.
 */
package com.alibaba.ailabs.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alibaba.ailabs.ar.activity.ArActivity;
import com.alibaba.ailabs.ar.core.ArRenderer;

import java.lang.ref.WeakReference;

public class FireEyeSurfaceView extends ARSurfaceView {

    /**
     * Stays null when the context is not an ArActivity, which turns off the media-pad
     * notification.
     */
    private WeakReference<ArActivity> arActivityWeakReference = null;

    public FireEyeSurfaceView(Context context) {
        super(context);
        if (context instanceof ArActivity) {
            arActivityWeakReference = new WeakReference<ArActivity>((ArActivity) context);
        }
    }

    public FireEyeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof ArActivity) {
            arActivityWeakReference = new WeakReference<ArActivity>((ArActivity) context);
        }
    }

    // 当前显示的视频在屏幕上移动时, 按下即通知 ArActivity 处理媒体控制面板点击
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        ArRenderer mRenderer = this.mRenderer;
        if (mRenderer != null &&
                mRenderer.isCurrentShowObjsVideo() &&
                mRenderer.isCurrentShowObjsMoveOnScreen() &&
                arActivityWeakReference != null &&
                (e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            arActivityWeakReference.get().onClickMediaControlPad();
        }
        // The parent handler still runs for every event, so Platform keeps receiving the same
        // touches.
        return super.onTouchEvent(e);
    }
}
