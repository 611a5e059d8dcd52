/*
 * An inline, looping video player for a feed, built on NormalVideoView. Outside fullscreen, the
 * surface is a 16:9 box as wide as the screen minus the left and right item margins. In fullscreen
 * it fills the screen, with width and height swapped for landscape video. Each state callback
 * (prepare, play, stop, reset, need-confirm) sets the visibility of the controls for that state.
 * The mute state is taken from ParamHolder whenever a video is set.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.util.StatusBarUtils;
import cn.pelnevik.fuction.player.ctrl.ParamHolder;
import cn.pelnevik.fuction.player.ctrl.model.ImageItem;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.aheading.news.langzhong.R;

public class DynamicVideoView extends NormalVideoView {

    private int itemMargin; // 左右边距

    public DynamicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void loadAttributes(AttributeSet attrs) {
        super.loadAttributes(attrs);
        videoLoop = true;
    }

    @Override
    protected void initView(AttributeSet attrs) {
        // Doubled to cover both the left and right margins. It is assigned before super.initView
        // runs.
        itemMargin = getResources().getDimensionPixelSize(R.dimen.rmt_item_margin) * 2;
        super.initView(attrs);
    }

    @Override
    protected void loadCover(String url) {
    }

    @Override
    protected int getContainerWidth() {
        // With a screen 1080 wide and a 24 px margin, this is 1080 - 48 = 1032.
        return screenWidth - itemMargin;
    }

    protected void hideControllerDelayed(int delay) {

    }

    @Override
    protected void restoreHeight() {

    }

    @Override
    protected int getControllerLayoutId() {
        return R.layout.vw_list_video;
    }

    @Override
    protected int getHorMargin() {
        // Computes the same value as itemMargin, read again from resources.
        return getResources().getDimensionPixelSize(R.dimen.rmt_item_margin) * 2;
    }

    public boolean isPlayingState() {
        // True only when the base playState field equals 1.
        return playState == 1;
    }

    @Override
    protected void showCoverImage(String url) {
        super.showCoverImage(url);
        ImageLoader.getInstance().loadSized(getContext(), url, thumbImage, R.mipmap.rmt_icon_default_img_16_9, R.mipmap.rmt_icon_default_img_16_9);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbImage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void pauseIfPlaying() {
    }

    @Override
    protected void onPrepare() {
        // While preparing: the cover is hidden, the spinner and load_tips text are shown, and the
        // start button is hidden. The back button appears only in fullscreen.
        thumbImage.setVisibility(View.GONE);

        backButton.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
        bottomVisibility = View.INVISIBLE;


        startButton.setVisibility(View.GONE);
        errorText.setText(R.string.load_tips);
        errorText.setVisibility(View.VISIBLE);

        confirmOkButton.setVisibility(View.GONE);

        muteButton.setVisibility(videoCanMute ? View.VISIBLE : View.GONE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);

        loadingProgress.setVisibility(View.VISIBLE);

        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onReset() {
        // Playback is stopped first. Then every control is hidden except the start button, which
        // shows the play icon, and the progress display is reset.
        stopPlay();

        bottomVisibility = View.INVISIBLE;
        maskView.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText("");
        errorText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        totalTimeText.setVisibility(View.GONE);
        muteButton.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        thumbImage.setVisibility(View.GONE);
        miniProgress.setVisibility(View.GONE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);

        resetProgressUi();
    }

    @Override
    protected void onStopped() {
        // onProgressUpdate runs after stopPlay so the time row shows the final position. The mask
        // and play icon are shown over the frame.
        stopPlay();

        onProgressUpdate();
        maskView.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText("");
        errorText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        totalTimeText.setVisibility(View.VISIBLE);
        muteButton.setVisibility(videoCanMute ? View.VISIBLE : View.GONE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);
        backButton.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        thumbImage.setVisibility(View.GONE);
    }

    @Override
    protected void onPlay() {


        // Starts the progress timer. The pause icon is set last, once the rest of the playing
        // layout is in place.
        startProgressTimer();

        backButton.setVisibility(fullscreen ? View.VISIBLE : View.GONE);

        startButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText("");
        errorText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        totalTimeText.setVisibility(View.VISIBLE);
        muteButton.setVisibility(videoCanMute ? View.VISIBLE : View.GONE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);
        thumbImage.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);

        startButton.setImageResource(R.mipmap.ic_video_detail_pause_btn);
    }

    @Override
    protected void onNeedConfirm() {
        // Shows the not-on-wifi tip with the confirm button and hides the playback controls. Of
        // the time row, only currentTimeText stays visible.
        bottomVisibility = View.INVISIBLE;
        maskView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText(R.string.tips_not_wifi);
        errorText.setVisibility(View.VISIBLE);
        confirmOkButton.setVisibility(View.VISIBLE);
        currentTimeText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.GONE);
        totalTimeText.setVisibility(View.GONE);
        muteButton.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        thumbImage.setVisibility(View.GONE);

        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
    }

    @Override
    protected synchronized void setSurfaceSize(int videoWidth, int videoHeight) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) surfaceContainer.getLayoutParams();
        // The orientation comes from the videoWidth and videoHeight fields set by
        // onVideoSizeChanged, not from the parameters. A landscape video in fullscreen gets
        // screenHeight as its width, for a rotated screen.
        if (fullscreen) {
            params.width = this.videoWidth > this.videoHeight ? screenHeight : screenWidth;
            params.height = this.videoWidth > this.videoHeight ? screenWidth : screenHeight;
        } else {
            params.width = screenWidth - itemMargin;

            // For example, a width of 1032 gives 1032 * 9 / 16 = 580.5, which truncates to 580.
            params.height = (int) ((float) params.width * 9 / 16);
        }
        surfaceContainer.setLayoutParams(params);

        // The parameters, not the fields, are passed on to layoutVideo.
        layoutVideo(videoWidth, videoHeight);
    }

    @Override
    protected void layoutVideo(int videoWidth, int videoHeight) {
        super.layoutVideo(videoWidth, videoHeight);
    }

    @Override
    protected void onVideoSizeChanged(int videoWidth, int videoHeight, float pixelWidthHeightRatio, int unappliedRotationDegrees, View.OnLayoutChangeListener onLayoutChangeListener) {
        float videoRatio;
        // A zero dimension falls back to a ratio of 1 to avoid dividing by zero. Otherwise the
        // width is scaled by the pixel aspect ratio.
        if (videoHeight == 0 || videoWidth == 0) {
            videoRatio = 1;
        } else {
            videoRatio = (float) videoWidth * pixelWidthHeightRatio / videoHeight;
        }

        if (screenWidth == 0 || screenHeight == 0) {
            updateScreenSize();
        }
        // Wide or square videos are capped at the screen width; tall ones at the screen height. A
        // 1920x1080 video on a 1080-wide screen gives a width of 1080 and a height of 1080 / 1.777
        // = 607.
        if (videoRatio >= 1) {
            videoWidth = videoWidth > screenWidth ? screenWidth : videoWidth;
            videoHeight = (int) (videoWidth / videoRatio);

        } else {
            videoHeight = videoHeight > screenHeight ? screenHeight : videoHeight;
            videoWidth = (int) (videoHeight * videoRatio);
        }

        // Stored for setSurfaceSize, which reads these fields to choose the fullscreen
        // orientation.
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;

        layoutVideo(videoWidth, videoHeight);

        if (videoSurface instanceof TextureView) {

            // The listener is removed only if the previous rotation was non-zero, since only then
            // was it added. It is re-added only for a new non-zero rotation.
            if (textureRotation != 0) {
                videoSurface.removeOnLayoutChangeListener(onLayoutChangeListener);
            }
            textureRotation = unappliedRotationDegrees;
            if (textureRotation != 0) {
                videoSurface.addOnLayoutChangeListener(onLayoutChangeListener);
            }
            applyTextureRotation((TextureView) videoSurface, textureRotation);
        }
    }

    @Override
    public void enterFullscreen() {
        // video16x9 is cleared before super.enterFullscreen runs. The back button is shown after
        // it.
        video16x9 = false;
        super.enterFullscreen();

        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean exitFullscreen() {
        // video16x9 is set and the back button hidden before the base exits. The status bar is
        // then set to light with a white colour, but only when the context is an Activity.
        video16x9 = true;
        backButton.setVisibility(View.GONE);

        boolean isFullscreen = super.exitFullscreen();
        if (getContext() instanceof Activity) {
            StatusBarUtils.setLightStatusBar((Activity) getContext(), true);
            StatusBarUtils.setStatusBarColor((Activity) getContext(), Color.WHITE);
        }
        return isFullscreen;
    }

    @Override
    public void hideController() {
        super.hideController();
        // The mask is hidden along with the controller.
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void setVideo(ImageItem videoItem) {
        // After the base sets the video, the mute flag is taken from ParamHolder and applied, and
        // then detachPlayerBinding is called, in that order.
        super.setVideo(videoItem);
        setMuted(ParamHolder.getInstance().isEnabled());
        applyMuteState();
        detachPlayerBinding();
    }
}
