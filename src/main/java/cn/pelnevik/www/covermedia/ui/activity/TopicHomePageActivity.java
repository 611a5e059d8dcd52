/*
 * Shows one topic's home page. It reads the topic id from the launching intent and builds two list
 * fragments in a view pager under a scrollable header. When a fragment reports the loaded
 * TopicHomePageEntity through onTopicHomeLoaded, it fills the header, vote panel, follow buttons
 * and activity bar. The header's scroll position moves the floating title bar, allows
 * swipe-to-refresh only at the top, and hides or shows the publish button; list scrolls from the
 * fragments move the same button. homePageEntity is the shared state that clicks, follow toggling,
 * voting and follow events read and update. After loads and finished scrolls, a delayed task
 * rebinds the current fragment's exposure helper to its list.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.data.entity.TopicHomePageEntity;
import cn.pelnevik.www.covermedia.event.TopicFollowEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.listener.ListController;
import cn.pelnevik.www.covermedia.listener.ScrollListener;
import cn.pelnevik.www.covermedia.listener.TopicHomeListener;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.TopicHomePagerAdapter;
import cn.pelnevik.www.covermedia.ui.fragment.TopicHomePageFragment;
import cn.pelnevik.www.covermedia.ui.widget.NestViewpager;
import cn.pelnevik.www.covermedia.ui.widget.headviewpager.HeaderViewPager;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ImageUrlUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.bigman.wmzx.customcardview.library.CardView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import app.social.callback.CancelableTask;
import app.social.callback.ShareDataProvider;
import app.social.core.LoginManager;

import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class TopicHomePageActivity extends BaseActivity implements TopicHomeListener, ScrollListener {


    @BindView(R.id.iv_head)
    ImageView headIv;
    @BindView(R.id.tv_empty)
    TextView mEmptyTv;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_left_tab)
    TextView mLeftTabTv;
    @BindView(R.id.tv_right_tab)
    TextView mRightTabTv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.viewpager)
    NestViewpager mViewpager;
    @BindView(R.id.view_back)
    ImageView mBackIv;
    @BindView(R.id.tv_title)
    TextView mTopicTitleTv;
    @BindView(R.id.tv_left_option)
    TextView mVoteLeftOptionTv;
    @BindView(R.id.tv_right_option)
    TextView mVoteRightOptionTv;
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyLL;
    @BindView(R.id.ll_root)
    LinearLayout mRootLL;
    @BindView(R.id.view_title_back)
    View mTitleBackView;
    @BindView(R.id.tv_vote_title)
    TextView mVoteTitleTv;
    @BindView(R.id.ll_vote_root)
    LinearLayout mVoteRootLL;
    @BindView(R.id.tv_desc)
    TextView mDescTv;
    @BindView(R.id.rl_vote_option)
    RelativeLayout mVoteOptionRL;
    @BindView(R.id.rl_vote_result)
    RelativeLayout mVoteResultRL;
    @BindView(R.id.ll_tab)
    LinearLayout mTabLL;
    @BindView(R.id.view_devider_publish)
    View mPublishDeviderView;
    @BindView(R.id.tv_publish)
    TextView mPublishTv;
    @BindView(R.id.iv_publish)
    ImageView mPublishIv;
    @BindView(R.id.tv_left_option_result)
    TextView mVoteResultLeftOptionTv;
    @BindView(R.id.tv_right_option_result)
    TextView mVoteResultRightOptionTv;
    @BindView(R.id.tv_left_ration_result)
    TextView mVoteResultLeftRationTv;
    @BindView(R.id.tv_right_ration_result)
    TextView mVoteResultRightRationTv;
    @BindView(R.id.iv_focus_topic)
    ImageView mFocusTopicIv;
    @BindView(R.id.iv_float_focus_topic)
    ImageView mFloatFocusTopicIv;
    @BindView(R.id.iv_more)
    ImageView mMoreIv;
    @BindView(R.id.iv_image)
    ImageView mImageIv;
    @BindView(R.id.rl_topic_item_root)
    RelativeLayout topicItemRootRL;
    @BindView(R.id.rl_title)
    RelativeLayout mTitleRL;
    @BindView(R.id.tv_float_topic_title)
    TextView mFloatTopicTitle;
    @BindView(R.id.view_devider_switch_item)
    View deviderView;
    @BindView(R.id.fl_content)
    FrameLayout mContentFL;
    @BindView(R.id.cardView_activity)
    CardView activityBarCardView;
    @BindView(R.id.scroll_view)
    HeaderViewPager mScrollView;
    @BindView(R.id.ll_activity)
    LinearLayout activityBarLL;



    /**
     * Comes from the "topic_id" intent extra; 0 means the extra is missing, and the page closes in
     * initViews.
     */
    private long topicId;
    /**
     * Tracks whether the full-screen progress view is up, so the first load removes it and later
     * loads do not remove it again.
     */
    private boolean loadingShown = false;
    /**
     * Set when the no-network view is shown, so the next load removes that view before deciding
     * whether to show it again.
     */
    private boolean errorShown = false;
    /**
     * Holds the latest non-null load result and stays null until the first one arrives; once it is
     * set, a later null result does not replace it.
     */
    private TopicHomePageEntity homePageEntity;
    /**
     * Holds exactly two fragments after initViewPager; the list index equals both the pager
     * position and the fragment's "type" argument.
     */
    private List<TopicHomePageFragment> fragments = new ArrayList<>();
    /**
     * Pager position of the selected tab, kept in step by onPageSelected and read by the delayed
     * exposure check and applyTheme.
     */
    private int currentTab = 0;


    TopicHomePagerAdapter pagerAdapter;
    /**
     * Mirrors the last setFloatTitleVisible call so showEmptyState can pick the back icon that
     * matches the title bar.
     */
    private boolean floatTitleShown = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_homepage;
    }

    /**
     * Calls onBackPressed4 on both fragments before the default back handling finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        Logger.logInfo("jdoe","onBackPressed");
        for (TopicHomePageFragment fragment : fragments) {
            fragment.onBackPressed4();
        }
        super.onBackPressed();
    }

    /**
     * One handler for every bound clickable view; the two vote buttons, the publish button and the
     * activity bar read homePageEntity, so they expect a load to have finished.
     */
    @OnClick({R.id.view_back, R.id.iv_focus_topic, R.id.iv_float_focus_topic, R.id.iv_more,
            R.id.tv_left_button, R.id.tv_right_button, R.id.tv_left_tab, R.id.tv_right_tab, R.id.iv_publish, R.id.ll_activity,
            2131297862})
    void onClick(View v) {
        Map<String, Object> params;
        switch (v.getId()) {
            case R.id.iv_focus_topic:
            case R.id.iv_float_focus_topic:
                toggleFollow();
                break;
            case R.id.iv_more:
                //分享
                share();
                break;
            case R.id.tv_left_button:
                // The option id comes from the tag bindVote stored on the option text view, and
                // bindVote sets those tags only when the vote has exactly two items.
                if (homePageEntity.getVote() != null) {
                    submitVote(homePageEntity.getVote().getVote_id(), (Long) mVoteLeftOptionTv.getTag());
                    params = new HashMap<>();
                    params.put("topicId", homePageEntity.getTopic().getTopic_id());
                    params.put("voteContent", homePageEntity.getVote().getVote_items().get(0).getVote_item_title());
                    // The analytics page depends on the channel: channel id 0 records under
                    // PAGE_HOME and any other id under PAGE_MINE_SETTING. Item index 0 is the left
                    // option, in the same order bindVote used.
                    RecordManager.recordWithOps(ChannelSession.getInstance().getChannelId() == 0 ? RecordManager.Where.PAGE_HOME : RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.VOTE_BUTTON_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST, params);
                }
                break;
            case R.id.tv_right_button:
                if(homePageEntity.getVote() != null) {
                    submitVote(homePageEntity.getVote().getVote_id(), (Long) mVoteRightOptionTv.getTag());
                    params = new HashMap<>();
                    params.put("topicId", homePageEntity.getTopic().getTopic_id());
                    // Index 1 is the right option, matching the tag that bindVote put on
                    // mVoteRightOptionTv.
                    params.put("voteContent", homePageEntity.getVote().getVote_items().get(1).getVote_item_title());
                    RecordManager.recordWithOps(ChannelSession.getInstance().getChannelId() == 0 ? RecordManager.Where.PAGE_HOME : RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.VOTE_BUTTON_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST, params);
                }
                break;
            // Tab clicks only move the pager; tab colours and the header's scroll container then
            // follow through onPageSelected.
            case R.id.tv_left_tab:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_right_tab:
                mViewpager.setCurrentItem(1);
                break;

            case R.id.view_back:
                finish();
                break;
            case R.id.iv_publish:
                LoginManager.getInstance().verifyLogin(this, new CancelableTask() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void run() {
                        if(homePageEntity != null) {

                        }
                    }
                });
                // The publish record is written outside the login callback, so logging it does not
                // wait for that callback to run.
                params = new HashMap<>();
                params.put("from", 1);
                params.put("topicId", homePageEntity.getTopic().getTopic_id());
                RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_PUBLISH_BUTTON_IN_TOPIC_CHANNEL, params);
                break;
            // The tap is recorded first. The introduction page opens only when the topic has a
            // non-empty rule, and updateActivityBar hides this bar when the rule is empty.
            case R.id.ll_activity:
                params = new HashMap<>();
                params.put("topicId",homePageEntity.getTopic().getTopic_id());
                RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,RecordManager.Action.CLICK_ACTIVITY_IN_TOPIC_HOMEPAGE,params);
                if(!TextUtils.isEmpty(homePageEntity.getTopic().getRule())){
                    TopicIntroductionActivity.start(this,homePageEntity.getTopic().getRule());
                }
                break;
        }
    }

    /**
     * Builds the share menu from the loaded entity's share info, with screenshot sharing off and
     * post sharing on, so it expects homePageEntity to be set.
     */
    public void share() {
        ShareMenuDialog dialog = new ShareMenuDialog(this);
        dialog.setShareListener(new ShareHelper(TopicHomePageActivity.this, homePageEntity.getShareInfo(), new ShareDataProvider() {
            @Override
            public SocialShareEntity getShareEntity() {
                return null;
            }
            @Override
            public void onShareStart() {}
        }));
        dialog.setScreenShotEnabled(false);
        dialog.setPostShareEnabled(true);
        dialog.show();
    }


    /**
     * Runs after the login check. follow_status 0 means follow, and any other value means
     * unfollow; the analytics "type" is 1 or 0 to match. Only a successful request updates both
     * follow icons and flips the local status, so the next tap does the opposite. A failure leaves
     * status and icons as they were.
     */
    private void toggleFollow() {
        LoginManager.getInstance().checkLoginWithCallback(this, new CancelableTask() {
            @Override
            public void cancel() {}

            @Override
            public void run() {
                if(null != homePageEntity && null != homePageEntity.getTopic()) {
                    if(homePageEntity.getTopic().getFollow_status() == 0) {
                        HashMap<String,Object> params = new HashMap<>();
                        params.put("topicId",homePageEntity.getTopic().getTopic_id());
                        params.put("type",1);
                        RecordManager.recordWithOps(ChannelSession.getInstance().getChannelId()==0?RecordManager.Where.PAGE_HOME:RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.FOLLOW_BUTTON_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST,params);
                        // The follow request and the record use the loaded topic's own id, not the
                        // topicId field from the intent.
                        FollowActions.followTopic(TopicHomePageActivity.this, homePageEntity.getTopic().getTopic_id(),
                                new FollowActions.TopicOperateCallback() {
                                    @Override
                                    public void onFailure() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        mFocusTopicIv.setImageResource(R.mipmap.topic_channel_focus_topic2);
                                        mFloatFocusTopicIv.setImageResource(R.mipmap.topic_channel_focus_topic2);
                                        homePageEntity.getTopic().setFollow_status((byte) 1);
                                    }
                                });
                    } else {
                        HashMap<String,Object> params = new HashMap<>();
                        params.put("topicId",homePageEntity.getTopic().getTopic_id());
                        params.put("type",0);
                        RecordManager.recordWithOps(ChannelSession.getInstance().getChannelId()==0?RecordManager.Where.PAGE_HOME:RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.FOLLOW_BUTTON_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST,params);
                        FollowActions.unfollowTopic(TopicHomePageActivity.this, homePageEntity.getTopic().getTopic_id(),
                                new FollowActions.TopicOperateCallback() {
                                    @Override
                                    public void onFailure() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        mFocusTopicIv.setImageResource(R.mipmap.topic_channel_focus_topic);
                                        mFloatFocusTopicIv.setImageResource(R.mipmap.topic_channel_focus_topic);
                                        homePageEntity.getTopic().setFollow_status((byte) 0);
                                    }
                                });
                    }
                }
            }
        });
    }
    private ListController scrollHelper;

    @Override
    protected void initParams() {
        super.initParams();
    }

    /**
     * The order matters. The loading view appears first, and a missing topic id ends the page
     * before any fragment is built. The pager must exist before initScrollListeners, because that
     * method reads fragments.get(0).
     */
    @Override
    protected void initViews() {
        showLoading(true);
        if (null != getIntent()) {
            topicId = getIntent().getLongExtra("topic_id", 0);
        }
        // A null intent or a missing extra both leave topicId at 0, and finish plus return skips
        // the rest of the setup.
        if (topicId == 0) {
            finish();
            return;
        }
        initViewPager();
        initScrollListeners();
        setFloatTitleVisible(false);
        initSwipeRefresh();
    }

    /**
     * The header starts tied to fragment 0, which matches the pager's initial tab; onPageSelected
     * moves it to the selected fragment later.
     */
    private void initScrollListeners(){
        mScrollView.setCurrentScrollableContainer(fragments.get(0));
        mScrollView.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            // Scroll offset from the previous callback; it is updated on every call, so small
            // steps never add up toward the publish-button threshold.
            int lastScrollY = 0;//最新滚动距离值
            /**
             * @param scrollY 首页滚动的距离
             */
            @Override
            public void onScroll(int scrollY, int h) {
                //锁定标题
                if (scrollY > mFocusTopicIv.getHeight() + DisplayUtils.dpToPxByApp(78f)) {
                    // The threshold is the focus button's height plus the pixel value from
                    // dpToPxByApp(78f). For example, a 120 px button and a 234 px conversion make
                    // the title float once scrollY passes 354.
                    setFloatTitleVisible(true);
                } else {
                    setFloatTitleVisible(false);
                }

                //下拉刷新
                boolean swipeEnable = mSwipeLayout.isEnabled();
                // Pull-to-refresh is allowed only while the header is fully expanded (scrollY 0).
                // The current state is checked first, so setEnabled runs only on a change.
                if (scrollY > 0) {
                    if (swipeEnable) {
                        mSwipeLayout.setEnabled(false);
                    }
                }else{
                    if (!swipeEnable){
                        mSwipeLayout.setEnabled(true);
                    }
                }

                //发布按钮显示和隐藏
                if (Math.abs(scrollY - lastScrollY) > 26) {
                    if (scrollY >= lastScrollY) {
                        if (mPublishIv.getVisibility() == View.VISIBLE) {
                            mPublishIv.setVisibility(View.GONE);
                        }
                    } else {
                        if (mPublishIv.getVisibility() == View.GONE) {
                            mPublishIv.setVisibility(View.VISIBLE);
                        }
                    }
                }
                lastScrollY = scrollY;
            }
        });
        // When the header stops scrolling, the exposure helper is rebound, because whether the
        // header is stuck decides how it attaches to the list.
        mScrollView.setScrollFinishListener(new HeaderViewPager.ScrollFinishListener() {
            @Override
            public void onScrollFinish() {
                Logger.logInfo("jdoe","滚动结束");
                scheduleRecyclerCheck();
            }
        });
    }
    /**
     * Clearing first keeps the list at exactly two fragments. Each fragment gets its type (0 or 1)
     * and the topic id, and reports back to this activity through both callbacks.
     */
    private void initViewPager() {
        fragments.clear();
        for (int i = 0; i < 2; i++) {
            TopicHomePageFragment fragment = new TopicHomePageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putLong("topic_id",topicId);
            fragment.setArguments(bundle);
            fragment.setPageCallback(this);
            fragment.setScrollListener(this);
            fragments.add(fragment);
        }
        pagerAdapter = new TopicHomePagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(pagerAdapter);
        // 设置预初始化页面的个数
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // States 1 and 2 are ViewPager's dragging and settling states. Refresh is turned
                // off during a horizontal drag so the swipe is not read as a pull, and turned back
                // on once the page settles.
                switch (state) {
                    case 1:// 手势滑动.
                        mSwipeLayout.setEnabled(false);
                        break;
                    case 2:// 界面切换.

                        mSwipeLayout.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabColors(position);
                // The header must scroll the list of the tab now shown, or header scrolling would
                // drive the hidden page.
                mScrollView.setCurrentScrollableContainer(fragments.get(position));
                // While the header is not stuck, the new tab's list is reset to its top so it
                // lines up with the expanded header.
                if (!mScrollView.isStickied() && fragments.get(currentTab) != null && fragments.get(currentTab).getRecyclerView() != null) {
                    fragments.get(currentTab).getRecyclerView().scrollToPosition(0);
                }
            }
        });
        updateTabColors(0);
    }

    /**
     * List scrolls use the same 26 px threshold as the header, but per event (dy) rather than
     * since the last call. A positive dy, where content moves up, hides the button, and a negative
     * dy shows it.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (Math.abs(dy) > 26) {
            int visibility = mPublishIv.getVisibility();
            if (dy > 0) {
                if (visibility == View.VISIBLE) {
                    mPublishIv.setVisibility(View.GONE);
                }
            } else {
                if (visibility == View.GONE) {
                    mPublishIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Both fragments may call this, so each step has to tolerate repeats. It returns early once
     * finishing, removes the loading view only once and stops the refresh spinner. A null result
     * after a good one keeps the old data and screen untouched.
     */
    @Override
    public void onTopicHomeLoaded(TopicHomePageEntity entity) {
        if (isFinishing()) {
            return;
        }

        if (loadingShown) {
            showLoading(false);
        }
        if (null != mSwipeLayout && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        if (null != homePageEntity && null == entity) {
            return;
        }
        homePageEntity = entity;
        //无网络，全局提示
        if (errorShown) {
            AuxViewManager.getInstance().removeNoNetworkView(this);
        }
        // The no-network view appears only when the device is offline and nothing came back; this
        // branch returns before the exposure check is scheduled.
        if (!NetworkUtils.isNetworkAvailable(this) && null == entity) {
            errorShown = true;
            AuxViewManager.getInstance().showNoNetworkView(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry refreshes both fragments, and their next report comes back through
                    // this method.
                    if (!EmptyUtils.isListEmpty((List) fragments)) {
                        fragments.get(0).refresh();
                        fragments.get(1).refresh();
                    }
                }
            });
            return;
        } else {
            // A topic_status of 1 shows the empty page even though data arrived. A null result
            // while online also ends on the empty page.
            if (null != entity) {
                bindTopicHeader(entity.getTopic());
                bindVote(entity.getVote());
                updateFloatFollowButton();
                updateActivityBar(entity.getTopic());
                showEmptyState(entity.getTopic_status() == 1);
            } else {
                showEmptyState(true);
            }
        }
        scheduleRecyclerCheck();
    }

    /**
     * Waits 500 ms on the main thread so the current fragment's list can be laid out. When the
     * header is stuck, the list is passed with setRecyclerView; otherwise bindRecyclerView is
     * used. Any exception, such as views that are not ready, is caught and printed, so that check
     * is skipped.
     */
    private void scheduleRecyclerCheck() {
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (fragments.get(currentTab) != null) {
                        scrollHelper = fragments.get(currentTab).getExposureHelper();
                        if(mScrollView.isStickied()){
                            scrollHelper.setRecyclerView(fragments.get(currentTab).getRecyclerView().getRecyclerView());
                        } else {
                            scrollHelper.bindRecyclerView(fragments.get(currentTab).getRecyclerView().getRecyclerView());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Override
    public void onTopicHomeRefresh() {
        // A fragment refresh needs the same delayed rebinding of the exposure helper as a fresh
        // load.
        scheduleRecyclerCheck();
    }

    /**
     * Picks spinner colours by night mode. A pull shows the spinner and reloads both fragments,
     * and onTopicHomeLoaded stops the spinner when a result arrives.
     */
    public void initSwipeRefresh() {
        mSwipeLayout.setEnabled(true);
        mSwipeLayout.setColorSchemeResources(R.color.colorSwipe);
        if (NightModeUtils.isNightMode(this)) {
            mSwipeLayout.setProgressBackgroundColorSchemeResource(R.color.swipe_night);
        } else {
            mSwipeLayout.setProgressBackgroundColorSchemeResource(R.color.swipe_day);
        }
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(!EmptyUtils.isListEmpty(fragments)){
                    mSwipeLayout.setRefreshing(true);
                    fragments.get(0).refresh();
                    fragments.get(1).refresh();
                }
            }
        });
    }

    /**
     * Animates the bar from 0 up to p over 1000 ms; for a left-option ratio of 62, the bar climbs
     * to 62.
     */
    private void animateProgress(final ProgressBar progressBar, int p) {
        ValueAnimator va = ValueAnimator.ofInt(0, p).setDuration(1000);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        // 启动动画
        va.start();
    }
    /**
     * The selected tab gets theme colour b1 and the other tab gets b4; index 0 means the left tab.
     */
    private void updateTabColors(int index) {
        if (index == 0) {
            mLeftTabTv.setTextColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.b1));
            mRightTabTv.setTextColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.b4));
        } else {
            mLeftTabTv.setTextColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.b4));
            mRightTabTv.setTextColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.b1));
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    /**
     * Re-resolves every themed colour from the current theme attributes, including the swipe
     * spinner background and the tab colours for currentTab, so the screen matches after a theme
     * reload.
     */
    private void applyTheme() {
        mRootLL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g5));
        mTitleRL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
        mFloatTopicTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.b2));
        topicItemRootRL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.g3));
        mVoteRootLL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
        mVoteTitleTv.setTextColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.b1));
        mVoteOptionRL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.g4));
        mVoteResultRL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.g4));

        mTabLL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.g3));
        deviderView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.g2));
        mPublishDeviderView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.g2));
        mPublishTv.setTextColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.r1));
        mEmptyTv.setTextColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.g1));
        if (NightModeUtils.isNightMode(this)) {
            mSwipeLayout.setProgressBackgroundColorSchemeResource(R.color.swipe_night);
        } else {
            mSwipeLayout.setProgressBackgroundColorSchemeResource(R.color.swipe_day);
        }
        updateTabColors(currentTab);
    }


    //显示空白页
    private void showEmptyState(boolean isEmpty) {
        int res;
        if (isEmpty) {
            mSwipeLayout.setVisibility(View.GONE);
            mEmptyLL.setVisibility(View.VISIBLE);
            mMoreIv.setVisibility(View.GONE);
            res = R.mipmap.topic_homepage_back;
            mBackIv.setImageResource(res);
            mPublishIv.setVisibility(View.GONE);
        } else {
            mSwipeLayout.setVisibility(View.VISIBLE);
            mEmptyLL.setVisibility(View.GONE);
            mPublishIv.setVisibility(View.VISIBLE);
            mMoreIv.setVisibility(View.VISIBLE);
            if(!floatTitleShown){
                res = R.mipmap.topic_homepage_back2;
                mBackIv.setImageResource(res);
            }else {
                res = R.mipmap.topic_homepage_back;
                mBackIv.setImageResource(res);
            }

        }
    }

    /**
     * Runs on every header scroll event. When visible, the floating title and follow button appear
     * over an opaque g3 background with the back and more icons. When hidden, the background is
     * transparent and the back2 and more2 icons are used.
     */
    private void setFloatTitleVisible(boolean flag) {
        floatTitleShown = flag;
        if (floatTitleShown) {
            mFloatTopicTitle.setVisibility(View.VISIBLE);
            mFloatFocusTopicIv.setVisibility(View.VISIBLE);
            // Refreshes the floating title text and follow icon from homePageEntity each time the
            // bar appears; before the first load this does nothing.
            updateFloatFollowButton();
            mMoreIv.setImageResource(R.mipmap.topic_homepage_more);
            mTitleRL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.g3));
            mBackIv.setImageResource(R.mipmap.topic_homepage_back);
        } else {
            mFloatTopicTitle.setVisibility(View.GONE);
            mFloatFocusTopicIv.setVisibility(View.GONE);
            mMoreIv.setImageResource(R.mipmap.topic_homepage_more2);
            mTitleRL.setBackgroundColor(Color.TRANSPARENT);
            mBackIv.setImageResource(R.mipmap.topic_homepage_back2);
        }

    }

    /**
     * Keeps loadingShown in step with the progress view, so onTopicHomeLoaded knows whether there
     * is one to remove.
     */
    private void showLoading(boolean flag) {
        if (flag) {
            AuxViewManager.getInstance().showCustomProgress(this, R.layout.progress_news_detail_layout);
        } else {
            AuxViewManager.getInstance().removeProgressView(this);
        }
        loadingShown = flag;
    }

    /**
     * The bar is shown only when the topic has a non-empty rule, the same condition the
     * ll_activity click checks; it expects a non-null topic.
     */
    private void updateActivityBar(Topic topic){
        if(TextUtils.isEmpty(topic.getRule())){
            activityBarCardView.setVisibility(View.GONE);
        }else {
            activityBarCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until an entity with a topic has loaded. It sets the floating title text and
     * chooses the followed or unfollowed icon from follow_status.
     */
    private void updateFloatFollowButton() {
        if(null != homePageEntity && null != homePageEntity.getTopic()) {
            mFloatTopicTitle.setText(homePageEntity.getTopic().getTopic_title());
            if (homePageEntity.getTopic().getFollow_status() == 0) {
                mFloatFocusTopicIv.setImageResource(R.mipmap.topic_channel_focus_topic);
            } else {//0未关注 1已关注
                mFloatFocusTopicIv.setImageResource(R.mipmap.topic_channel_focus_topic2);
            }
        }
    }

    /**
     * A null topic hides the whole header block. The same picture URL is resized twice: size 1 is
     * loaded blurred into the background, and size 2 is loaded into the topic image. A title
     * "Travel" shows as "#Travel", and an empty title or description clears the old text.
     */
    private void bindTopicHeader(Topic topic) {
        if (null == topic) {
            topicItemRootRL.setVisibility(View.GONE);
            return;
        }
        topicItemRootRL.setVisibility(View.VISIBLE);
        String url = ImageUrlUtils.resizeImageUrl(topic.getPic_url(),1);
        ImageLoader.getInstance().loadBlurred(this, url,headIv);
        url = ImageUrlUtils.resizeImageUrl(topic.getPic_url(), 2);
        ImageLoader.getInstance().loadWithDefaultTransform(this, url, mImageIv);
        if (!TextUtils.isEmpty(topic.getTopic_title())) {
            mTopicTitleTv.setText("#" + topic.getTopic_title());
        } else {
            mTopicTitleTv.setText("");
        }

        // The header follow icon uses the topic_homepage images, while the floating button uses
        // the topic_channel images.
        if (topic.getFollow_status() == 0) {
            mFocusTopicIv.setImageResource(R.mipmap.topic_homepage_focus_topic);
        } else {
            mFocusTopicIv.setImageResource(R.mipmap.topic_homepage_focus_topic2);
        }
        if (!TextUtils.isEmpty(topic.getDesc())) {
            mDescTv.setText(topic.getDesc());
        } else {
            mDescTv.setText("");
        }

    }
    /**
     * A null vote hides the panel. A voted item id of 0 shows the two option buttons, and any
     * other value shows the results. Either view is filled only when there are exactly two items;
     * otherwise it keeps its earlier text and tags.
     */
    private void bindVote(TopicHomePageEntity.Vote vote){
        if(null == vote){
            mVoteRootLL.setVisibility(View.GONE);
            return;
        }
        mVoteRootLL.setVisibility(View.VISIBLE);
        mVoteTitleTv.setText(vote.getTitle());
        if(vote.getVoted_item_id() == 0) {
            //未投票
            mVoteOptionRL.setVisibility(View.VISIBLE);
            mVoteResultRL.setVisibility(View.GONE);
            if (null != vote.getVote_items() && vote.getVote_items().size() == 2) {
                mVoteLeftOptionTv.setText(vote.getVote_items().get(0).getVote_item_title());
                mVoteRightOptionTv.setText(vote.getVote_items().get(1).getVote_item_title());
                mVoteLeftOptionTv.setTag(vote.getVote_items().get(0).getVote_item_id());
                mVoteRightOptionTv.setTag(vote.getVote_items().get(1).getVote_item_id());
            }
        }else {
            //已投票
            mVoteOptionRL.setVisibility(View.GONE);
            mVoteResultRL.setVisibility(View.VISIBLE);
            if (null != vote.getVote_items() && vote.getVote_items().size() == 2) {
                mVoteResultLeftOptionTv.setText(vote.getVote_items().get(0).getVote_item_title());
                mVoteResultRightOptionTv.setText(vote.getVote_items().get(1).getVote_item_title());
                // Ratios are shown with a percent sign: items at 62 and 38 read "62%" and "38%",
                // and the bar animates to the left item's 62.
                mVoteResultLeftRationTv.setText(vote.getVote_items().get(0).getVote_ratio() + "%");
                mVoteResultRightRationTv.setText(vote.getVote_items().get(1).getVote_ratio() + "%");
                animateProgress(mProgressBar,vote.getVote_items().get(0).getVote_ratio());
            }
        }
    }

    /**
     * Posts the vote id and chosen item id. On status 0, the returned Vote is bound as is, so the
     * panel switches to results when its voted item id is non-zero. Any other status, a null
     * result or a failed request shows the vote-failure toast. A result that arrives after
     * finishing is ignored.
     */
    private void submitVote(long vote_id, long vote_item_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vote_id", vote_id);
        params.put("vote_item_id", vote_item_id);
        HttpUtil.getInstance().postData("/topic/topicVote", params, TopicHomePageEntity.Vote.class,
                new HttpResultObserver<HttpResultEntity<TopicHomePageEntity.Vote>>() {
                    @Override
                    protected void onFailure(int errorcode, String msg) {
                        super.onFailure(errorcode, msg);
                        ToastUtils.showToast(TopicHomePageActivity.this, R.string.topic_homepage_vote_fail);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<TopicHomePageEntity.Vote> topicHttpResultEntity) {
                        super.onSuccess(topicHttpResultEntity);
                        if (isFinishing()) {
                            return;
                        } else {
                            if (null != topicHttpResultEntity && topicHttpResultEntity.getStatus() == 0) {
                                bindVote(topicHttpResultEntity.getObject());
                            } else {
                                ToastUtils.showToast(TopicHomePageActivity.this, R.string.topic_homepage_vote_fail);
                            }
                        }
                    }
                });
    }
    /**
     * Delivered by EventBus on the main thread. Only an event for this page's topic id changes the
     * stored follow status, but the header and floating button are rebound for any event once an
     * entity has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicFollowEvent event) {
        if(null != homePageEntity && null != homePageEntity.getTopic()) {
            if (event.topicId == topicId)
                homePageEntity.getTopic().setFollow_status(event.isFollow ? (byte)1 : (byte)0);
            bindTopicHeader(homePageEntity.getTopic());
            updateFloatFollowButton();
        }
    }
    /**
     * After the base reload, every themed colour is reapplied through applyTheme.
     */
    @Override
    public void onReload() {
        super.onReload();
        applyTheme();
    }
}
