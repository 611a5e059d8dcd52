/*
 * Drives each GL frame of the AR view. It takes the newest Frame from Session, runs its 2D track
 * results through TrackLoop and ArStateMachine, and lets the 3D detection path run only when the
 * 2D path shows nothing. It reports outcomes to weakly held listeners, then pushes camera pixels
 * to MagicAR and steps the Game. Engine setup is deferred: the surface callbacks set a Session
 * flag, and onDrawFrame runs initDrawEngine once FOV and preview size are nonzero. The class also
 * owns a video player and an audio player and forwards pause, resume, stop and background changes
 * to them.
 */
package com.alibaba.ailabs.ar.core;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;

import com.alibaba.ailabs.ar.activity.ArApplication;
import com.alibaba.ailabs.ar.media.MediaAudioControl;
import com.alibaba.ailabs.ar.media.MediaControl;
import com.alibaba.ailabs.ar.result.callback.OnFpsCallback;
import com.alibaba.ailabs.ar.result.callback.OnMediaCallback;
import com.alibaba.ailabs.ar.result.callback.OnRecognizeCallback;
import com.alibaba.ailabs.ar.result.callback.OnWebViewCallback;
import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.FPSUtil;
import com.alibaba.aivex.Game;
import com.alibaba.aivex.MagicAR;
import com.taobao.tbarmagic.nativeWrapper.AIRObjectDetector;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ArRenderer implements GLSurfaceView.Renderer {

    private static final String TAG = ArRenderer.class.getSimpleName();

    /**
     * Created in the constructor and not reassigned anywhere in this class.
     */
    private TrackLoop trackLoop;
    /**
     * When true, onDrawFrame stops sending camera pixels to MagicAR; set through
     * setStopCameraRendering, which also forwards the flag to Session.
     */
    private boolean stopCameraRendering = false;

    private Session session = null;

    /**
     * Public; the per-frame update and the surface init and resize calls run only after something
     * assigns it.
     */
    public Game game = null;

    /**
     * Listeners are held weakly, so each use checks both the reference and its target.
     */
    private WeakReference<OnRecognizeCallback> onRecognizeCallback = null;
    private WeakReference<OnMediaCallback> onMediaCallback = null;
    private WeakReference<OnWebViewCallback> onWebViewCallback = null;
    private WeakReference<OnFpsCallback> onFpsCallbackWeakReference = null;

    /**
     * Keeps the last frame's data. When Session has no new frame, the previous track and detection
     * results are reused, but no camera pixels are pushed.
     */
    private Frame lastFrame;

    public ArRenderer(String arKey) {
        lastFrame = new Frame();
        session = Session.getInstance();
        trackLoop = new TrackLoop(this, arKey);
    }

    /**
     * Runs three independent checks on the 3D result, in order. When updateAIRResult returns true,
     * QR recognition resumes, a rescan is requested and listeners get onDisappearAIR. On the first
     * tracking success, QR recognition pauses. While tracking, listeners receive each detection
     * and the method returns true; otherwise it returns false.
     */
    private boolean handleAIRRecognizeResult(DetectedObject detectedObject) {
        boolean ret = false;

        if (trackLoop.updateAIRResult(detectedObject)) {
            QuickResponseCode.getInstance().setStopRecognize(false);
            setRescan();
            if (onRecognizeCallback != null && onRecognizeCallback.get() != null) {
                onRecognizeCallback.get().onDisappearAIR();
            }
        }

        if (trackLoop.is3DFirstTrackingSuccess()) {   //首次识别成功
            QuickResponseCode.getInstance().setStopRecognize(true);
            if (onRecognizeCallback != null && onRecognizeCallback.get() != null) {
                onRecognizeCallback.get().onFirstTrackAIR(detectedObject);
            }
        }

        if (trackLoop.is3DStateTracking()) {
            ret = true;
            if (onRecognizeCallback != null && onRecognizeCallback.get() != null) {
                onRecognizeCallback.get().onTrackingAIR(detectedObject);
            }
        }
        return ret;
    }

    /**
     * When updateTrackResult returns true, the state machine either moves content on screen or
     * sends a miss and resets. Always-show content that is not a model then stops camera rendering
     * and drops focus; other content gets the move-on-screen handling. Returns doARTrackResult,
     * which onDrawFrame uses to decide whether the 3D path runs at all.
     */
    private boolean handleARRecognizeResult(TrackResult[] trackResults) {
        if (trackLoop.updateTrackResult(trackResults)) {
            // 针对非静态展示资源 && 展示形式为换屏展示 && 当前处于可以换屏的状态下 换屏居中显示；其它情况 lost recognize
            if (!isCurrentShowObjsModel() && isCurrentTargetAlwaysShow() && ArStateMachine.getInstance().isCurrentStateReadyToMoveOnScreen()) {
                ArStateMachine.getInstance().dispatch("move_on_screen");
            } else {
                ArStateMachine.getInstance().sendMissEvent();
                ArStateMachine.getInstance().reset();
            }

            QuickResponseCode.getInstance().setStopRecognize(false);
            if (trackLoop.isCurrentTargetAlwaysShow() && !trackLoop.isCurrentShowObjsModel()) {
                MagicAR.showWaterMask(false);
                setStopCameraRendering(true);
                ARServiceControl.getInstance().setHasCameraData(false);
                trackLoop.lostFocus(0);
            } else {
                trackLoop.handleModelMoveOnScreenAction();
            }

            if (onRecognizeCallback != null && onRecognizeCallback.get() != null) {
                onRecognizeCallback.get().onDisappearNFT();
            }
        }

        // First 2D success advances the state machine, pauses QR recognition and resets the native
        // 3D detector before reporting the first result.
        if (trackLoop.is2DFirstTrackingSuccess()) {
            ArStateMachine.getInstance().dispatch("detect_success");
            QuickResponseCode.getInstance().setStopRecognize(true);
            AIRObjectDetector.nativeAIRReset();
            if (onRecognizeCallback != null && onRecognizeCallback.get() != null) {
                onRecognizeCallback.get().onFirstTrackNFT(trackResults[0]);
            }
        }

        //判断是否需要提示远近、距离
        handleTipsForNearOrFar(trackResults);

        return trackLoop.doARTrackResult();
    }

    /**
     * Reports isNoResultFound to the listener as 1 or 0.
     */
    private void handleNoResultFound() {

        int noResultFound = trackLoop.isNoResultFound() ? 1 : 0;

        if (onRecognizeCallback != null && onRecognizeCallback.get() != null) {
            onRecognizeCallback.get().onRecognizeNoResult(noResultFound);
        }

    }

    /**
     * Sends a hint code every frame: 2 when the first result's scale is above 2, 1 when it is
     * below 0.6, and 0 otherwise, including for null results. Scale 2.5 gives 2; scale 0.4 gives
     * 1.
     */
    private void handleTipsForNearOrFar(TrackResult[] trackResults) {

        int mode = 0;
        if (trackResults != null) {
            if (trackResults[0].track_scale > 2f) {
                mode = 2;
            } else if (trackResults[0].track_scale < 0.6f) {
                mode = 1;
            }
        }
        if (onRecognizeCallback != null && onRecognizeCallback.get() != null) {
            onRecognizeCallback.get().onRecognizeNearFarTips(mode);
        }

    }

    private void onUpdateMediaControlPad() {
        if (onMediaCallback != null && onMediaCallback.get() != null) {
            onMediaCallback.get().onUpdateMediaControlPad();
        }
    }

    /**
     * Pushes camera, camera-with-algorithm and render rates only when profiling is on and the
     * listener is still alive.
     */
    private void updateFPS() {
        if (ArApplication.fpsEnable && onFpsCallbackWeakReference != null && onFpsCallbackWeakReference.get() != null) {
            onFpsCallbackWeakReference.get().onCameraFPS(FPSUtil.getInstance().getCameraFPS());
            onFpsCallbackWeakReference.get().onCameraWithAlgorithmFPS(FPSUtil.getInstance().getCameraWithAlgorithmFPS());
            onFpsCallbackWeakReference.get().onRenderFPS(FPSUtil.getInstance().getRenderFPS());
        }
    }

    /**
     * Destroys both players and nulls them; the null-checking methods below then skip them.
     */
    public void destroyMediaPlay() {
        if (mediaControl != null) {
            mediaControl.destory();
            mediaControl = null;
        }
        if (mediaAudioControl != null) {
            mediaAudioControl.destory();
            mediaAudioControl = null;
        }
    }

    public MediaAudioControl getMediaAudioControl() {
        return mediaAudioControl;
    }

    public MediaControl getMediaControl() {
        return mediaControl;
    }

    public TrackLoop getTrackLoop() {
        return trackLoop;
    }

    /**
     * While FOV or preview size is zero, returns early and leaves the init flag set, so
     * onDrawFrame retries on the next frame. Otherwise it sets the view and projection, passes
     * camera parameters to MagicAR and clears the flag. CameraManager.openDriver and startDetect
     * hand these values to Session.
     */
    public void initDrawEngine() {
        // 没有 FOV 的情况下不初始化绘制引擎
        if (session.getFov() == 0f || session.getCameraWidth() == 0 || session.getCameraHeight() == 0) {
            return;
        }

        resetViewParam();
        setFov(session.getFov());

        MagicAR.cameraParams(session.getOrientation(), session.getCameraWidth(), session.getCameraHeight(), false);
        session.setEngineShouldBeInit(false);
        Log.i(TAG, "initDrawEngine: " + session.getFov() + ", " + session.getCameraWidth() + ", " + session.getCameraHeight());
    }

    /**
     * Gives the tracking loop and the video player the same Handler.
     */
    public void initTrackHandler(Handler mHandler) {
        if (trackLoop != null) {
            trackLoop.initHandler(mHandler);
        }
        if (mediaControl != null) {
            mediaControl.initStatusHandler(mHandler);
        }
    }

    public boolean isCurrentShowObjsModel() {
        return trackLoop != null && trackLoop.isCurrentShowObjsModel();
    }

    public boolean isCurrentShowObjsMoveOnScreen() {
        return trackLoop != null && trackLoop.isCurrentShowObjsMoveOnScreen();
    }

    public boolean isCurrentShowObjsVideo() {
        return trackLoop != null && trackLoop.isCurrentShowObjsVideo();
    }

    public boolean isCurrentTargetAlwaysShow() {
        return trackLoop != null && trackLoop.isCurrentTargetAlwaysShow();
    }

    public boolean isStateTracking() {
        return trackLoop != null && (trackLoop.is3DStateTracking() || trackLoop.is2DStateTracking());
    }

    public boolean isStopCameraRendering() {
        return stopCameraRendering;
    }

    public void loadWebView(String pictureResourceLocalPath, String pictureContentId) {
        if (onWebViewCallback != null && onWebViewCallback.get() != null) {
            onWebViewCallback.get().onWebViewLoad(pictureResourceLocalPath, pictureContentId);
        }
    }

    /**
     * Per-frame order: deferred engine init, touch update and media pad refresh. Then it fetches
     * the frame, checks for a rescan and handles the 2D and 3D results. Only after that does it
     * upload camera pixels and step the game.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        if (session.isEngineShouldBeInit()) {       //判断是否需要初始化引擎
            initDrawEngine();
        }

        if (trackLoop != null) {
            trackLoop.updateTouchAction();
        }

        onUpdateMediaControlPad();      //根据output更新媒体控制面板

        boolean hasCameraData = true;

        Frame frame = session.update();     //获取最新的相机数据和识别结果

        if (frame != null) {
            lastFrame.setFrameData(frame);
        } else {
            hasCameraData = false;
        }

        if (trackLoop != null) {
            trackLoop.handleRescan();      //重新扫描丢失目标的判断
        }

        //处理扫码、基础追踪、AIR识别结果
        boolean needShowImage = handleARRecognizeResult(lastFrame.trackResults);
        // Short-circuit: when the 2D path wants to show content, the 3D handler is not called this
        // frame.
        boolean needShow = needShowImage || handleAIRRecognizeResult(lastFrame.detectedObject);

        if (!needShow) {
            handleNoResultFound();
        }

        if (!stopCameraRendering && hasCameraData) {
            MagicAR.cameraData(lastFrame.cameraData, lastFrame.width, lastFrame.height);
        }

        if (game != null) {
            game.update();
            if (ArApplication.fpsEnable) {
                FPSUtil.getInstance().renderFpsProfile();
            }
        }

        updateFPS();
    }

    /**
     * After a resize, engine init is requested again unless content is currently moved onto the
     * screen.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (game != null) {
            game.resize(width, height);

            if (!isCurrentShowObjsMoveOnScreen()) {
                session.setEngineShouldBeInit(true);
            }
        }
    }

    /**
     * Engine init waits for the next onDrawFrame through the Session flag rather than running
     * here.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ArLog.d(TAG, "jni onSurfaceCreated");
        if (game != null) {
            game.init();
            session.setEngineShouldBeInit(true);
        }
    }

    public void pauseMediaPlay() {
        if (mediaControl != null) {
            mediaControl.pause();
        }
        if (mediaAudioControl != null) {
            mediaAudioControl.pause();
        }
    }

    /**
     * Places the eye at the origin looking toward negative Z, with the up vector along negative X.
     */
    public void resetViewParam() {
        float[] eye = new float[]{0f, 0f, 0f};
        float[] center = new float[]{0f, 0f, -1000f};
        float[] top = new float[]{-1f, 0f, 0f};
        Log.i(TAG, "resetViewParam: reset called");
        MagicAR.viewParams(eye, center, top);
    }

    public void resumeMediaPlay() {
        if (mediaControl.isPause()) {
            mediaControl.resume();
            mediaControl.setEnterBackground(false);
        }
        if (mediaAudioControl.isPause()) {
            mediaAudioControl.resume();
            mediaAudioControl.setEnterBackground(false);
        }
    }

    public void setDisplayModeFor2D(int mode) {
        if (trackLoop != null) {
            trackLoop.setDisplayModeFor2D(mode);
        }
    }

    /**
     * A zero FOV leaves the projection unchanged.
     */
    public void setFov(float fov) {

        if (fov == 0f) {
            return;
        }

        MagicAR.setProjection(fov, 1f, 10000f);
    }

    public void setMediaPlayEnterBackground(boolean isEnterBackground) {
        if (mediaControl != null) {
            mediaControl.setEnterBackground(isEnterBackground);
        }
        if (mediaAudioControl != null) {
            mediaAudioControl.setEnterBackground(isEnterBackground);
        }
    }

    public void setOnFPSCallback(OnFpsCallback onFPSCallback) {
        onFpsCallbackWeakReference = new WeakReference<>(onFPSCallback);
    }

    /**
     * Only the first registration is kept; later calls return false without replacing it.
     * setOnRecognizeCallback and setOnWebViewCallback follow the same rule, while setOnFPSCallback
     * always replaces its listener.
     */
    public boolean setOnMediaCallback(OnMediaCallback onMediaCallback) {
        boolean isValidSetting = false;
        if (this.onMediaCallback == null) {
            this.onMediaCallback = new WeakReference<>(onMediaCallback);
            isValidSetting = true;
        }
        return isValidSetting;
    }

    public boolean setOnRecognizeCallback(OnRecognizeCallback onRecognizeCallback) {
        boolean isValidSetting = false;
        if (this.onRecognizeCallback == null) {
            this.onRecognizeCallback = new WeakReference<>(onRecognizeCallback);
            isValidSetting = true;
        }
        return isValidSetting;
    }

    public boolean setOnWebViewCallback(OnWebViewCallback onWebViewCallback) {
        boolean isValidSetting = false;
        if (this.onWebViewCallback == null) {
            this.onWebViewCallback = new WeakReference<>(onWebViewCallback);
            isValidSetting = true;
        }
        return isValidSetting;
    }

    public void setRescan() {
        if (trackLoop != null) {
            trackLoop.setRescan();
        }
    }

    public void setStopCameraRendering(boolean stopCameraRendering) {
        this.stopCameraRendering = stopCameraRendering;
        session.stopPreview(stopCameraRendering);
    }

    public void startSerialize() {
        if (trackLoop != null) {
            trackLoop.clearContent();
        }
    }

    public void stopMediaPlay() {
        if (mediaControl != null) {
            mediaControl.stop();
        }
        if (mediaAudioControl != null) {
            mediaAudioControl.stop();
        }
    }

    /**
     * Field initializers run before the constructor body wherever they appear, so both players
     * exist from construction until destroyMediaPlay.
     */
    private MediaControl mediaControl = new MediaControl();

    private MediaAudioControl mediaAudioControl = new MediaAudioControl();
}
