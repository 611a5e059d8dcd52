/*
 * Hosts a two-page video detail screen: a pager whose page 0 is a video list fragment and whose
 * page 1 is an info fragment for the currently selected video. The static builders pack the source
 * entity and starting video into the intent and post EventBus events. initParams reads those
 * extras back, and initViews relies on those fields to build the adapter. The private adapter both
 * supplies the pages and receives callbacks from the list fragment and video view. Each newly
 * selected video updates the current video, pager scrolling, the info page, the comment popup and
 * the share popup.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.NewsDetailMorePop;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.event.ExitVideoDetailEvent;
import cn.pelnevik.www.covermedia.event.GoVideoDetailEvent;
import cn.pelnevik.www.covermedia.helper.ArticleShareHelper;
import cn.pelnevik.www.covermedia.callback.Refreshable;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;
import cn.pelnevik.www.covermedia.ui.fragment.VideoDetailInfoFragment;
import cn.pelnevik.www.covermedia.ui.fragment.VideoDetailListFragment;
import cn.pelnevik.www.covermedia.ui.view.VideoDetailCommentPopupWindow;
import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.DetailVideoView;
import cn.pelnevik.www.covermedia.util.ArticleReportUtil;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.social.callback.ShareDataProvider;
import app.common.manager.ActivityStack;
import app.common.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.video_view_pager)
    CoverViewPager vp;

    /**
     * Created in initViews only when a video extra is present; it also holds the currently
     * selected video that getVideo returns.
     */
    VideoDetailActivity.VideoDetailPagerAdapter adapter;
    /**
     * Starting video from the intent; the adapter keeps its own reference, which changes on each
     * selection.
     */
    VideoEntity video;
    /**
     * Rebuilt by showCommentPopup on every selection and null until the first one, which is why
     * onCommentClick checks it.
     */
    VideoDetailCommentPopupWindow commentPopup;
    NewsDetailMorePop morePop;
    DetailFromWhereEntity fromWhere;
    /**
     * initParams overwrites this initializer with the intent extra, which defaults to false; it is
     * cleared after the first successful auto-show.
     */
    private boolean autoOpenComment = true;

    public static Intent createIntent(Context context, VideoEntity video, DetailFromWhereEntity entity) {
        // An existing detail page already showing this video is closed before opening a new one
        if (context instanceof FlashActivity || !(context instanceof BaseActivity)) {
            VideoDetailActivity activity = (VideoDetailActivity) ActivityStack.getInstance().findActivity(VideoDetailActivity.class);
            // Compares against the running page's current adapter video, not its starting one.
            if (activity != null && video != null && video.equals(activity.getVideo())) {
                // The running page handles this in onEventMainThread and finishes.
                EventBus.getDefault().post(new ExitVideoDetailEvent());
            }
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("from", entity);
        intent.putExtra("default_data", video);
        // Posted each time an intent is built, before the caller starts it.
        EventBus.getDefault().post(new GoVideoDetailEvent());
        return intent;
    }

    /**
     * Same as createIntent, but the extra decides whether the comment popup opens by itself on the
     * first selected video.
     */
    public static Intent buildIntentWithDialog(Context context, VideoEntity video, DetailFromWhereEntity entity, boolean openDialog) {
        if (context instanceof FlashActivity || !(context instanceof BaseActivity)) {
            VideoDetailActivity activity = (VideoDetailActivity) ActivityStack.getInstance().findActivity(VideoDetailActivity.class);
            if (activity != null && video != null && video.equals(activity.getVideo())) {
                EventBus.getDefault().post(new ExitVideoDetailEvent());
            }
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("from", entity);
        intent.putExtra("default_data", video);
        // Read back in initParams; intents from createIntent lack this extra, so auto-open stays
        // false for them.
        intent.putExtra("BUNDLE_DEFAULT_OPEN_DIALOG", openDialog);
        EventBus.getDefault().post(new GoVideoDetailEvent());
        return intent;
    }

    public static void start(Context context, VideoEntity video, DetailFromWhereEntity entity) {
        Intent intent = createIntent(context, video, entity);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void onBackPressed() {
        // On page 0 the list fragment may consume the press first; page 1 only returns to the
        // list.
        switch (vp.getCurrentItem()) {
            case 0:
                if (((VideoDetailListFragment) adapter.listFragment).handleBackPressed()) {
                    return;
                }
                break;
            case 1:
                vp.setCurrentItem(0);
                return;
        }
        ((VideoDetailListFragment) adapter.listFragment).startPlayback();
        super.onBackPressed();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape and portrait leave the pager visibility unchanged.
        switch (newConfig.orientation) {
            //横屏隐藏页面
            case Configuration.ORIENTATION_LANDSCAPE:
                vp.setVisibility(View.GONE);
                break;
            //竖屏显示页面
            case Configuration.ORIENTATION_PORTRAIT:
                vp.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitVideoDetailEvent event) {
        // On Lollipop and later finishAfterTransition plays the return transition, which defaults
        // to the slide enter transition set in initViews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Keys match the ones the static builders write.
        fromWhere = (DetailFromWhereEntity) getIntent().getSerializableExtra("from");
        video = (VideoEntity) getIntent().getSerializableExtra("default_data");
        // A missing extra gives false, so auto-open is on only for buildIntentWithDialog with
        // openDialog true.
        autoOpenComment = getIntent().getBooleanExtra("BUNDLE_DEFAULT_OPEN_DIALOG", false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Without a video the screen closes at once, before the adapter, flags and transition are
        // set up.
        if (video == null) {
            ToastUtils.showToast(this, "无效的视频数据");
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adapter = new VideoDetailPagerAdapter(getSupportFragmentManager(), video);
        vp.setAdapter(adapter);
        ArticleReportUtil.fetchAllTips(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The bottom slide targets only the pager, not the rest of the window.
            Slide slideTransition = new Slide(Gravity.BOTTOM);
            slideTransition.addTarget(R.id.video_view_pager);
            getWindow().setEnterTransition(slideTransition);
        }
    }

    @Override
    protected void setStatusBarColor(int colorId) {
        // colorId is ignored; the bar is always black with light mode turned off.
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setColor(this, Color.BLACK);

    }

    /**
     * Supplies the two pages and also acts as the listener for selection, video view and refresh
     * callbacks, so the fragments it creates call back into it.
     */
    private class VideoDetailPagerAdapter extends FragmentPagerAdapter implements VideoDetailListFragment.OnVideoSelectListener, DetailVideoView.VideoDetailCallback, Refreshable {

        BaseFragment listFragment;
        BaseFragment detailFragment;
        VideoEntity video;

        VideoDetailPagerAdapter(FragmentManager fm, VideoEntity video) {
            super(fm);
            this.video = video;
            // Both fragments start with the same video; the list receives this adapter for two
            // callback parameters plus the source entity.
            listFragment = VideoDetailListFragment.newInstance(video, this, this, fromWhere);
            detailFragment = VideoDetailInfoFragment.newInstance(video, this);
        }

        // Page 0 is the video list, page 1 the video info
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return listFragment;
                case 1:
                    return detailFragment;
            }
            // Not reached while getCount() returns 2.
            return null;
        }

        // Page count
        @Override
        public int getCount() {
            return 2;
        }

        public VideoEntity getVideo() {
            return video;
        }

        @Override
        public void onCommentClick() {
            if (commentPopup != null) {
                commentPopup.show(getSupportFragmentManager(), "video_comment");
            }
        }

        @Override
        public void onVideoSelected(VideoEntity entity) {
            if (entity == null) {
                return;
            }
            // Updates the adapter's current video, which getVideo and the builders' duplicate
            // check read.
            video = entity;
            // Swiping to page 1 is allowed only if the source has a second page and the video has
            // something to show there: ads need a detail link, other videos need info. For
            // example, an ad without a detail link keeps the pager on the list even when
            // hasSecondPage is true.
            vp.setCanScroll(fromWhere.hasSecondPage() && (video.isAd() ? video.has_detail_link() : video.hasInfo()));
            ((VideoDetailInfoFragment) detailFragment).bindEntity(entity);
            // Both popups are rebuilt on each selection so they carry the new video's ids and
            // share data.
            showCommentPopup(entity);
            showMorePop(entity);
        }

        @Override
        public void onPlayClick(VideoEntity entity) {

        }

        @Override
        public void onOpenLink() {
            // Uses the scroll flag set in onVideoSelected, so a video with no second page stays on
            // the list.
            if (vp.isCanScroll()) {
                vp.setCurrentItem(1);
            }
        }

        @Override
        public void refresh() {
            // Refresh goes through the back logic: page 1 returns to the list, and page 0 may
            // leave the screen.
            VideoDetailActivity.this.onBackPressed();
        }

        @Override
        public void onShareClick() {
            if (morePop != null) {
                morePop.show();
            }
        }
    }

    private void showCommentPopup(VideoEntity entity) {
        // The popup is keyed by the id for the video's parent type and replaces any previous one.
        commentPopup = new VideoDetailCommentPopupWindow(entity.getId(entity.getParentType()), entity.getParentType(), true, entity.getImg_url());
        commentPopup.setVideoId(entity.getVideo_id());
        // Auto-open happens at most once, because the flag clears only after a show. If the video
        // disallows operations or comments, the flag stays set and the next selected video tries
        // again.
        if (autoOpenComment) {
            if (!entity.isCan_ope()) {
                return;
            }
            if (!entity.isCan_comment()) {
                ToastUtils.showToast(VideoDetailActivity.this, "该新闻禁止评论");
                return;
            }
            commentPopup.show(getSupportFragmentManager(), "video_comment");
            autoOpenComment = false;
        }
    }

    private void showMorePop(VideoEntity entity) {
        // A fresh popup is built per selection; onShareClick shows whichever was built last.
        morePop = new NewsDetailMorePop(VideoDetailActivity.this);
        ArticleShareHelper helper = new ArticleShareHelper(VideoDetailActivity.this, entity.getSocialShareEntity(), new ShareDataProvider() {
            @Override
            public void onShareStart() {

            }

            @Override
            public SocialShareEntity getShareEntity() {

                return null;
            }
        });
        morePop.setShareListener(helper);
        morePop.setAnchorView(getWindow().getDecorView());
        morePop.setTextFontVisible(false);
        // Post sharing shows only for a positive news id; 0 or a negative id hides it.
        if (entity.getNews_id() > 0) {
            morePop.setPostShareVisible(true);
        } else {
            morePop.setPostShareVisible(false);
        }
        morePop.setScreenShotEnabled(entity.isScreen_shot_switch());
        morePop.setNightMode(true);
    }

    /**
     * May differ from the starting video after a selection; the builders' duplicate check calls
     * this on the running page.
     */
    VideoEntity getVideo() {
        return adapter.getVideo();
    }
}
