/*
 * Full-screen activity that plays one video. The start method puts the path in the intent, and
 * initViews hands it to a new VideoPlayAppFragment placed in the ll_root container.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.common.base.BaseActivity;
import app.res2.LayoutRes;
import app.res2.ViewIds;

/**
 * 视频播放
 */
public class VideoPlayAppActivity extends BaseActivity {
    @BindView(2089)
    public LinearLayout mRootLL;

    public static void start(Context context, String videoPath){
        Intent intent = new Intent(context, VideoPlayAppActivity.class);
        intent.putExtra("video_path", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.com_activity_video_play_app;
    }

    /**
     * requestWindowFeature only takes effect if called before the content view is set; the
     * full-screen flag hides the status bar.
     */
    @Override
    protected void initParams() {
        // 隐藏标题栏的文字
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initViews() {
        String videoPath;
        VideoPlayAppFragment mVideoAppFragment = new VideoPlayAppFragment();
        // A missing intent or empty path leaves the fragment without a path, but it is still
        // added.
        if (null != getIntent()) {
            videoPath = getIntent().getStringExtra("video_path");
            if(!TextUtils.isEmpty(videoPath)) {
                mVideoAppFragment.setVideoPath(videoPath);
            }
        }

        // The fragment is added, not replaced, into ll_root, the same container the binding class
        // binds as mRootLL.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ViewIds.ll_root, mVideoAppFragment);
        transaction.commit();
    }
}
