/*
 * A player view for ad videos, built on BasePlayerView. It turns off the wifi confirmation,
 * stretches the surface to fill its container, and leaves every state and controller callback
 * empty. The one control is a mute switch. Its state is stored in a boolean preference that
 * defaults to true, meaning muted; playVideoUrl applies it when playback starts and each tap flips
 * it.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnevik.www.covermedia.util.PreferenceUtils;

import com.aheading.news.langzhong.R;

import com.google.android.exoplayer2.ExoPlaybackException;
import app.player.view.BasePlayerView;

public class AdVideoView extends BasePlayerView {
    ImageView muteSwitch;

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void loadAttributes(AttributeSet attrs) {
        super.loadAttributes(attrs);
        // Runs after the base reads attributes, so false overrides whatever value they set.
        needWifiConfirm = false;
    }

    @Override
    protected void layoutVideo(int videoWidth, int videoHeight) {
        if (videoSurface == null) return;
        // The video dimensions are ignored. The surface is always sized to MATCH_PARENT in both
        // directions and centred.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoSurface.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.gravity = Gravity.CENTER;
        videoSurface.setLayoutParams(params);
        videoSurface.requestLayout();
    }

    @Override
    protected void setSurfaceSize(int videoWidth, int videoHeight) {
        // The cast needs the container to have RelativeLayout params. They are edited in place,
        // with no setLayoutParams call.
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) surfaceContainer.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onVideoSizeChanged(int videoWidth, int videoHeight, float pixelWidthHeightRatio, int unappliedRotationDegrees, View.OnLayoutChangeListener onLayoutChangeListener) {

    }

    @Override
    protected void showControllerIfNeeded(boolean show) {

    }

    @Override
    protected void initView(AttributeSet attrs) {
        super.initView(attrs);
        muteSwitch = (ImageView) findViewById(R.id.ad_video_mute_switch);
        muteSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored state, defaulting to true, switches the player to the opposite
                // state, saves that opposite, and then redraws the icon from the saved value. Any
                // exception is printed and the click is dropped.
                try {
                    boolean muteStatus = PreferenceUtils.getBooleanPrefWithDefault(
                            getContext(),
                            getContext().getString(R.string.preference_ad_video_mute_status),
                            true
                    );
                    if (muteStatus) {
                        unmute(false);
                    } else {
                        mute();
                    }

                    PreferenceUtils.putBooleanPref(
                            getContext(),
                            getContext().getString(R.string.preference_ad_video_mute_status),
                            !muteStatus);
                    refreshMuteIcon();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The container is made non-clickable after super.initView, so it does not take clicks
        // itself.
        playerContainer.setClickable(false);
    }

    /**
     * Like the other empty overrides here, this makes the ad view do nothing on state, error and
     * controller callbacks.
     */
    @Override
    public void setPlayStateWithError(int state, ExoPlaybackException e) {

    }

    @Override
    public void refreshController() {

    }

    @Override
    protected void onReset() {

    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void onError(ExoPlaybackException error) {

    }

    @Override
    protected void onStopped() {

    }

    @Override
    protected void onPlay() {

    }

    @Override
    protected void onNeedConfirm() {

    }

    private void refreshMuteIcon() {

        // The icon follows the stored preference, not the player, so it must be called after the
        // preference is written.
        boolean muteStatus = PreferenceUtils.getBooleanPrefWithDefault(
                getContext(),
                getContext().getString(R.string.preference_ad_video_mute_status),
                true
        );
        muteSwitch.setImageResource(muteStatus ?
                R.mipmap.ic_ad_video_mute_on : R.mipmap.ic_ad_video_mute_off);

        setMuted(false);
    }

    /**
     * The order is: load a single stream with id 1L, togglePlay, then apply the stored mute state
     * and refresh the icon. The stored value defaults to true, so a first play starts muted.
     */
    public void playVideoUrl(String mp4Url) {
        super.playSingle(new StreamSource(1L, mp4Url));
        boolean muteStatus = PreferenceUtils.getBooleanPrefWithDefault(
                getContext(),
                getContext().getString(R.string.preference_ad_video_mute_status),
                true
        );

        togglePlay();

        if (muteStatus) {
            mute();
        } else {
            unmute(false);
        }

        refreshMuteIcon();
    }

    @Override
    protected int getControllerLayoutId() {
        return R.layout.vw_ad_video_layout;
    }
}
