/*
 * Connects per-frame 2D and 3D tracking results to the shared ArStateMachine, and from there to
 * the rendered scene and its media. updateTrackResult and updateAIRResult feed hits and misses
 * into small IDLE/TRACKING/MISSED machines. doARTrackResult then dispatches events to the
 * singleton state machine, which calls back into the private do*Action methods through weakly held
 * ARTrackLoopAction wrappers. Those methods load the target config, size the scene, apply the pose
 * and finally run updateContent, which pushes image, video, audio and model content for each
 * ShowObject. A rescan is only requested by setRescan and is applied on the next handleRescan
 * call; UI toasts go through an optional Handler.
 */
package com.alibaba.ailabs.ar.core;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Message;

import com.alibaba.ailabs.ar.download.DownloaderManager;
import com.alibaba.ailabs.ar.result.track.TrackContentManager;
import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.scene.Scene;
import com.alibaba.ailabs.ar.scene.ShowObject;
import com.alibaba.ailabs.ar.scene.ShowObjectAction;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.ailabs.ar.target.TargetManager;
import com.alibaba.ailabs.ar.target.TargetObject;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.FiniteStateMachine;
import com.alibaba.aivex.MagicAR;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TrackLoop {
    private static final String TAG = TrackLoop.class.getSimpleName();

    // StateMachine actions
    private ARTrackLoopAction detectSuccessAction;
    /**
     * These actions are registered with the ArStateMachine singleton in initArStateMachine, and
     * each one refers back to this loop only through a weak reference.
     */
    private ARTrackLoopAction downloadConfigAction;
    private ARTrackLoopAction parseConfigAction;
    private ARTrackLoopAction targetUpdateAction;
    private ARTrackLoopAction targetMissAction;

    /**
     * update2DTrackState and update3DTrackState move IDLE to TRACKING on a hit and TRACKING to
     * MISSED on the first miss. MISSED always falls back to IDLE on the next update, so it lasts
     * exactly one call.
     */
    private enum TrackState {
        IDLE, // 跟踪器没跟踪上
        TRACKING, // 已经跟踪上
        MISSED // 跟踪上之后又消失
    }

    /**
     * Distinct bits, so both types can be combined with OR into the value 3.
     */
    public static final int TRACK_TYPE_AR = 1;
    public static final int TRACK_TYPE_3D = 1 << 1;

    /**
     * What codes are posted to the Handler set in initHandler; how each one is shown is left to
     * that Handler.
     */
    private static final int HANDLER_ERROR_MSG = 1;
    private static final int HANDLER_MSG_SWITCH_SCENE_TOAST = 2;
    private static final int HANDLER_MSG_CANCEL_SWITCH_SCENE_TOAST = 3;

    /**
     * Stays null until initHandler is called; until then every toast request is silently skipped.
     */
    private Handler handler = null;
    private ArRenderer render = null;

    /**
     * Set by setRescan and consumed, then cleared, by handleRescan, so a rescan request takes
     * effect on the next handleRescan call.
     */
    private boolean mReScan = false;

    /**
     * Replaced only by a non-empty result array and cleared only by handleRescan; an empty array
     * leaves the previous first result in place.
     */
    private TrackResult[] mCurrentTrackResults = null;
    private TrackResult mCurrentTrackResult = null;

    //env para
    private boolean isCurrentShowObjsVideo = false;
    private boolean isCurrentShowObjsModel = false;
    /**
     * Filled in the constructor as a look-at from the origin toward -Z with an up vector of -X.
     */
    private float[] mAdjustViewMatrix = new float[16];
    private TargetManager targetManager = new TargetManager();
    private Scene scene = new Scene();
    /**
     * mCurrentTargetName is compared with mLastTargetName, and the scene ID with mLastSceneID, in
     * updateContent to detect a change of target or scene; all three are reset together on rescan.
     */
    private String mCurrentTargetName = "";
    private String mLastTargetName = "";
    private String mLastSceneID = "";

    private TrackState m2DTrackState, m3DTrackState;
    /**
     * Refreshed by updateContent whenever show objects exist; isNoResultFound measures its delay
     * from this time.
     */
    private long lastTargetTime = System.currentTimeMillis();
    /**
     * Holds only the last name of the audio URL, as DownloaderManager derives it, not the full
     * URL; completeAudioDownloadListener compares against this name.
     */
    private String mCurrentAudioUrl = "";
    /**
     * Each "first success" flag is true only on the call that moves its state from IDLE to
     * TRACKING. Each "failed" flag is true only on the call that enters MISSED.
     */
    private boolean is2DFirstTrackSuccess = false;
    private boolean is2DFirstTrackFailed = false;
    private boolean is3DFirstTrackSuccess = false;
    private boolean is3DFirstTrackFailed = false;


    /**
     * Set when the 2D target is lost while the current target is marked always-show; cleared only
     * by handleRescan.
     */
    private boolean isMoveOnScreen = false;
    private TrackContentManager contentManager;

    /**
     * Starts both tracking states at IDLE and registers this instance's actions with the shared
     * state machine.
     */
    public TrackLoop(ArRenderer render, String aid) {
        this.render = render;
        m2DTrackState = m3DTrackState = TrackState.IDLE;
        contentManager = new TrackContentManager(aid);
        //初始化调整用的视图矩阵
        Matrix.setLookAtM(mAdjustViewMatrix, 0, 0, 0, 0, 0, 0, -1, -1, 0, 0);

        // Created here, before any frame runs, so updateContent can pass the same listener to
        // every audio download.
        audioListener = new AudioDownloadListener(this);
        //setup state machine
        initArStateMachine();
    }

    /**
     * The finished URL is reduced to its last name and compared with mCurrentAudioUrl. A download
     * that finishes after the current audio object has changed is therefore ignored, and a
     * matching one is played from the full URL.
     */
    private void completeAudioDownloadListener(String url) {
        String localFileName = DownloaderManager.getInstance().getLastNameFromUrl(url);
        ArLog.d(TAG,
                "completeAudioDownloadListener: " + localFileName + ", " + mCurrentAudioUrl);
        if (mCurrentAudioUrl.equals(localFileName)) {
            render.getMediaAudioControl().setAudio(url, false, null);
        }

    }

    // audio download listener
    private static class AudioDownloadListener implements DownloaderManager.DownloadListener {
        /**
         * The weak reference keeps pending downloads from holding this loop alive; if it has been
         * collected, completion is only logged.
         */
        private WeakReference<TrackLoop> trackLoopWeakReference;

        public AudioDownloadListener(TrackLoop trackLoop) {
            trackLoopWeakReference = new WeakReference<TrackLoop>(trackLoop);
        }

        @Override public void onStart() {
            //ignore here
        }

        @Override public void onProgress(long cur, long total) {
            //ignore here
        }

        /**
         * Completion is the only download event this listener acts on; every other callback is a
         * no-op.
         */
        @Override public void onCompleted(boolean fromCache, long totalSize, String localUrl, String url) {
            if (trackLoopWeakReference != null && trackLoopWeakReference.get() != null) {
                trackLoopWeakReference.get().completeAudioDownloadListener(url);
            } else {
                ArLog.i(TAG, "onCompleted: AudioDownloadListener error");
            }
        }

        @Override public void onPaused(boolean success) {
            //ignore here
        }

        @Override public void onCanceled() {
            //ignore here
        }

        @Override public void onError(int code, String msg) {
            //ignore here
        }
    }

    private AudioDownloadListener audioListener;

    /**
     * Each key string must match a case in ARTrackLoopAction.action, which maps it back to the
     * corresponding do*Action method.
     */
    private void initArStateMachine() {
        //setup state machine
        detectSuccessAction = new ARTrackLoopAction(this, "detect_success");
        ArStateMachine.getInstance().setDetectSuccessAction(detectSuccessAction);
        downloadConfigAction = new ARTrackLoopAction(this, "download");
        ArStateMachine.getInstance().setDownloadConfigAction(downloadConfigAction);
        parseConfigAction = new ARTrackLoopAction(this, "parse");
        ArStateMachine.getInstance().setParseConfigAction(parseConfigAction);
        targetUpdateAction = new ARTrackLoopAction(this, "updating");
        ArStateMachine.getInstance().setUpdateAction(targetUpdateAction);
        targetMissAction = new ARTrackLoopAction(this, "miss_from_detect_success");
        ArStateMachine.getInstance().setMissAction(targetMissAction);
    }

    private void showModelLoadingFailedToast() {
        // A no-op until initHandler has supplied a Handler.
        if (handler != null) {
            Message msg = Message.obtain(handler, HANDLER_ERROR_MSG);
            handler.sendMessage(msg);
        }

    }

    public void cancelSwitchSceneToast() {
        if (handler != null) {
            Message msg = Message.obtain(handler, HANDLER_MSG_CANCEL_SWITCH_SCENE_TOAST);
            handler.sendMessage(msg);
        }
    }

    public void clearContent() {
        contentManager.clear();
    }

    // 处理跟踪的结果，无论2D还是3D
    public boolean doARTrackResult() {
        // Returns true if anything was dispatched. When a track result exists and the config
        // download has finished, "parse" is dispatched before "update_self" in the same call, so
        // parsing and the first update can happen within one frame.
        boolean ret = false;
        if (mCurrentTrackResult != null) {
            ret = true;
            //配置下载完成后进入解析
            FiniteStateMachine.State currentArState = ArStateMachine.getInstance().getCurrentState();
            if (currentArState != null && "download_config_finish".equalsIgnoreCase(
                    currentArState.key)) {
                ArStateMachine.getInstance().dispatch("parse");
            }
            ArStateMachine.getInstance().dispatch("update_self");
        }

        // move on screen处理
        if (isMoveOnScreen) {
            // Move-on-screen raises its own event even with no track result, and both events can
            // fire in the same call.
            ret = true;
            ArStateMachine.getInstance().dispatch("update_move_on_screen");
        }
        return ret;
    }

    public void handleModelMoveOnScreenAction() {
        // Stops video and audio now; the full reset waits for the next handleRescan call.
        render.getMediaControl().stop();
        render.getMediaAudioControl().stop();
        setRescan();
    }

    // 处理重新扫描的状态
    public boolean handleRescan() {
        // Returns true only when a pending rescan was applied. It clears the tracking results and
        // states, the name and scene markers, the scene nodes, the target config and the content,
        // then resets the native scene and reinitializes the draw engine. The flag is cleared
        // last.
        boolean ret = true;
        if (mReScan) {
            isMoveOnScreen = false;
            mCurrentTrackResults = null;
            mCurrentTrackResult = null;
            m2DTrackState = m3DTrackState = TrackState.IDLE;
            //reset video audio state
            mCurrentAudioUrl = "";
            mCurrentTargetName = "";
            mLastSceneID = "";
            mLastTargetName = "";
            //reset scene
            scene.clearNodes();
            targetManager.clear();
            contentManager.handleRescan();
            render.setStopCameraRendering(false);

            MagicAR.resetScene();
            render.initDrawEngine();

            mReScan = false;
        } else {
            ret = false;
        }
        return ret;
    }

    public void initHandler(Handler handler) {
        // Only the first Handler is kept; later calls are ignored.
        if (this.handler == null) {
            this.handler = handler;
        }
    }

    public boolean is2DFirstTrackingSuccess() {
        return is2DFirstTrackSuccess;
    }


    public boolean is3DFirstTrackingSuccess() {
        return is3DFirstTrackSuccess;
    }

    public boolean isStateMissedAfterTracking(TrackState state) {
        boolean ret = false;
        // True only for MISSED, which lasts a single update.
        if (state == TrackState.MISSED) {
            ret = true;
        }
        return ret;
    }

    public boolean is2DStateTracking() {
        return m2DTrackState == TrackState.TRACKING;
    }

    public boolean is3DStateTracking() {
        return m3DTrackState == TrackState.TRACKING;
    }

    public boolean isCurrentShowObjsModel() {
        return isCurrentShowObjsModel;
    }

    public boolean isCurrentShowObjsMoveOnScreen() {
        return isMoveOnScreen;
    }

    public boolean isCurrentShowObjsVideo() {
        return isCurrentShowObjsVideo;
    }

    public boolean isCurrentTargetAlwaysShow() {
        if (targetManager != null) {
            return targetManager.isCurrentTargetAlwaysShow();
        } else {
            return false;
        }
    }

    public boolean isNoResultFound() {
        // Example: at a delay of 9000 ms this returns true without resetting. At 12001 ms it
        // returns true and restarts the clock, so later calls return false until 8000 ms pass
        // again.
        long delay = System.currentTimeMillis() - lastTargetTime;
        boolean ret = false;
        if (delay > 8000) {
            if (delay > 12000) {
                lastTargetTime = System.currentTimeMillis();
            }
            ret = true;
        }
        return ret;
    }

    public void lostFocus(int cancelFocus) {
        if (scene != null) {
            scene.lostFocus(cancelFocus);
        }
    }

    public void setDisplayModeFor2D(int mode) {
        // Example: with mode 1 only objects of type 1 stay visible, while mode 0 shows every
        // object. If there are no show objects, scene.lostFocus is not called either.
        Map<String, ShowObject> objs = targetManager.getCurrentShowObjects();
        if (objs != null) {
            for (ShowObject obj : objs.values()) {
                int type = obj.type;
                // 视频对象始终可见，其他对象只在mode为0时可见
                boolean isVisible = (type == 1) || mode == 0;
                MagicAR.setObjectVisible(obj.getShowObjectID(), isVisible);
            }
            scene.lostFocus(mode);
        }
    }

    public void setRescan() {
        mReScan = true;
    }

    public void showSwitchSceneToast() {
        if (handler != null) {
            Message msg = Message.obtain(handler, HANDLER_MSG_SWITCH_SCENE_TOAST);
            handler.sendMessage(msg);
        }
    }

    // 更新跟踪2D状态机
    public void update2DTrackState(boolean isTarget) {
        // Example: the inputs hit, hit, miss, miss give TRACKING, TRACKING, MISSED, IDLE. A hit
        // while MISSED still goes to IDLE, and only the following hit returns to TRACKING.
        switch (m2DTrackState) {
            case IDLE:
                if (isTarget) {
                    m2DTrackState = TrackState.TRACKING;
                } else {
                    m2DTrackState = TrackState.IDLE;
                }
                break;
            case TRACKING:
                if (isTarget) {
                    m2DTrackState = TrackState.TRACKING;
                } else {
                    m2DTrackState = TrackState.MISSED;
                }
                break;
            case MISSED:
                m2DTrackState = TrackState.IDLE; // 切换到刚消失的状态之后，立即转为IDLE
                break;
        }
    }

    // 更新跟踪3D状态机
    public void update3DTrackState(boolean isTarget) {
        // Same transitions as the 2D machine, applied to the 3D state.
        switch (m3DTrackState) {
            case IDLE:
                if (isTarget) {
                    m3DTrackState = TrackState.TRACKING;
                } else {
                    m3DTrackState = TrackState.IDLE;
                }
                break;
            case TRACKING:
                if (isTarget) {
                    m3DTrackState = TrackState.TRACKING;
                } else {
                    m3DTrackState = TrackState.MISSED;
                }
                break;
            case MISSED:
                m3DTrackState = TrackState.IDLE;
                break;
        }
    }

    public boolean updateAIRResult(DetectedObject target) {
        if (target != null) {
            // Computed before the state update, so it is true only when the state was IDLE. The
            // method returns true only on the call that enters MISSED.
            is3DFirstTrackSuccess = m3DTrackState == TrackState.IDLE;
            update3DTrackState(true);
        } else {
            is3DFirstTrackSuccess = false;
            update3DTrackState(false);
        }
        is3DFirstTrackFailed = isStateMissedAfterTracking(m3DTrackState);
        return is3DFirstTrackFailed;
    }

    //更新渲染内容的状态
    void updateContent() {
        // sceneID is dereferenced with equals, so getCurrentSceneID must not return null. The last
        // values are stored right away, so a given change is reported only once.
        String sceneID = targetManager.getCurrentSceneID();
        //场景改变
        boolean isSceneChanged =
                !mCurrentTargetName.equals(mLastTargetName) || !sceneID.equals(mLastSceneID);
        mLastTargetName = mCurrentTargetName;
        mLastSceneID = sceneID;
        Map<String, ShowObject> showObjs = targetManager.getCurrentShowObjects();
        //场景变化时更新所有的ShowObjects
        if (isSceneChanged) {
            // Content is refreshed only on a target or scene change; texture and media updates
            // below still run on every call.
            contentManager.updateShowObjects(mCurrentTargetName, showObjs);
        }
        if (showObjs != null) {
            // The video and model flags are recomputed from this call's objects; when there are no
            // show objects they keep their previous values.
            lastTargetTime = System.currentTimeMillis();
            isCurrentShowObjsVideo = false;
            isCurrentShowObjsModel = false;
            for (ShowObject obj : showObjs.values()) {
                int type = obj.type;
                switch (type) {
                    //update image
                    case 0:
                    // Types 0, 3 and 4 are images. The switch toast is cancelled only when a
                    // bitmap exists and the scene reports that the texture was updated.
                    case 3:
                    case 4:
                        Bitmap bmp = contentManager.getBitmap(obj.getShowObjectID());
                        if (bmp != null && scene.updateImageNodeTexture(obj.getShowObjectID(), bmp)) {
                            cancelSwitchSceneToast();
                        }
                        break;
                    //update video
                    case 1:
                        isCurrentShowObjsVideo = true;
                        // A fixed 100 by 100 size is passed with an external OES texture target. A
                        // nonzero texture makes the object visible, binds that texture and starts
                        // the video from its source URL, while updateTextureImage runs on every
                        // call regardless.
                        int video_width = 100;
                        int video_height = 100;
                        int texture = scene.updateVideoNodeTexture(obj.getShowObjectID(), video_width,
                                video_height, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
                        //获取到了多媒体纹理
                        if (texture != 0) {
                            MagicAR.setObjectVisible(obj.getShowObjectID(), true);
                            cancelSwitchSceneToast();
                            render.getMediaControl().setShowObjectTexture(obj.getShowObjectID(), texture);
                            render.getMediaControl().setVideo(obj.sourceUrl, 1);
                        }
                        render.getMediaControl().updateTextureImage();
                        break;
                    //update audio
                    case 2:
                        // When the scene returns a nonzero audio texture, the file name is
                        // recorded before the download starts, so the completion callback can
                        // match it and play the audio.
                        int audioTexture = scene.updateAudioNodeTexture(obj.getShowObjectID());
                        if (audioTexture != 0) {
                            mCurrentAudioUrl = DownloaderManager.getInstance().getLastNameFromUrl(obj.sourceUrl);
                            DownloaderManager.getInstance().startDownload(obj.sourceUrl, audioListener);
                        }
                        break;
                    //update model
                    case 5:
                        // A model loads only once the content manager has a non-empty local path,
                        // and it is passed !isMoveOnScreen.
                        isCurrentShowObjsModel = true;
                        String localFilePath = contentManager.getModelPath(obj.getShowObjectID());
                        if (localFilePath != null && !"".equals(localFilePath)) {
                            int errorCode = scene.updateModel(obj, localFilePath, !isMoveOnScreen);
                            // 0: 加载成功，1: 不做处理，其他: 加载失败
                            if (errorCode == 0) {
                                cancelSwitchSceneToast();
                            } else if (errorCode != 1) {
                                showModelLoadingFailedToast();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Sent on every call, even when there are no show objects.
        ARServiceControl.getInstance().notifyARServiceMoveOnScreen(isMoveOnScreen);
    }

    //检测是否有touch事件触发
    public void updateTouchAction() {
        // Only action types 12 and 11 are handled; any other type is ignored.
        ShowObjectAction action = scene.getTouchAction();
        if (action == null) return;
        switch (action.type) {
            //打开链接
            case 12:
                if (action.to != null && action.to.length() > 1) {
                    String url = action.to.indexOf("http") != -1 ? action.to : ("http://" + action.to);
                    render.loadWebView("详情", url);
                }
                break;
            //处理切换场景
            case 11:
                // Changes the scene in the target config, shows the switch toast, stops all media
                // and calls scene.lostFocus(0).
                targetManager.switchScene(action.to);
                showSwitchSceneToast();
                render.getMediaControl().stop();
                render.getMediaAudioControl().stop();
                scene.lostFocus(0);
                break;
        }
    }

    // 获取跟踪的结果
    public boolean updateTrackResult(TrackResult[] results) {
        // Only results[0] is used. An empty array counts as a miss but keeps the previous current
        // result. First success is computed before the state update, so it is true only when
        // leaving IDLE.
        if (results != null) {
            mCurrentTrackResults = results;
            is2DFirstTrackSuccess = results.length > 0 && m2DTrackState == TrackState.IDLE;
            if (results.length > 0) {
                mCurrentTrackResult = results[0];
                ArLog.d(TAG, "updateTrackResult :" + mCurrentTrackResult.targetName);
                mCurrentTargetName = mCurrentTrackResult.targetName;
                update2DTrackState(true);
            } else {
                update2DTrackState(false);
            }
        } else {
            is2DFirstTrackSuccess = false;
            update2DTrackState(false);
        }
        is2DFirstTrackFailed = isStateMissedAfterTracking(m2DTrackState);
        if (is2DFirstTrackFailed) {
            // On entering MISSED, the target's always-show setting decides whether its content
            // stays on screen.
            isMoveOnScreen = isCurrentTargetAlwaysShow();
        }
        return is2DFirstTrackFailed;
    }

    // arStateMachine actions
    private static class ARTrackLoopAction implements ArStateMachine.CustomArAction {
        /**
         * The key read by action(); an unknown key makes action() do nothing.
         */
        private String actionType;
        private WeakReference<TrackLoop> trackLoopWeakReference;

        public ARTrackLoopAction(TrackLoop trackLoop, String type) {
            this.actionType = type;
            trackLoopWeakReference = new WeakReference<TrackLoop>(trackLoop);
        }

        @Override public void action() {
            // Forwards to the matching do*Action method, or does nothing if the loop has been
            // collected.
            if (trackLoopWeakReference != null && trackLoopWeakReference.get() != null) {
                switch (actionType) {
                    case "detect_success":
                        trackLoopWeakReference.get().doDetectSuccessAction();
                        break;
                    case "download":
                        trackLoopWeakReference.get().doDownloadConfigAction();
                        break;
                    case "parse":
                        trackLoopWeakReference.get().doParseConfigAction();
                        break;
                    case "updating":
                        trackLoopWeakReference.get().doUpdateAction();
                        break;
                    case "miss_from_detect_success":
                        trackLoopWeakReference.get().doMissAction();
                        break;
                }
            }
        }
    }

    private void doDetectSuccessAction() {
        // Detection success chains straight into the download event.
        ArStateMachine.getInstance().dispatch("download");
    }

    private void doDownloadConfigAction() {
        // Starts the config task for the current target with argument 1; it is skipped until a
        // track result exists.
        if (contentManager != null && mCurrentTrackResult != null) {
            contentManager.updateConfigTask(mCurrentTrackResult.targetName, 1);
        }
    }

    private void doParseConfigAction() {
        if (contentManager != null && targetManager != null) {
            // Expects mCurrentTrackResult to be set, as doARTrackResult checks before dispatching.
            // The scale is the tracked width over the configured width, for example 400 / 200 =
            // 2.0. The scene is rebuilt only while dirty, then the flag is cleared, and "updating"
            // is dispatched only once a config is present.
            TargetObject targetObject = contentManager.getTargetConfig(mCurrentTrackResult.targetName);
            if (targetObject != null && targetObject.jsonObject != null) {
                targetManager.setTargetConfig(targetObject);
                if (targetManager.getSceneDirty()) {
                    scene.updateScene(targetManager.getCurrentShowObjects(),
                            mCurrentTrackResult.width * 1.0f / targetObject.width);
                    targetManager.setSceneDirty(false);
                }
                ArStateMachine.getInstance().dispatch("updating");
            } else {
                ArLog.d(TAG, "doTrackResult: targetObject null return");
            }
        }
    }

    private void doUpdateAction() {
        if (contentManager != null && targetManager != null) {
            // Applies the config the same way as parsing. The pose is applied only while content
            // is not moved on screen; otherwise the scene's lost-focus update runs instead,
            // followed by updateContent.
            TargetObject targetObject = contentManager.getTargetConfig(mCurrentTrackResult.targetName);
            if (targetObject != null && targetObject.jsonObject != null) {
                targetManager.setTargetConfig(targetObject);
                if (targetManager.getSceneDirty()) {
                    scene.updateScene(targetManager.getCurrentShowObjects(),
                            mCurrentTrackResult.width * 1.0f / targetObject.width);
                    targetManager.setSceneDirty(false);
                }
                if (mCurrentTrackResult != null && !isMoveOnScreen) {
                    scene.updateTargetPose(mCurrentTrackResult.pose);
                }
                if (isMoveOnScreen) {
                    scene.updateLostFocus();
                }
                updateContent();
            } else {
                ArLog.i(TAG, "doTrackResult: targetObject null return");
            }
        }
    }

    private void doMissAction() {
        // On a miss, tells the service that content is no longer moved on screen.
        ARServiceControl.getInstance().notifyARServiceMoveOnScreen(false);
    }
}
