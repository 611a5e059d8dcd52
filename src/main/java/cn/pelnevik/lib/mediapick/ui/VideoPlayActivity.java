/*
 * Plays a single media file, given by its path, in a fullscreen window, and shows an audio icon
 * for audio files. start passes the path and flag as extras, and initViews hands them to
 * VideoPreviewView. onPause and onResume pause and resume playback, and the back or close action
 * releases the player.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.mediapick.LayoutIds;
import cn.pelnevik.lib.mediapick.ResourceIds;
import cn.pelnevik.lib.mediapick.ui.video.VideoPreviewView;
import app.common.base.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    @BindView(1087)
    public VideoPreviewView mVideoPlayView;

    private String videoPath = "";
    private boolean audioFlag = false;

    public static void start(Context context, String videoPath, boolean audioFlag) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("audio_flag", audioFlag);
        context.startActivity(intent);
    }

    private void stopVideo() {
        if (mVideoPlayView != null) {
            mVideoPlayView.release();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_video_play;
    }

    @Override
    protected void initParams() {
        // Removes the title and sets fullscreen flags. requestWindowFeature only takes effect if
        // it is called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // If the extra is missing, getStringExtra returns null, which replaces the "" default.
        videoPath = getIntent().getStringExtra("video_path");
        audioFlag = getIntent().getBooleanExtra("audio_flag", false);
        mVideoPlayView.setVideoPath(videoPath);
        if (audioFlag) {
            mVideoPlayView.showAudioIcon();
        }
    }

    @Override
    public void onBackPressed() {
        // The player is released after super.onBackPressed starts finishing the activity.
        // stopVideo's null check covers the case where the field was cleared by unbind.
        super.onBackPressed();
        stopVideo();
    }

    @OnClick(955)
    void onClick(View view) {
        // Only the close button is bound to this handler, and the id check ignores any other view.
        if (view.getId() == ResourceIds.iv_close) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayView.resume();
    }
}
