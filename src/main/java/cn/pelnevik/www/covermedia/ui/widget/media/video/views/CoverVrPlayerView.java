/*
 * Extends the base player to show panoramic video or a panoramic image through MDVRLibrary, which
 * renders into a GLTextureView placed in the texture container. startVr must run before the
 * stereo, motion-lock and fullscreen controls are used, because it stores the activity and builds
 * vrController. initVrPlayer either hands the library's surface to PlayerManager for video, or
 * loads a still image from getUrl() with Glide as a bitmap texture. Playback calls and media
 * player events reach the base class only when isVodType() is false, while the VR renderer is
 * paused and resumed alongside. Stereo mode changes the library's display mode and takes over back
 * handling until onStereoBack restores the normal view.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.video.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager.PlayerManager;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.asha.vrlib.MDVRLibrary;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CoverVrPlayerView extends CoverBasePlayer {
    /**
     * 全景播放控制器
     */
    private MDVRLibrary vrController;

    /**
     * Set by startVr and passed to every display and interactive mode switch on vrController.
     */
    private Activity activity = null;
    com.google.android.apps.muzei.render.GLTextureView vrView = null;
    /**
     * The player container's layout params, saved on the first enterFullscreen and restored by
     * exitFullscreen.
     */
    private FrameLayout.LayoutParams originalLayoutParams;


    public CoverVrPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initVrPlayer(final Activity activity, boolean type360) {
        // Builds only once, so later startVr calls reuse the first controller and their type360
        // value is ignored.
        if (vrController != null) {
            return;
        }
        vrView = new com.google.android.apps.muzei.render.GLTextureView(getContext());
        vrView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The GL view fills the texture container; the library draws each frame into it.
        mTextureViewContainer.addView(vrView);
        MDVRLibrary.Builder builder = null;
        if (type360) {
            builder = MDVRLibrary.with(activity);
            // Both branches begin with display mode 101 and interactive mode 3; onSwitchStereo and
            // onStereoBack switch between 102 and 101, and lockMotion and unlockMotion between 3
            // and 2.
            builder.displayMode(101);
            builder.interactiveMode(3);
            // When the library's surface is ready it goes to the shared PlayerManager and playback
            // resumes.
            builder.asVideo(new MDVRLibrary.IOnSurfaceReadyCallback() {
                @Override
                public void onSurfaceReady(Surface surface) {
                    PlayerManager.getInstance().setSurface(surface);
                    resumePlayback();
                }
            });
            builder.ifNotSupport(new MDVRLibrary.INotSupportCallback() {
                @Override
                public void onNotSupport(int mode) {
                    String action = null;
                    // Mode 3 gets a named message; any other mode shows its raw number.
                    if (mode == 3) {
                        action = "onNotSupport:MOTION";
                    } else {
                        action = "onNotSupport:" + String.valueOf(mode);
                    }
                    ToastUtils.showToast(activity, action);
                }
            });
            com.asha.vrlib.model.MDPinchConfig zoomConfig = new com.asha.vrlib.model.MDPinchConfig();
            // Pinch zoom is limited to the range 1 to 8.
            zoomConfig.setMin(1f);
            zoomConfig.setMax(8f);
            zoomConfig.setDefaultValue(0.1f);
            builder.pinchConfig(zoomConfig);
            builder.pinchEnabled(true);
            builder.directorFactory(new com.asha.vrlib.MD360DirectorFactory() {
                @Override
                public com.asha.vrlib.MD360Director createDirector(int width) {
                    com.asha.vrlib.MD360Director.Builder projectionBuilder = com.asha.vrlib.MD360Director.builder();
                    // Each director created by this factory starts at pitch 90.
                    projectionBuilder.setPitch(90f);
                    return projectionBuilder.build();
                }
            });
            com.asha.vrlib.model.BarrelDistortionConfig distortionConfig = new com.asha.vrlib.model.BarrelDistortionConfig();
            // Distortion correction starts off; onSwitchStereo turns it on and onStereoBack turns
            // it off again.
            distortionConfig.setDefaultEnabled(false);
            distortionConfig.setScale(0.95f);
            builder.barrelDistortionConfig(distortionConfig);
        } else {
            builder = MDVRLibrary.with(activity);
            builder.displayMode(101);
            builder.interactiveMode(3);
            builder.asBitmap(new MDVRLibrary.IBitmapProvider() {
                @Override
                public void onProvideBitmap(final com.asha.vrlib.texture.MD360BitmapTexture.Callback imageCallback) {
                    //加载Bitmap
                    com.bumptech.glide.Glide.with(activity).asBitmap().load(getUrl()).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // The texture size is reported before the bitmap is handed over, and
                            // then rendering resumes; a null bitmap leaves the texture unset.
                            if (resource != null) {
                                vrController.onTextureResize(resource.getWidth(), resource.getHeight());
                                imageCallback.texture(resource);
                                vrController.onResume(getContext());
                            }
                            // Returning true tells Glide the result is handled here, so no target
                            // receives it.
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves the failure to Glide's default handling, and
                            // no texture is supplied.
                            return false;
                        }
                    }).submit();
                }
            });
            builder.pinchEnabled(true);
        }

        // vrController stays null until this point, which the null checks in the pause and resume
        // methods rely on.
        vrController = builder.build(vrView);
    }

    private void unlockMotion() {
        vrController.switchInteractiveMode(activity, 2);
        mLockMotionBtn.setImageResource(R.drawable.vr_unlock_motion_btn);
    }

    private void lockMotion() {
        vrController.switchInteractiveMode(activity, 3);
        mLockMotionBtn.setImageResource(R.drawable.vr_lock_motion_btn);
    }

    @Override
    protected void startPlayback() {
        super.startPlayback();
        // Clears any surface left on the shared player; for 360 video the library's surface
        // callback supplies a new one.
        PlayerManager.getInstance().setSurface(null);
    }

    @Override
    public void pausePlayback() {
        // When isVodType() is true the base player is not paused; only the VR renderer is.
        if (!isVodType()) {
            super.pausePlayback();
        }
        if (vrController != null) {
            vrController.onPause(getContext());
        }
    }

    @Override
    public void resumeOrStart() {
        if (!isVodType()) {
            super.resumeOrStart();
        }
        if (vrController != null) {
            vrController.onResume(getContext());
        }
    }

    @Override
    public void resumePlayback() {
        if (!isVodType()) {
            super.resumePlayback();
        }
        if (vrController != null) {
            vrController.onResume(getContext());
        }
    }


    @Override
    public void onSwitchStereo() {
        // Enters stereo only while playing or when isVodType() is true; it needs vrController, so
        // startVr must already have run.
        if (isPlaying() || isVodType()) {
            enterFullscreen();
            setDisplayMode(DisplayMode.FULLSCREEN_STEREO);
            vrController.switchDisplayMode(activity, 102);
            vrController.setAntiDistortionEnabled(true);
            vrController.switchInteractiveMode(activity, 3);
            mSterroBackBtn.setVisibility(View.VISIBLE);
            scheduleHideController();
        }
    }

    @Override
    public void exitFullscreen() {
        isFullscreen = false;
        updateOrientation();
        // Restores the params saved by enterFullscreen; if fullscreen was never entered, null is
        // passed.
        mPlayerContainer.setLayoutParams(originalLayoutParams);
        mFullscreenButton.setImageResource(R.drawable.fullscreen_btn);
    }

    @Override
    public void onStereoBack() {
        // Leaves fullscreen and stereo first, then rebuilds the status UI; the right container is
        // shown last, so it ends up visible whatever updateStatusUi set.
        exitFullscreen();
        setDisplayMode(DisplayMode.NORMAL);
        vrController.switchDisplayMode(activity, 101);
        vrController.setAntiDistortionEnabled(false);
        mSterroBackBtn.setVisibility(View.GONE);
        updateStatusUi();
        mRightContainer.setVisibility(View.VISIBLE);
    }

    public void startVr(Activity activity, boolean is360) {
        this.activity = activity;
        initVrPlayer(activity, is360);
    }

    public boolean isNotStereoFullscreen() {
        return getDisplayMode() != DisplayMode.FULLSCREEN_STEREO;
    }

    /**
     * Only forwards an orientation change to the library; the context must be an Activity or the
     * cast throws.
     */
    public void destroyVr(Context context) {
        if (vrController != null) {
            vrController.onOrientationChanged((Activity) context);
        }
    }

    /**
     * Destroys the renderer and then releases the player; vrController keeps its reference, so a
     * later startVr does not build a new one.
     */
    public void stopVr() {
        if (vrController != null) {
            vrController.onDestroy();
        }
        release();
    }

    @Override
    protected void updateViewsForState(int previousState, boolean justStarted) {
        // In stereo fullscreen every control and the thumbnail stay hidden, whatever the playback
        // state.
        if (getDisplayMode() == DisplayMode.FULLSCREEN_STEREO) {
            mRightContainer.setVisibility(INVISIBLE);
            mTopContainer.setVisibility(INVISIBLE);
            mBottomContainer.setVisibility(INVISIBLE);

            mMiddleContainer.setVisibility(INVISIBLE);
            mStartButton.setVisibility(INVISIBLE);
            mThumbImageView.setVisibility(INVISIBLE);
        } else {
            // With isVodType() true, the controls hide right after a start; otherwise they show
            // and the auto-hide timer is scheduled.
            if (isVodType()) {
                mStartButton.setVisibility(INVISIBLE);
                if (justStarted) {
                    mRightContainer.setVisibility(INVISIBLE);
                    mBottomContainer.setVisibility(INVISIBLE);
                    mMask.setVisibility(INVISIBLE);
                    mTopContainer.setVisibility(INVISIBLE);
                    controllerVisible = false;
                    cancelHideTimer();
                } else {
                    mRightContainer.setVisibility(VISIBLE);
                    mBottomContainer.setVisibility(VISIBLE);
                    mMask.setVisibility(VISIBLE);
                    mTopContainer.setVisibility(VISIBLE);
                    controllerVisible = true;
                    scheduleHideController();
                }
            } else {
                super.updateViewsForState(previousState, justStarted);
            }
        }

    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Buffering, completion and prepared events are skipped when isVodType() is true.
        if (!isVodType()) {
            super.onBufferingUpdate(mp, percent);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (!isVodType()) {
            super.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Returning true reports the error as handled, so the base player does not react to it.
        if (isVodType()) {
            return true;
        }
        return super.onError(mp, what, extra);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (isVodType()) {
            return true;
        }
        return super.onInfo(mp, what, extra);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (!isVodType()) {
            super.onPrepared(mp);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press on the controller area toggles the controls, and the event is still passed to
        // the base handler.
        if (v.getId() == R.id.controller_container) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                toggleUi();
            }
        }
        return super.onTouch(v, event);

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        // Size changes reach the base class only when isRecordType() is true.
        if (!isRecordType()) {
            return;
        }
        super.onVideoSizeChanged(mp, width, height, sar_num, sar_den);
    }

    @Override
    public void onBackPressed() {
        // In stereo fullscreen, back leaves stereo instead of running the base back handling.
        if (isNotStereoFullscreen()) {
            super.onBackPressed();
        } else {
            onStereoBack();
        }
    }

    @Override
    protected void onLockMotion() {
        // Mode 2 switches to 3 and shows the lock icon; modes 1, 3, 4 and 5 switch to 2; any other
        // mode does nothing.
        switch (vrController.getInteractiveMode()) {
            case 2: {
                //LOCK MOTION
                lockMotion();
                break;
            }
            case 1:
            case 3:
            case 4:
            case 5: {
                //UNLOCK MOTION
                unlockMotion();
                break;
            }
        }
    }

    @Override
    public void enterFullscreen() {
        isFullscreen = true;
        updateOrientation();
        // Saved only once, so entering fullscreen again keeps the first non-fullscreen params.
        if (null == originalLayoutParams) {
            originalLayoutParams = (FrameLayout.LayoutParams) mPlayerContainer.getLayoutParams();
        }
        // Both -1 values are MATCH_PARENT, so the container fills its parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        mPlayerContainer.setLayoutParams(layoutParams);
        mFullscreenButton.setImageResource(R.drawable.fullscreen_back_btn);
    }

    @Override
    protected void initView() {
        super.initView();
        mRightContainer.setVisibility(View.VISIBLE);
        // Casts the context to Activity and keeps the screen on; the flag is not cleared anywhere
        // in this class.
        Activity activity = (Activity) getContext();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
