/*
 * Hosts AR rendering on an OpenGL ES 2 surface: it builds an ArRenderer and a native Game, picks
 * an RGBA8888 config with depth, stencil and multisampling through the nested ConfigChooser, and
 * forwards lifecycle, touch and callback calls to them. Game and Platform calls are queued onto
 * the GL thread with queueEvent, while media and camera-rendering calls run on the caller's
 * thread. onPause saves the camera-rendering and marker-tracking state that onResume and
 * isLastStateRenderingAndMarkerNotTracking read back. destroyGL queues the Game teardown at most
 * once per view.
 */
package com.alibaba.ailabs.ar.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.aheading.news.langzhong.R;
import com.alibaba.ailabs.ar.core.ArRenderer;
import com.alibaba.ailabs.ar.media.MediaControl;
import com.alibaba.ailabs.ar.result.callback.OnFpsCallback;
import com.alibaba.ailabs.ar.result.callback.OnMediaCallback;
import com.alibaba.ailabs.ar.result.callback.OnRecognizeCallback;
import com.alibaba.ailabs.ar.result.callback.OnWebViewCallback;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.aivex.Game;
import com.alibaba.aivex.Platform;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class ARSurfaceView extends GLSurfaceView {

    private static final String TAG = ARSurfaceView.class.getSimpleName();
    /**
     * Created in init; every public method still checks it for null and returns false, null or
     * does nothing when it is missing.
     */
    protected ArRenderer mRenderer = null;
    /**
     * Snapshot written by onPause and read by onResume; the defaults (rendering on, not tracking)
     * make isLastStateRenderingAndMarkerNotTracking return true before the first pause.
     */
    private boolean lastFrameCameraRenderState = true;
    private boolean lastFrameMarkerTrackingState = false;
    /**
     * Set on the calling thread as soon as teardown is queued, so a second destroyGL call (for
     * example from onDestroy) queues nothing even if the first runnable has not run yet.
     */
    private boolean isGLDestroy = false;

    public ARSurfaceView(Context context) {
        super(context);
        init();
    }

    public ARSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Creates the Game only when a renderer exists and has no Game yet; otherwise it logs and
     * keeps any existing Game rather than replacing it.
     */
    private void createNativeGame() {
        if (mRenderer == null || mRenderer.game != null) {
            Log.e(TAG, "createNativeGame failed as mRenderer == null or mRenderer.game != null");
            return;
        }
        mRenderer.game = new Game(getContext());
    }

    /**
     * GLSurfaceView requires the client version and config chooser to be set before setRenderer,
     * which starts the GL thread, so these steps must stay in this order.
     */
    private void init() {
        ArLog.d(TAG, "initRenderer");
        mRenderer = new ArRenderer(getContext().getCacheDir().getPath());
        setEGLContextClientVersion(2);
        // Requests 8 bits per colour channel, 24-bit depth, 8-bit stencil and 2 samples;
        // ConfigChooser lowers depth and samples if the device cannot match them.
        setEGLConfigChooser(new ConfigChooser(8, 8, 8, 8, 24, 8, 2));
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(mRenderer);
        setBackgroundResource(R.color.colorTrans);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // Runs last, after mRenderer exists, because createNativeGame refuses to act while
        // mRenderer is null.
        createNativeGame();
    }

    public void destroyGL() {
        if (!isGLDestroy) {
            // Pause, destroy and null run together on the GL thread, so no frame on that thread
            // can use a destroyed Game.
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (mRenderer != null && mRenderer.game != null) {
                        mRenderer.game.pause();
                        mRenderer.game.destroy();
                        mRenderer.game = null;
                    }
                }
            });
            isGLDestroy = true;
        }
    }

    public MediaControl getVideoControl() {
        return mRenderer != null ? mRenderer.getMediaControl() : null;
    }

    public void initTrackHandler(Handler uiHandler) {
        if (mRenderer != null) {
            mRenderer.initTrackHandler(uiHandler);
        }
    }

    public boolean isCurrentShowObjsModel() {
        return mRenderer != null ? mRenderer.isCurrentShowObjsModel() : false;
    }

    public boolean isCurrentShowObjsMoveOnScreen() {
        return mRenderer != null ? mRenderer.isCurrentShowObjsMoveOnScreen() : false;
    }

    public boolean isCurrentShowObjsVideo() {
        return mRenderer != null ? mRenderer.isCurrentShowObjsVideo() : false;
    }

    public boolean isCurrentTargetAlwaysShow() {
        return mRenderer != null ? mRenderer.isCurrentTargetAlwaysShow() : false;
    }

    /**
     * True when, at the last pause, the camera was being drawn and no marker was tracked.
     */
    public boolean isLastStateRenderingAndMarkerNotTracking() {
        return lastFrameCameraRenderState && !lastFrameMarkerTrackingState;
    }

    /**
     * Queues the GL teardown first, then has the renderer serialize and release media playback on
     * the calling thread.
     */
    public void onDestroy() {
        ArLog.d(TAG, ">>>>> onDestroy");
        destroyGL();
        if (mRenderer != null) {
            mRenderer.startSerialize();
            mRenderer.destroyMediaPlay();
        }
        ArLog.d(TAG, "<<<<< onDestroy");
    }

    /**
     * super.onPause is not called, so the GL thread keeps running and the queued Game pause still
     * executes; continuous rendering stops by switching to RENDERMODE_WHEN_DIRTY.
     */
    @Override
    public void onPause() {
        ArLog.d(TAG, ">>>>> onPause");
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mRenderer != null && mRenderer.game != null) {
                    mRenderer.game.pause();
                }
            }
        });
        if (mRenderer != null) {
            mRenderer.pauseMediaPlay();
            // The state is read before camera rendering is forced off below; reading it afterwards
            // would always record the camera as stopped.
            lastFrameCameraRenderState = !mRenderer.isStopCameraRendering();
            lastFrameMarkerTrackingState = mRenderer.isStateTracking();
            mRenderer.setStopCameraRendering(true); //停止相机渲染
        }
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY); //停止渲染
        ArLog.d(TAG, "<<<<< onPause");
    }

    /**
     * Restores continuous rendering and the saved camera state: if the camera was drawing before
     * the pause (saved true), setStopCameraRendering(false) turns it back on.
     */
    @Override
    public void onResume() {
        ArLog.d(TAG, ">>>>> onResume");
        super.onResume();
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mRenderer != null && mRenderer.game != null) {
                    mRenderer.game.resume();
                }
            }
        });
        if (mRenderer != null) {
            mRenderer.setStopCameraRendering(!lastFrameCameraRenderState);
            mRenderer.resumeMediaPlay();

        }
        ArLog.d(TAG, "<<<<< onResume");
    }

    /**
     * Pauses the Game and marks media as in the background, but leaves the render mode and camera
     * state untouched.
     */
    public void onStop() {
        ArLog.d(TAG, ">>>>> onStop");
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mRenderer != null && mRenderer.game != null) {
                    mRenderer.game.pause();
                }
            }
        });
        if (mRenderer != null) {
            mRenderer.setMediaPlayEnterBackground(true);
        }
        ArLog.d(TAG, "<<<<< onStop");
    }

    /**
     * Always returns true, so every gesture is consumed here; only down and up events reach
     * Platform, on the GL thread.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Ids and coordinates are copied into final locals because the runnables run later on the
        // GL thread, after dispatch has returned and the event may be reused.
        final int count = e.getPointerCount();
        final int[] pids = new int[count];
        final float[] xs = new float[count];
        final float[] ys = new float[count];
        for (int i = 0; i < count; ++i) {
            pids[i] = e.getPointerId(i);
            xs[i] = e.getX(i);
            ys[i] = e.getY(i);
        }
        // Masking removes the pointer-index bits so secondary-pointer events match the
        // ACTION_POINTER_* cases.
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                final int first_id = e.getPointerId(0);
                final float first_x = xs[0];
                final float first_y = ys[0];
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        Platform.actionDown(first_id, first_x, first_y);
                    }
                });
                break;

            case MotionEvent.ACTION_UP:
                // On ACTION_UP only one pointer is left, so index 0 is the lifting finger.
                final int last_id = e.getPointerId(0);
                final float last_x = xs[0];
                final float last_y = ys[0];
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        Platform.actionUp(last_id, last_x, last_y);
                    }
                });
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Shifting the action right by 8 gives the index of the changing pointer: action
                // 0x0105 (second finger down) yields index 1.
                final int other_down_id = e.getPointerId(e.getAction() >> 8);
                final float other_down_x = e.getX(e.getAction() >> 8);
                final float other_down_y = e.getY(e.getAction() >> 8);
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        Platform.actionPointerDown(other_down_id, other_down_x, other_down_y);
                    }
                });
                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int other_up_id = e.getPointerId(e.getAction() >> 8);
                final float other_up_x = e.getX(e.getAction() >> 8);
                final float other_up_y = e.getY(e.getAction() >> 8);
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        Platform.actionPointerUp(other_up_id, other_up_x, other_up_y);
                    }
                });
                break;

            // Move events are not forwarded to Platform.
            case MotionEvent.ACTION_MOVE:
                break;

            default:
                break;
        }
        return true;
    }

    public void setDisplayModeFor2D(int displayModeFor2D) {
        if (mRenderer != null) {
            mRenderer.setDisplayModeFor2D(displayModeFor2D);
        }
    }

    public void setOnFPSCallback(OnFpsCallback onFPSCallback) {
        if (mRenderer != null) {
            mRenderer.setOnFPSCallback(onFPSCallback);
        }
    }

    public boolean setOnMediaCallback(OnMediaCallback onMediaCallback) {
        return mRenderer != null ? mRenderer.setOnMediaCallback(onMediaCallback) : false;
    }

    public boolean setOnRecognizeCallback(OnRecognizeCallback recognizeCallback) {
        return mRenderer != null ? mRenderer.setOnRecognizeCallback(recognizeCallback) : false;
    }

    public boolean setOnWebViewCallback(OnWebViewCallback onWebViewCallback) {
        return mRenderer != null ? mRenderer.setOnWebViewCallback(onWebViewCallback) : false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        ArLog.d(TAG, ">>>>> SurfaceChanged <<<<<");
        super.surfaceChanged(holder, format, w, h);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ArLog.d(TAG, ">>>>> surfaceCreated <<<<<");
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ArLog.d(TAG, ">>>>> surfaceDestroyed <<<<<");
        super.surfaceDestroyed(holder);
    }

    /**
     * Asks the renderer to rescan, turns camera rendering back on and stops any media playing.
     */
    public void turnBack() {
        if (mRenderer != null) {
            mRenderer.setRescan();
            mRenderer.setStopCameraRendering(false);
            mRenderer.stopMediaPlay();
        }
    }

    /**
     * Tries the requested attributes first, then lower sample counts, then 16-bit depth, returning
     * the first config EGL reports and throwing if none matches.
     */
    public static class ConfigChooser implements GLSurfaceView.EGLConfigChooser {

        /**
         * EGL's renderable-type bit for OpenGL ES 2.
         */
        private static int EGL_OPENGL_ES2_BIT = 4;
        /**
         * Shared by all instances and overwritten in place by chooseConfig, which writes each
         * value at an odd index (1 to 15), so the key order here must not change.
         */
        private static int[] s_configAttribs = {
                EGL10.EGL_SAMPLE_BUFFERS, 1,
                EGL10.EGL_SAMPLES, 4,
                EGL10.EGL_DEPTH_SIZE, 24,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_STENCIL_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };

        protected int mRedSize;
        protected int mGreenSize;
        protected int mBlueSize;
        protected int mAlphaSize;
        protected int mDepthSize;
        protected int mStencilSize;
        protected int mSamples;

        public ConfigChooser(int r, int g, int b, int a, int depth, int stencil, int samples) {
            mRedSize = r;
            mGreenSize = g;
            mBlueSize = b;
            mAlphaSize = a;
            mDepthSize = depth;
            mStencilSize = stencil;
            mSamples = samples;
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            // Only one config is asked for; num_config[0] reports whether any matched.
            int[] num_config = new int[1];
            final int[] depths = {24, 16};
            boolean success = false;

            EGLConfig[] configs = new EGLConfig[1];
            // Two passes: depth from depths[i] when the requested depth is 24, otherwise the
            // requested depth on both passes.
            for (int i = 0; i < 2; i++) {
                // Sample buffers is 1 only when samples are requested, because EGL needs a sample
                // buffer for any nonzero sample count.
                s_configAttribs[1] = (mSamples > 0 ? 1 : 0);
                s_configAttribs[3] = mSamples;
                int depthSize = mDepthSize;
                if (depthSize == 24) {
                    depthSize = depths[i];
                }
                s_configAttribs[5] = depthSize;
                s_configAttribs[7] = mRedSize;
                s_configAttribs[9] = mGreenSize;
                s_configAttribs[11] = mBlueSize;
                s_configAttribs[13] = mAlphaSize;
                s_configAttribs[15] = mStencilSize;
                success = egl.eglChooseConfig(display, s_configAttribs, configs, 1, num_config);
                if (success && num_config[0] > 0) {
                    return configs[0];
                } else {
                    int tempSampleNum = mSamples;
                    if (tempSampleNum <= 0) {
                        continue;
                    }
                    // Halves samples until one matches: with 2 requested it tries 2, then 1, then
                    // 0 with no sample buffer, before moving to the next depth.
                    while (tempSampleNum > 0) {
                        tempSampleNum >>= 1;
                        s_configAttribs[1] = (tempSampleNum > 0 ? 1 : 0);
                        s_configAttribs[3] = tempSampleNum;
                        success = egl.eglChooseConfig(display, s_configAttribs, configs, 1, num_config);
                        if (!success || num_config[0] <= 0) {
                            continue;
                        }
                        break;
                    }
                    // A match in the inner loop ends the outer loop too, and configs[0] is
                    // returned below.
                    if (success && num_config[0] > 0) {
                        break;
                    }
                }
            }
            // Reached after both depths and all sample counts fail, or when samples is 0 and both
            // plain attempts fail.
            if (!success || num_config[0] <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }
            return configs[0];
        }
    }

}
