/*
 * Plays a VR item on top of GenericDetailFragment. refreshItems loads the item's video, or its
 * image when there is no video url, into a CoverVrPlayerView and starts VR. The lifecycle
 * callbacks pause, resume, destroy and release that player, and the toolbar is kept hidden.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.CoverVrPlayerView;

import com.aheading.news.langzhong.R;

public class VrVideoDetailFragment extends GenericDetailFragment {

    @BindView(R.id.vr_view)
    CoverVrPlayerView mVrView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_vr_video_news_detail;
    }

    @Override
    protected void refreshItems() {
        super.refreshItems();
        // An empty video_url selects image mode, which also passes img_video and starts VR with
        // false; otherwise the video url is played and VR starts with true.
        if (TextUtils.isEmpty(newsDetail.video_url)) {
            mVrView.setDataSource(newsDetail.img_url, true, 10001, false,
                    newsDetail.news_title, newsDetail.img_video);
            mVrView.startVr(getActivity(),false);
        }else {
            mVrView.setDataSource(newsDetail.video_url, true, 10000, false,
                    newsDetail.news_title);
            mVrView.startVr(getActivity(),true);
        }
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.VIDEO_FULL;
    }

    @Override
    public void onDestroyView() {
        // The player is released and stopped, then the field is nulled. Later calls to onPause,
        // onResume and onConfigurationChanged then skip it through their null checks.
        if (mVrView != null) {
            mVrView.release();
            mVrView.stopVr();
            mVrView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mVrView != null) {
            // While the view is bound, each configuration change calls destroyVr on the player.
            mVrView.destroyVr(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVrView != null) {
            mVrView.pausePlayback();
        }
    }

    @Override
    protected void updateToolBar(boolean enable) {
        super.updateToolBar(enable);
        // The base class updates the toolbar first, then it is always hidden here; the null check
        // covers a toolbar that is not set.
        if(toolBarLayout !=null){
            toolBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVrView != null) {
            // The player resumes or starts each time the fragment resumes, the counterpart of
            // pausePlayback in onPause.
            mVrView.resumeOrStart();
        }
    }

}
