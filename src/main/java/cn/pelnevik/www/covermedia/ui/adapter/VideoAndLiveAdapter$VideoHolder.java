/*
 * Declares the views of a video row on an abstract NewsListHolder, plus an abstract confirm.
 * Subclasses supply confirm, and the binding class calls it when video_confirm_ok_btn is clicked.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.ListVideoView;

import com.aheading.news.langzhong.R;

public abstract class VideoAndLiveAdapter$VideoHolder extends NewsListHolder {
    @BindView(R.id.video_time_tv)
    TextView mTimeTv;
    @BindView(R.id.video_count_tv)
    TextView mCountTv;
    @BindView(R.id.video_player)
    ListVideoView mVideoPlayer;
    @BindView(R.id.video_title_tv)
    TextView mTitleTv;
    @BindView(R.id.video_mask_in_list)
    View mMask;
    @BindView(R.id.confirm_container)
    ViewGroup mConfirmContainer;
    @BindView(R.id.media_info_container)
    ViewGroup mInfoContainer;

    protected VideoAndLiveAdapter$VideoHolder() {
        // Hands null for both NewsListHolder constructor arguments; the views are set only by the
        // binding class.
        super(null, null);
    }

    @OnClick(R.id.video_confirm_ok_btn)
    public abstract void confirm();
}
