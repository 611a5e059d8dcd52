/*
 * Shows one topic's home page: a collapsing header with the topic's info, introduction and vote,
 * and a two-tab pager of topic feeds with pull-to-refresh. initViews reads the topic id, hides the
 * header, shows a progress view, wires the listeners and builds the pager. onHomePageLoaded then
 * fills the header or switches to an empty or no-network state. The app bar offset listener keeps
 * scrollOffset, which drives when refresh is allowed, whether the toolbar is solid or transparent,
 * and whether the publish button is shown. The follow state is cached in topicEntity and kept in
 * sync by TopicFollowEvent.
 */
package cn.pelnevik.www.covermedia.module.topic.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.data.entity.TopicHomePageEntity;
import cn.pelnevik.www.covermedia.event.TopicFollowEvent;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.base.common.adapter.TabFragmentAdapter;
import cn.pelnevik.www.covermedia.common.pager.fragment.FragmentManagerHelper;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.module.dynamic.BaseDynamicListFragment;
import cn.pelnevik.www.covermedia.module.dynamic.publish.PublishDynamicActivity;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

import com.aheading.news.langzhong.R;
import com.google.android.material.appbar.AppBarLayout;

import app.common.base.util.theme.NightModeUtils;
import app.common.util.StatusBarUtils;
import app.social.callback.CancelableTask;
import app.social.callback.ShareDataProvider;
import app.social.core.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicHomeActivity extends BaseActivity implements TopicHomeFragment.TopicHomeCallback, TopicHomeHeaderInfoView.FollowListener {

    /**
     * Intent extra holding the topic id; start and startWithVisibleType write it and initViews
     * reads it.
     */
    private static final String ARGS_TOPIC_ID = "args_topic_id";

    /**
     * Intent extra that startWithVisibleType writes with the publish visible type.
     */
    private static final String ARGS_PUBLISH_VISIBLE_TYPE = "args_publish_visible_type";

    @BindView(R.id.srl_topic_refresh)
    SwipeRefreshLayout refreshLayout;
    
    @BindView(R.id.weight_topic_info)
    TopicHomeHeaderInfoView info;
    @BindView(R.id.weight_topic_activity)
    TopicHomeHeaderIntroductionView activity;
    @BindView(R.id.weight_topic_vote)
    TopicHomeHeaderVoteView vote;

    @BindView(R.id.abl_topic_appbar)
    AppBarLayout appBar;

    @BindView(R.id.view_topic_toolbar_layout)
    View toolbarContentLayout;
    @BindView(R.id.view_topic_toolbar_bg)
    View toolBarBg;
    @BindView(R.id.iv_topic_back)
    ImageView toolbarBack;
    @BindView(R.id.tv_topic_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_topic_subscribe)
    ImageView toolbarSubscribe;
    @BindView(R.id.iv_topic_more)
    ImageView toolbarMore;

    @BindView(R.id.tl_topic_tab)
    TabLayout tabLayout;

    @BindView(R.id.ll_topic_empty)
    LinearLayout emptyLayout;

    @BindView(R.id.vp_topic_pager)
    ViewPager pager;
    @BindView(R.id.iv_topic_publish)
    ImageView publish;

    /**
     * Last loaded page data. It stays null until a load succeeds, and share and onFollowClick do
     * nothing while it is null.
     */
    private TopicHomePageEntity topicEntity;

    /**
     * Pixel height the header has to scroll past before the toolbar turns solid. It is set once in
     * initViews.
     */
    private int toolbarHeight;

    private long topicId;
    /**
     * Only the value 2 makes setOffset hide and show the publish button as the user scrolls.
     */
    private int publishVisibleType = 1;
    private TabFragmentAdapter<BaseDynamicListFragment> pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_home;
    }

    /**
     * Runs on the main thread. It writes the new status into the cached topic so the next
     * onFollowClick picks follow or unfollow correctly, then updates both the header icon and the
     * toolbar icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicFollowEvent event) {
        if (topicEntity != null && topicEntity.getTopic() != null) {
            topicEntity.getTopic().setFollow_status(event.isFollow ? (byte) 1 : 0);
        }
        info.setFollowed(event.isFollow);
        updateFollowIcon(event.isFollow);
    }


    /**
     * Pull-to-refresh works only when the app bar is fully expanded (offset 0) and the current
     * feed is scrolled to its top.
     */
    private void updateRefreshEnabled() {
        refreshLayout.setEnabled(scrollOffset >= 0 && isCurrentPageAtTop());
    }

    /**
     * Removes the progress and no-network views and clears errorDialogShown so a later failure can
     * show the no-network view again.
     */
    private void resetLoadingState() {
        AuxViewManager.getInstance().removeProgressView(this);
        AuxViewManager.getInstance().removeNoNetworkView(this);
        errorDialogShown = false;
        StatusBarUtils.setDarkMode(this, false);
    }

    /**
     * Clears emptyShown so updateToolbarStyle reacts to scrolling again.
     */
    private void showNormalContent() {
        emptyShown = false;
        toolbarMore.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        publish.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void setupAppBarListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The delta is the old offset minus the new one. Going from 0 to -30 gives
                // setOffset(30), a positive delta while the header collapses.
                setOffset(scrollOffset - verticalOffset);
                scrollOffset = verticalOffset;

                updateRefreshEnabled();

                int absVerticalOffset = Math.abs(verticalOffset);
                // For example, with toolbarHeight 100 and a 40-pixel subscribe icon, the toolbar
                // turns solid once the header has scrolled 140 pixels or more.
                boolean fullShow = absVerticalOffset >= toolbarHeight + toolbarSubscribe.getHeight();

                updateToolbarStyle(fullShow);
            }
        });
    }

    private void setupViewPager() {
        FragmentManagerHelper.prepare(getSupportFragmentManager());

        pagerAdapter = new TabFragmentAdapter<>(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // Each tab gets the text layout that styleTab later casts to TextView.
        tabLayout.setOnCreateTabCustomViewListener((parent, position) -> {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_layout_tab_text, parent, false);
            styleTab(v, position, false);
            return v;
        });
        setupTabListener();
        List<CharSequence> tabTitles = new ArrayList<>();
        List<BaseDynamicListFragment> fragments = new ArrayList<>();

        tabTitles.add(getString(R.string.topic_tab_new));
        tabTitles.add(getString(R.string.topic_tab_recommend));
        // Tab order is fixed: index 0 is the new tab and index 1 is the recommend tab. Titles and
        // fragments must stay in matching positions.
        fragments.add(TopicHomeFragment.newInstance(topicId, 1, 0, false));
        fragments.add(TopicHomeFragment.newInstance(topicId, 0, 0, false));

        pagerAdapter.setTabs(tabTitles, fragments);
        // Sets the off-screen page limit to the tab count, which is 2 here.
        pager.setOffscreenPageLimit(tabTitles.size());

        // Selects the first page on the main thread after a 500 ms delay.
        ThreadPoolManager.getInstance().postToMainThreadDelayed(() -> pager.setCurrentItem(0), 500L);
    }

    private void setupRefreshLayout() {
        // Refresh starts off. updateRefreshEnabled turns it on once the header is expanded and the
        // page is at its top.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.colorSwipe);
        refreshLayout.setProgressBackgroundColorSchemeResource(NightModeUtils.isNightMode(this) ? R.color.swipe_night : R.color.swipe_day);
        refreshLayout.setOnRefreshListener(this::refreshCurrentPage);
    }

    /**
     * Opens the page with publish visible type 1.
     */
    public static void start(Context ctx, long topicId) {
        startWithVisibleType(ctx, topicId, 1);
    }

    public static void startWithVisibleType(Context ctx, long topicId, int visibleType){
        Intent intent = new Intent(ctx, TopicHomeActivity.class);
        intent.putExtra(ARGS_TOPIC_ID, topicId);
        intent.putExtra(ARGS_PUBLISH_VISIBLE_TYPE, visibleType);
        ctx.startActivity(intent);
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    /**
     * Returns true when there is no adapter or pager or the index is out of range, so refresh
     * stays allowed. Otherwise it asks the current fragment.
     */
    private boolean isCurrentPageAtTop() {
        return pagerAdapter == null || pager == null || pager.getCurrentItem() < 0 || pager.getCurrentItem() >= pagerAdapter.getCount() || pagerAdapter.getFragment(pager.getCurrentItem()).isAtTop();
    }

    private void refreshCurrentPage() {
        if (refreshLayout == null || pagerAdapter == null) {
            return;
        }
        // Shows the spinner itself for the reselect path; a pull gesture has already set it.
        // resetScroll hides it again.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        pagerAdapter.getFragment(pager.getCurrentItem()).refreshData();
    }

    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                refreshCurrentPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (pagerAdapter == null || tab.getPosition() >= pagerAdapter.getCount()) {
                    return;
                }
                styleTab(tab.getCustomView(), tab.getPosition(), false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (pagerAdapter == null || tabLayout == null || tab.getPosition() >= pagerAdapter.getCount()) {
                    return;
                }
                int currentSelectedPosition = tabLayout.getSelectedTabPosition();
                // Styles the view with the tab layout's selected position, not with
                // tab.getPosition().
                styleTab(tab.getCustomView(), currentSelectedPosition, true);
            }
        });
    }

    /**
     * Sets the tab's title, colour, 15sp size and weight; selected tabs are bold. Views that are
     * null or out of range are ignored.
     */
    private void styleTab(View v, int position, boolean selected) {
        if (v == null || pagerAdapter == null) {
            return;
        }
        if (position < 0 || position >= pagerAdapter.getCount()) {
            return;
        }

        // The custom tab view must be the TextView inflated from design_layout_tab_text.
        TextView vw = (TextView) v;
        vw.setText(pagerAdapter.getPageTitle(position));
        vw.setTextColor(selected ? 0xFF333333 : 0xFF999999);
        vw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        vw.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Last vertical offset of the app bar: 0 when fully expanded and negative when collapsed.
     */
    int scrollOffset = 0;

    @Override
    protected void initViews() {
        super.initViews();
        //get intent message
        topicId = getIntent().getLongExtra(ARGS_TOPIC_ID, 0L);
        // A missing extra reads as 0, so the activity closes before any view is set up.
        if (topicId == 0) {
            finish();
            return;
        }

        // Toolbar layout height plus status bar height plus 9dp. The header's top margin uses the
        // same value, so its content starts below the see-through toolbar.
        toolbarHeight = toolbarContentLayout.getLayoutParams().height + StatusBarUtils.getStatusBarHeight(this) + DisplayUtils.dpToPx(this, 9f);

        //initialize top info view
        info.setContentPaddingTop(toolbarHeight);
        info.setListener(this);
        // Binding null hides the header parts until onHomePageLoaded supplies data.
        info.bindTopic(null);
        activity.bindTopic(null);
        vote.showVote(null);
        tabLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        publish.setVisibility(View.GONE);
        AuxViewManager.getInstance().showProgress(this);

        //initialize listener so that we can respond user interaction
        setupAppBarListener();
        setupRefreshLayout();

        // The pager is built last, after the app bar and refresh listeners are in place.
        setupViewPager();
    }

    @Override
    protected void setStatusBarColor(int color) {
        if (!StatusBarUtils.isSupported()) {
            return;
        }
        // Lets content draw under a transparent status bar.
        StatusBarUtils.setFitsSystemWindows(this, false);
        StatusBarUtils.setTransparent(this);
        // The given colour is applied only when switching the status bar to light mode fails.
        if (!StatusBarUtils.setDarkMode(this, false)) {
            StatusBarUtils.setColor(this, color);
        }
    }

    /**
     * Hides the feed, tabs, publish button and toolbar actions and shows the empty layout.
     * emptyShown stops scrolling from showing the toolbar actions again.
     */
    private void showEmptyState() {
        emptyShown = true;
        info.bindTopic(null);
        activity.bindTopic(null);
        vote.showVote(null);
        toolbarSubscribe.setVisibility(View.INVISIBLE);
        toolbarMore.setVisibility(View.INVISIBLE);
        tabLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        pager.setVisibility(View.GONE);
        publish.setVisibility(View.GONE);
        toolbarBack.setImageResource(R.mipmap.topic_homepage_back);
        StatusBarUtils.setDarkMode(this, true);
    }

    /**
     * Ensures only one no-network view is shown until resetLoadingState clears the flag.
     */
    private boolean errorDialogShown = false;
    private boolean emptyShown = false;

    @Override
    public void onHomePageLoaded(TopicHomePageEntity data) {
        // Results that arrive after the activity starts finishing are dropped.
        if (isFinishing()) {
            return;
        }
        // A failed reload never replaces a page that has already loaded.
        if (topicEntity != null && data == null) {
            // keep the page that is already loaded
            return;
        }
        this.topicEntity = data;
        // A topic_status of 1 is handled the same way as missing data.
        if (data == null || data.getTopic_status() == 1) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                resetLoadingState();
                showEmptyState();
            } else {
                AuxViewManager.getInstance().removeProgressView(this);
                // The no-network view is shown only once. Its retry reloads every page in the
                // adapter.
                if (!errorDialogShown) {
                    errorDialogShown = true;
                    StatusBarUtils.setDarkMode(this, true);
                    AuxViewManager.getInstance().showNoNetworkView(this, v -> {
                        if (pagerAdapter != null) {
                            int pageTotal = pagerAdapter.getCount();
                            for (int i = 0; i < pageTotal; i++) {
                                pagerAdapter.getFragment(i).refreshData();
                            }
                        }
                    });
                }
            }
            return;
        }
        // The toolbar title and follow icon need the topic object. The header views accept null
        // and hide themselves.
        if (data.getTopic() != null) {
            toolbarTitle.setText(data.getTopic().getTopic_title());
            updateFollowIcon(data.getTopic().getFollow_status() != 0);
        }
        info.bindTopic(data.getTopic());
        activity.bindTopic(data.getTopic());
        vote.showVote(data.getVote());

        resetLoadingState();
        showNormalContent();
    }

    private void updateToolbarStyle(boolean fullShown) {
        // While the empty state is showing, scrolling must not bring back the toolbar icons or
        // change the status bar.
        if (emptyShown) {
            return;
        }
        if (fullShown) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarSubscribe.setVisibility(View.VISIBLE);
            toolBarBg.setAlpha(1f);
            toolbarBack.setImageResource(R.mipmap.topic_homepage_back);
            toolbarMore.setImageResource(R.mipmap.topic_homepage_more);
            // A solid toolbar uses dark status bar content. The transparent state below switches
            // it back to light.
            StatusBarUtils.setDarkMode(this, true);
        } else {
            toolbarTitle.setVisibility(View.INVISIBLE);
            toolbarSubscribe.setVisibility(View.INVISIBLE);
            toolBarBg.setAlpha(0f);
            toolbarBack.setImageResource(R.mipmap.topic_homepage_back2);
            toolbarMore.setImageResource(R.mipmap.topic_homepage_more2);
            StatusBarUtils.setDarkMode(this, false);
        }
    }

    private void updateFollowIcon(boolean isFollowed) {
        toolbarSubscribe.setImageResource(isFollowed ? R.mipmap.rmt_ic_followed : R.mipmap.rmt_ic_unfollowed);
    }

    @OnClick({R.id.iv_topic_back, R.id.iv_topic_subscribe, R.id.iv_topic_more, R.id.iv_topic_publish})
    public void onViewClick(View v) {
        // Back, share, publish and follow are each routed by view id.
        switch (v.getId()) {
            case R.id.iv_topic_back:
                onBackPressed();
                break;
            case R.id.iv_topic_more:
                share();
                break;
            case R.id.iv_topic_publish:
                publishDynamic();
                break;
            case R.id.iv_topic_subscribe:
                onFollowClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFollowClick() {
        // Does nothing until the page and its topic have loaded.
        if (topicEntity == null || topicEntity.getTopic() == null) {
            return;
        }

        // A follow_status of 0 means not followed, so the click follows; any other value
        // unfollows. This method changes no view itself.
        if (topicEntity.getTopic().getFollow_status() == 0) {
            FollowActions.followTopic(TopicHomeActivity.this, topicId, new FollowActions.TopicOperateCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {

                }
            });
        } else {
            FollowActions.unfollowTopic(TopicHomeActivity.this, topicId, new FollowActions.TopicOperateCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    public void publishDynamic(){
        // The topic stays null if the page has not loaded, and it is passed on as null.
        Topic topic = null;
        if(topicEntity != null){
            topic = topicEntity.getTopic();
        }

        Topic finalTopic = topic;
        // The publish screen opens only after the login check runs the task.
        LoginManager.getInstance().verifyLogin(this, new CancelableTask() {
            @Override
            public void run() {
                PublishDynamicActivity.start(TopicHomeActivity.this, finalTopic);
            }

            @Override
            public void cancel() {

            }
        });
    }


    @Override
    public AppBarLayout getAppBarLayout() {
        return appBar;
    }

    @Override
    public void setOffset(int delta) {
        updateRefreshEnabled();
        // Acts only for visible type 2 and movements larger than 26. A positive delta (collapsing)
        // hides the button and a negative delta shows it.
        if (publishVisibleType == 2 && Math.abs(delta) > 26) {
            if (delta > 0 && publish.getVisibility() == View.VISIBLE) {
                publish.setVisibility(View.GONE);
            } else if (delta < 0 && publish.getVisibility() == View.GONE) {
                publish.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void resetScroll() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void toggleAppBar() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }

    public void share(){
        // Sharing needs the share info from loaded page data.
        if(null == topicEntity){
            return;
        }
        ShareMenuDialog dialog = new ShareMenuDialog(this);
        ShareHelper shareHelper = new ShareHelper(this,topicEntity.getShareInfo(), new ShareDataProvider() {
            @Override
            public void onShareStart() {

            }

            @Override
            public SocialShareEntity getShareEntity() {
                return null;
            }
        });
        dialog.setShareListener(shareHelper);
        // The share menu turns off the screenshot option and turns on post sharing.
        dialog.setScreenShotEnabled(false);
        dialog.setPostShareEnabled(true);
        dialog.show();
    }

}
