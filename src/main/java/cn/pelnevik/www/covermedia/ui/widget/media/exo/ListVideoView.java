/*
 * Drives an inline video player inside a list item, built on NormalVideoView, with fixed settings:
 * no mute or fullscreen controls, looping playback and a 50 ms progress period. Before playback it
 * shows the clip length and title from ListVideoDataEntity data; during playback a single label
 * counts down the remaining time. The base class calls the state hooks (onPrepare, onReset,
 * onStopped, onPlay, onNeedConfirm) to switch visibilities. The inline surface is always the item
 * width at 16:9. It posts Range events to the default EventBus when the video changes (code 3) and
 * when it pauses (code 4), carrying the item position.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import cn.pelnevik.fuction.player.ctrl.model.ImageItem;
import cn.pelnevik.fuction.player.ctrl.model.Range;
import cn.pelnevik.www.covermedia.data.entity.ListVideoDataEntity;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.aheading.news.langzhong.R;

public class ListVideoView extends NormalVideoView {

    /**
     * Bound in initControllerView; updateVideoInfo fills it with the clip length, and
     * updateProgress then overwrites it with the remaining time.
     */
    TextView videoTimeText;

    /**
     * Twice the item margin dimension, in pixels. It is subtracted from the screen width to get
     * the inline video width.
     */
    private int itemMargin;

    public ListVideoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void loadAttributes(AttributeSet attr) {
        // The base attributes load first so these fixed values override whatever the layout
        // supplied.
        super.loadAttributes(attr);
        videoCanMute = false;
        videoCanFullscreen = false;
        videoLoop = true;
        progressPeriodMs = 50;
    }

    @Override
    protected void loadCover(String cover) {
        // 禁止直接加载封面
    }

    @Override
    protected boolean isStartHandledExternally() {
        return true;
    }

    @Override
    protected void initView(AttributeSet attr) {
        // Computed before super.initView; setSurfaceSize and layoutVideo read it to size the
        // inline video.
        itemMargin = 2 * getResources().getDimensionPixelSize(R.dimen.rmt_item_margin);
        super.initView(attr);
    }

    @Override
    protected void updateProgress(long current, long total) {
        super.updateProgress(current, total);
        // Shows the time left, not the elapsed time, in seconds: with total 90000 ms and current
        // 30000 ms it passes 60.
        videoTimeText.setText(DateUtils2.formatMinutesSeconds((total - current) / 1000));
    }

    protected void showVolumeTip(int volume) {
    }

    @Override
    protected void refreshMuteState() {
    }

    @Override
    protected void restoreHeight() {
    }

    protected void updateVideoInfo() {
        // Only ListVideoDataEntity carries a clip length and title; any other item type, or null,
        // hides both labels.
        if (videoInfo instanceof ListVideoDataEntity) {
            ListVideoDataEntity data = (ListVideoDataEntity) videoInfo;
            long time = data.getVideoTime();
            // A zero or negative length hides the label rather than showing an empty duration.
            if (time > 0) {
                videoTimeText.setVisibility(VISIBLE);
                videoTimeText.setText(DateUtils2.formatMinutesSeconds(data.getVideoTime()));
            } else {
                videoTimeText.setVisibility(GONE);
            }
            // A non-empty title is shown and the method returns early. An empty or null title
            // falls through to the line that hides it.
            if (!TextUtils.isEmpty(data.getVideoTitle())) {
                titleText.setVisibility(VISIBLE);
                titleText.setText(data.getVideoTitle());
                return;
            }
        } else {
            videoTimeText.setVisibility(GONE);
        }
        titleText.setVisibility(View.GONE);
    }

    @Override
    protected void pauseIfPlaying() {
        super.pauseIfPlaying();
        // Reports the pause to listeners as a Range with code 4 and this item's position; nothing
        // is posted without video info.
        if (videoInfo != null){
            EventBus.getDefault().post(new Range(4, videoInfo.getPosition()));
        }
    }

    @Override
    public boolean exitFullscreen() {
        // The back button is hidden before the base exit so it does not stay visible on the inline
        // layout.
        backButton.setVisibility(View.GONE);
        return super.exitFullscreen();
    }

    @Override
    protected void initControllerView() {
        super.initControllerView();
        videoTimeText = findViewById(R.id.video_time_tv);
    }

    @Override
    protected int getControllerLayoutId() {
        return R.layout.vw_list_video;
    }

    @Override
    protected int getHorMargin() {
        // The same pixel value as itemMargin, recomputed from the dimension resource.
        return getResources().getDimensionPixelSize(R.dimen.rmt_item_margin) * 2;
    }

    @Override
    public void showController(boolean auto) {
        // 禁用手动显示操作栏的功能
    }

    @Override
    protected void showCoverImage(String cover) {
        super.showCoverImage(cover);
        ImageLoader.getInstance().loadSimple(getContext(), cover, thumbImage);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void togglePlay() {
        // Without video info there is nothing to load, so a tap does nothing.
        if (videoInfo == null) {
            return;
        }
        // A tap on a clip that is already playing with data loaded is ignored, so it never pauses.
        if (isCurrentlyPlaying() && hasActiveData()) {
            return;
        }
        // With no player yet, the state moves to preparing and playback of this item begins,
        // before the base toggle runs.
        if (videoPlayer == null) {
            setPlayState(1);
            playSingle(videoInfo);
        }
        // Playback in a list item always starts muted.
        mute();
        super.togglePlay();
    }

    @Override
    protected void onPrepare() {
        // Shows the loading spinner over the cleared thumbnail. The duration label stays visible
        // and the title is hidden while the clip loads.
        thumbImage.setVisibility(GONE);
        backButton.setVisibility(fullscreen ? VISIBLE : GONE);
        bottomVisibility = View.INVISIBLE;
        startButton.setVisibility(View.GONE);
        errorText.setText(R.string.load_tips);
        errorText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(GONE);
        muteButton.setVisibility(videoCanMute ? View.VISIBLE : View.GONE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        loadingProgress.setVisibility(View.VISIBLE);
        fullscreenButton.setVisibility(GONE);

        videoTimeText.setVisibility(VISIBLE);
        titleText.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    @Override
    protected void onReset() {
        // Restores the clip length and title from the data first, then hides every control except
        // the start button and thumbnail.
        updateVideoInfo();

        cancelHideController();
        bottomVisibility = View.INVISIBLE;
        maskView.setVisibility(GONE);
        backButton.setVisibility(GONE);
        loadingProgress.setVisibility(GONE);
        errorText.setText("");
        errorText.setVisibility(GONE);
        confirmOkButton.setVisibility(GONE);
        currentTimeText.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        totalTimeText.setVisibility(View.GONE);
        muteButton.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);

        startButton.setVisibility(VISIBLE);
        thumbImage.setVisibility(VISIBLE);
        miniProgress.setVisibility(GONE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        resetProgressUi();
    }

    @Override
    protected void onStopped() {
        cancelHideController();
        showController(shouldAutoShowController());

        // Stopping also stops progress updates, so the countdown label keeps its last value.
        cancelProgressTimer();
        maskView.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText("");
        errorText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        totalTimeText.setVisibility(View.GONE);
        muteButton.setVisibility(videoCanMute ? VISIBLE : GONE);
        fullscreenButton.setVisibility(View.GONE);
        backButton.setVisibility(fullscreen ? View.VISIBLE : View.GONE);

        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        thumbImage.setVisibility(GONE);

        videoTimeText.setVisibility(VISIBLE);
        titleText.setVisibility(GONE);
    }

    @Override
    protected void onPlay() {
        // The progress timer drives updateProgress, which keeps the countdown label current.
        startProgressTimer();
        backButton.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
        startButton.setVisibility(GONE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText("");
        errorText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        totalTimeText.setVisibility(View.GONE);
        muteButton.setVisibility(videoCanMute ? View.VISIBLE : View.GONE);
        fullscreenButton.setVisibility(GONE);

        thumbImage.setVisibility(GONE);
        videoTimeText.setVisibility(VISIBLE);
        titleText.setVisibility(GONE);
        maskView.setVisibility(GONE);

        miniProgress.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_pause_btn);
    }

    @Override
    protected void onNeedConfirm() {
        // Shows the mask with the not-on-Wi-Fi text and the confirm button, and hides the start
        // button, thumbnail and both labels.
        bottomVisibility = View.INVISIBLE;
        maskView.setVisibility(View.VISIBLE);
        backButton.setVisibility(GONE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText(R.string.tips_not_wifi);
        errorText.setVisibility(View.VISIBLE);
        confirmOkButton.setVisibility(View.VISIBLE);
        currentTimeText.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        totalTimeText.setVisibility(View.GONE);
        muteButton.setVisibility(GONE);
        fullscreenButton.setVisibility(View.GONE);

        startButton.setVisibility(GONE);
        thumbImage.setVisibility(GONE);
        videoTimeText.setVisibility(GONE);
        titleText.setVisibility(GONE);

        videoTimeText.setVisibility(GONE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true sends every touch to this view instead of its children.
        return true;
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    protected synchronized void setSurfaceSize(final int width, final int availableHeight) {
        // The width and height arguments are not used; the size comes only from the screen, the
        // item margin and fullscreen.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) surfaceContainer.getLayoutParams();
        if (fullscreen) {
            // In fullscreen a video wider than tall swaps the screen dimensions, so width takes
            // screenHeight and height takes screenWidth.
            lp.width = videoWidth > videoHeight ? screenHeight : screenWidth;
            lp.height = videoWidth > videoHeight ? screenWidth : screenHeight;
        } else {
            // Inline size is the item width at 16:9: with screenWidth 1080 and itemMargin 40, that
            // gives 1040 by 585.
            lp.width = screenWidth - itemMargin;
            lp.height = (int) (lp.width * 9.0f / 16);
        }
        surfaceContainer.setLayoutParams(lp);
        layoutVideo(lp.width, lp.height);
    }

    @Override
    protected void layoutVideo(int availableWidth, int availableHeight) {
        // Until the video reports a size greater than zero, the given values pass through to
        // setVideoLayoutSize unchanged.
        if (videoWidth > 0 && videoHeight > 0) {
            if (fullscreen) {
                Activity activity = null;
                if (getContext() instanceof Activity) {
                    activity = (Activity) getContext();
                }
                // Without an Activity context the orientation is taken as 0, which matches none of
                // the landscape constants, so the portrait branch runs.
                int orientation = activity != null ? activity.getRequestedOrientation() : 0;
                // 横屏方向
                boolean landscape = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
                if (!landscape) {
                    // Portrait fills the screen width and keeps the aspect ratio: a 1920 by 1080
                    // video at screenWidth 1080 gets height 607.
                    availableWidth = screenWidth;
                    availableHeight = videoHeight * availableWidth / videoWidth;
                } else {
                    // Landscape first fits the height to screenWidth and then clamps the width to
                    // screenHeight. A 1920 by 1080 video on a 1080 by 1920 screen gets scaledWidth
                    // 1920, which does not exceed 1920, so it uses 1920 by 1080.
                    availableHeight = screenWidth;
                    int scaledWidth = availableHeight * videoWidth / videoHeight;
                    availableWidth = screenHeight;
                    if (scaledWidth > availableWidth) {
                        availableHeight = videoHeight * availableWidth / videoWidth;
                    } else {
                        availableWidth = scaledWidth;
                    }
                }
            } else {
                int itemWidth = screenWidth - itemMargin;
                // Inline, computeVideoSize fits the video into the item-width 16:9 box.
                Point point = computeVideoSize(itemWidth, (int) (itemWidth * 9.0f / 16));
                availableWidth = point.x;
                availableHeight = point.y;
            }
        }
        setVideoLayoutSize(availableWidth, availableHeight);
    }

    @Override
    public void enterFullscreen() {
        super.enterFullscreen();
        // The back button is shown only after the base has entered fullscreen.
        backButton.setVisibility(VISIBLE);
    }

    @Override
    public void setVideo(ImageItem videoInfo) {
        super.setVideo(videoInfo);
    }

    @Override
    public void hideController() {
    }

    @Override
    protected void onVideoChanged() {
        super.onVideoChanged();
        if (videoInfo != null){
            // Reports the new video to listeners as a Range with code 3 and the item position.
            EventBus.getDefault().post(new Range(3, videoInfo.getPosition()));
        }
    }
}
