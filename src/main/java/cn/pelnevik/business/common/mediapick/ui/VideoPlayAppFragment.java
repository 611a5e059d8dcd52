/*
 * Full-screen fragment that plays one video through a VideoPlayView and ties playback to its own
 * lifecycle: pause on onPause, resume on onResume, release on onDestroy. The path must be set
 * through setVideoPath before initViews runs. The close button finishes the host activity.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;
import app.res2.LayoutRes;
import app.res2.R2;
import app.res2.ViewIds;

/**
 * description: 视频播放
 */

public class VideoPlayAppFragment extends BaseFragment {

    /**
     * Assigned by the generated binding before initViews is called.
     */
    @BindView(R2.id.video_play_view)
    public VideoPlayView mVideoPlayView;
    protected String videoPath;

    @Override
    public void initViews(View view) {
        // With an empty or null path no source is set, so the player stays blank.
        if(!TextUtils.isEmpty(videoPath)){
            mVideoPlayView.setVideoPath(videoPath);
        }
    }

    /**
     * Only stores the path; it takes effect when initViews runs, so calling it later does not
     * change the playing video.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing nulls the player's VideoView, so no playback call may reach it after this.
        mVideoPlayView.release();
    }

    @OnClick(R2.id.iv_close)
    void onClick(View view) {
        // Finishes the whole host activity, not just this fragment.
        if (view.getId() == ViewIds.iv_close) {
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayView.pausePlayback();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayView.resumePlayback();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.com_fragment_vedio_play_app;
    }
}
