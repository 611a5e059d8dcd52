/*
 * Detail page for a video story: it plays the story's video, records when playback starts and when
 * it completes, and reacts to story-detail and current-video events from EventBus. A detail event
 * with code 6 supplies the NewsDetail. refreshItems then sets the player's source and title and
 * starts the page's controllers through onViewReady. Current-video events stop playback or adjust
 * the praise count. The player controller is built in onViewCreated, before any detail arrives.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.fuction.player.ctrl.ControllerBuilder;
import cn.pelnevik.fuction.player.ctrl.SinglePlayerController;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsDetail;
import cn.pelnevik.www.covermedia.event.CurrentVideoEvent;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.record.ProvinceRecordManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.NewsDetailFragmentLinearLayout;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager.PlayerManager;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.NormalVideoView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.StreamSource;

import com.aheading.news.langzhong.R;

import app.social.core.LoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailFragment extends GenericDetailFragment {

    @BindView(R.id.root)
    NewsDetailFragmentLinearLayout mRoot;

    @BindView(R.id.videoPlayer)
    NormalVideoView mVideoPlayer;

    @BindView(R.id.player_mask)
    View mMask;

    @BindView(R.id.confirm_container)
    ViewGroup mConfirmContainer;

    /**
     * Needs both a loaded detail and a bound player; without either, nothing happens and the
     * controllers are not started.
     */
    private void playVideo(){
        if(newsDetail!=null&& mVideoPlayer !=null) {
            mVideoPlayer.setVideoInfo(new StreamSource(newsDetail.news_id,newsDetail.video_url));
            mVideoPlayer.setTitle(newsDetail.news_title);
            if(isVisible()) {
                // Announces this video as current with code 6 and source -1001, but only while the
                // fragment is visible.
                org.greenrobot.eventbus.EventBus.getDefault().post(new CurrentVideoEvent(6, newsDetail.news_id, -1001));
            }
            onViewReady();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        if (newsItem != null){
            // The user is identified by mobile number, falling back to the user id as text when
            // the mobile is empty, and to "" when no one is logged in; for example, a login with
            // no mobile and user id 42 gives "42".
            BaseLoginResultEntity loginResultEntity = LoginManager.getInstance().getLoginResult();
            String userInfo = loginResultEntity == null ? "" : loginResultEntity.getMobile();
            if (TextUtils.isEmpty(userInfo)){
                userInfo = loginResultEntity == null ? "" : (loginResultEntity.getUser_id()+"");
            }
            // Reported with 0 when the view is created; the completion callback below reports the
            // same story with 1.
            ProvinceRecordManager.newsVideoPlay(userInfo,newsItem.getNews_id()+"",
                    newsItem.getNews_title(),newsItem.getVideo_time(),0);
        }
        mVideoPlayer.setCompleteCallBack(() -> {
            if (newsItem != null){
                BaseLoginResultEntity loginResultEntity = LoginManager.getInstance().getLoginResult();
                String userInfo = loginResultEntity == null ? "" : loginResultEntity.getMobile();
                if (TextUtils.isEmpty(userInfo)){
                    userInfo = loginResultEntity == null ? "" : (loginResultEntity.getUser_id()+"");
                }
                ProvinceRecordManager.newsVideoPlay(userInfo,newsItem.getNews_id()+"",
                        newsItem.getNews_title(),newsItem.getVideo_time(),1);
            }
        });
        // The root layout is given the player, and the builder attaches a SinglePlayerController,
        // with list play enabled, to the view with id videoPlayer in this fragment.
        mRoot.setVideoView(mVideoPlayer);
        ControllerBuilder builder = ControllerBuilder.newBuilder();
        builder.setControllerClass(SinglePlayerController.class);
        builder.setPlayerResId(R.id.videoPlayer);
        builder.setListPlayEnabled(true);
        builder.build(this);
    }

    /** The story's video is set: the page's controller starts it (controllers never start on their own). */
    @Override
    protected void onViewReady() {
        startControllers();
    }

    @OnClick(R.id.video_detail_back)
    public void back() {
        activity.onBackPressed();
    }

    @Override
    protected void refreshItems() {
        // The parent's refresh runs first, then the video is loaded from the updated newsDetail
        // and started.
        super.refreshItems();
        playVideo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_video_news_detail;
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.VIDEO_FULL;
    }

    @Override
    protected void loginCheck() {
        ScoreTaskManager.getInstance().onVideoDetail();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsDetailEvent event) {
        // Code 6 carries a NewsDetail, which is taken only if it is non-null and its id matches
        // the activity's current story; details for any other story are dropped.
        if (event.event_code==6){
            if (event.data==null){
                return;
            }
            if (activity.getNewsItem().getNews_id()!=((NewsDetail) event.data).news_id){
                return;
            }
            newsDetail= (NewsDetail) event.data;
        }else if (newsDetail==null){
            showError(!TextUtils.isEmpty(event.msg)?event.msg : "");
        }
        // Code 5 returns here, after the error check, with no refresh.
        if (event.event_code==5){
            return;
        }
        // The refresh runs on the UI thread and is skipped if the activity is finishing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    logLoadUi();
                    refreshItems();
                    activity.setNewsDetail(newsDetail);
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CurrentVideoEvent event) {
        if (event != null && newsDetail != null) {
            // Nothing happens while the player manager reports this page's video URL as playing.
            if (!PlayerManager.getInstance().isPlaying(newsDetail.video_url)) {
                switch (event.event_code) {
                    case 2:
                        mVideoPlayer.stopPlay();
                        break;
                    case 8:
                        // events posted by this page itself are ignored
                        if (event.getFrom() == -1001){
                            return;
                        }
                        // Codes 8 and 9 set or clear the praise flag and move the count by one,
                        // then pass the info to the adapter; for example, a count of 3 becomes 4
                        // on code 8.
                        dynamicInfo.is_praise = true;
                        dynamicInfo.praise_count = dynamicInfo.praise_count + 1;
                        adapter.addShareInfo(newsDetail,dynamicInfo);
                        break;
                    case 9:
                        if (event.getFrom() == -1001){
                            return;
                        }
                        dynamicInfo.is_praise = false;
                        dynamicInfo.praise_count = dynamicInfo.praise_count - 1;
                        adapter.addShareInfo(newsDetail,dynamicInfo);
                        break;
                }
            }
        }
    }

    @Override
    protected void updateToolBar(boolean first) {
        // The parent's toolbar update runs first, then the toolbar layout is hidden on this page.
        super.updateToolBar(first);
        if(toolBarLayout!=null) {
            toolBarLayout.setVisibility(View.GONE);
        }
    }

}
