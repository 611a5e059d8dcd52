/*
 * Shows one user's profile page: a collapsing header with avatar, name, label badge, follow icon
 * and four counters, and above a tab-backed pager of that user's issue lists. The host creates it
 * through newInstance. onViewCreated then prepares the header and, unless told otherwise, calls
 * loadUserInfo. On success that call stores the returned account id, binds the header, builds the
 * tabs, wires the scroll listeners and only then requests the counters, because that request reads
 * the bound userInfo. Each onResume re-measures the collapse range and re-attaches the offset
 * listener that swaps in the compact toolbar. EventBus follow and issue events keep the follow
 * icon and the counters current while the page is open.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.callback.Refreshable;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.UserDynamicEntity;
import cn.pelnevik.www.covermedia.data.entity.UserInfoEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.IssueRefreshEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.listener.ListController;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.MyFansActivity;
import cn.pelnevik.www.covermedia.ui.activity.MyFollowActivity;
import cn.pelnevik.www.covermedia.ui.adapter.IssuePagerAdapter;
import cn.pelnevik.www.covermedia.ui.view.CoverCoordinatorLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.UserCenterHeadItemView;
import cn.pelnevik.www.covermedia.ui.widget.headviewpager.HeaderViewPager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;
import app.social.callback.ShareDataProvider;
import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterFragment extends TimedBaseFragment {

    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.layout_coordinator)
    CoverCoordinatorLayout mLayoutCoordinator;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.img_user_avatar)
    ImageView mUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.btn_follow)
    ImageView mHeadFollow;
    @BindView(R.id.tab_dynamic_follow)
    UserCenterHeadItemView mTabDynamicFollow;
    @BindView(R.id.tab_dynamic_fans)
    UserCenterHeadItemView mTabDynamicFans;
    @BindView(R.id.tab_dynamic_thumb)
    UserCenterHeadItemView mTabDynamicThumb;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.page_container)
    ViewPager mContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_nickname)
    TextView mToolbarName;
    @BindView(R.id.toolbar_follow)
    ImageView mToolbarFollow;
    @BindView(R.id.empty_content_view)
    EmptyMessageView emptyMessageView;
    @BindView(R.id.im_logger_label)
    ImageView mImgLoggerType;
    @BindView(R.id.tab_dynamic_publish)
    UserCenterHeadItemView mTabDynamicPublish;

    /**
     * Stays 0 until set; loadUserInfo queries by account_id when this is 0 and by user_id
     * otherwise.
     */
    private long userId = 0;
    /**
     * Overwritten by loadUserInfo with the id the server returns, so later follow, fans and share
     * actions use the server's value.
     */
    private long accountId = 0;
    /**
     * When false, onViewCreated skips the first fetch and the owner must call refreshUserInfo
     * itself.
     */
    private boolean loadUserInfoOnStart = true;
    /**
     * When null, the back buttons finish the activity; otherwise they only call refresh on this
     * callback.
     */
    private Refreshable backCallback = null;
    /**
     * Null until the first successful getUserInfo response; most handlers return early while it is
     * null.
     */
    private UserInfoEntity userInfo;
    /**
     * Shared by the offset listener, the tab listener and setPageVisible; only position 0 turns on
     * scroll watching or touches the trend presenter.
     */
    private int currentTabIndex = 0;
    /**
     * Collapsible height of the header, 0 until measureScrollRange runs, so the listener does
     * nothing before the first measurement.
     */
    int toolbarScrollRange = 0;
    /**
     * Fires as the app bar collapses or expands; verticalOffset is 0 when fully expanded and
     * -toolbarScrollRange when fully collapsed.
     */
    AppBarLayout.OnOffsetChangedListener toolbarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (toolbarScrollRange <= 0) {
                return;
            }
            // Fraction of the header still visible; e.g. range 600 and offset -450 give 1 -
            // 450/600 = 0.25, which passes the 0.3 test below, so the toolbar shows once the
            // offset reaches about -420.
            float alpha = 1 - (-verticalOffset) / (float) toolbarScrollRange;

            // Show the compact toolbar once the header has mostly collapsed
            if (alpha <= 0.3F) {
                mToolbarBack.setImageResource(NightModeUtils.isNightMode(getContext()) ? R.mipmap.ic_back_new : R.mipmap.ic_back_new);
                mToolbarName.setText(userInfo == null ? "" : userInfo.getNickname());
                mToolbar.setVisibility(View.VISIBLE);
                mToolbarBack.setVisibility(View.VISIBLE);
                mToolbarName.setVisibility(View.VISIBLE);
                // isAccountFollowed is true when the profile is the logged-in account, so the
                // follow button stays hidden on one's own page.
                mToolbarFollow.setVisibility(isAccountFollowed() ? View.GONE : View.VISIBLE);
            } else {
                mToolbar.setVisibility(View.INVISIBLE);
                mToolbarBack.setVisibility(View.INVISIBLE);
                mToolbarName.setVisibility(View.INVISIBLE);
                mToolbarFollow.setVisibility(View.INVISIBLE);
            }
            // Scroll watching is on only on the first tab while the header can still collapse; a
            // fully collapsed header or any other tab turns it off.
            if (currentTabIndex == 0 && Math.abs(verticalOffset) < toolbarScrollRange) {
                if (!mLayoutCoordinator.isEnableScrollWatch()) {
                    mLayoutCoordinator.setEnableScrollWatch(true);
                }
            } else {
                if (mLayoutCoordinator.isEnableScrollWatch()) {
                    mLayoutCoordinator.setEnableScrollWatch(false);
                }
            }
        }
    };
    /**
     * Presenter of the trend tab, replaced whenever a listener or setPageVisible looks up the
     * first page again.
     */
    private ListController scrollHelper;
    /**
     * Counters last shown; the follow event handler adjusts the fan count here without a new
     * request.
     */
    private UserDynamicEntity userDynamic;

    private void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * Resets the header and empties the pager and tabs. With no children left in the pager, the
     * next setupIssueTabs installs a new adapter instead of reloading old fragments. userInfo
     * keeps its old value.
     */
    private void clearContent() {
        mUserAvatar.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);
        mUserName.setText("");
        mHeadFollow.setImageResource(R.mipmap.rmt_ic_unfollowed);
        // A fresh entity puts every counter at its default and also replaces userDynamic.
        showUserDynamic(new UserDynamicEntity());
        mContainer.removeAllViews();
        mTabLayout.removeAllTabs();
    }

    /**
     * The ids, callback and auto-load flag are plain fields, not arguments, so they must be set
     * here before the fragment's view is created.
     */
    public static UserCenterFragment newInstance(long user_id, long account_id, Refreshable back, boolean loadIfNeeded) {
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setAccountId(account_id);
        fragment.setUserId(user_id);
        fragment.setBackCallback(back);
        fragment.setLoadUserInfoOnStart(loadIfNeeded);
        return fragment;
    }

    /**
     * Waits 500 ms so the app bar and toolbar have been laid out and report real heights before
     * the range is taken.
     */
    private void measureScrollRange() {
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Removing before adding keeps repeated onResume calls from registering the
                // listener more than once.
                mAppBarLayout.removeOnOffsetChangedListener(toolbarOffsetListener);
                // E.g. app bar 750 px and toolbar 150 px give a range of 600 px.
                toolbarScrollRange = mAppBarLayout.getHeight() - mToolbar.getHeight();
                mAppBarLayout.addOnOffsetChangedListener(toolbarOffsetListener);
            }
        }, 500);
    }

    /**
     * Sets labels and zero counts on the four header items; the first argument passed to each is 0
     * to 3 in header order.
     */
    private void setupHeadItems() {
        mTabDynamicPublish.setItemContent(new UserCenterHeadItemView.HeadTabItem(0, getResources().getString(R.string.text_user_dynamic_public), 0, false));
        mTabDynamicFollow.setItemContent(new UserCenterHeadItemView.HeadTabItem(1, getResources().getString(R.string.text_user_dynamic_follow), 0, false));
        mTabDynamicFans.setItemContent(new UserCenterHeadItemView.HeadTabItem(2, getResources().getString(R.string.text_user_dynamic_fans), 0, false));
        mTabDynamicThumb.setItemContent(new UserCenterHeadItemView.HeadTabItem(3, getResources().getString(R.string.text_user_dynamic_thumb), 0, false));
    }

    /**
     * Chooses pages by userInfo flag. Flags 1 and 2 get a video page and an article page, each
     * left out when the server marks it empty, so zero pages are possible. Any other flag always
     * gets a trend page and a comment page.
     */
    private void setupIssueTabs() {
        if (userInfo == null) {
            return;
        }
        ArrayList<BaseIssueFragment> fragments = new ArrayList<>();
        if (userInfo.getFlag() == 1 || userInfo.getFlag() == 2) {
            if (!userInfo.isVideo_empty()) {
                fragments.add(PersonalNewsFragment.newInstance(getString(R.string.text_video_issue_title), 0, 0, 0, accountId));
            }
            if (!userInfo.isNews_empty()) {
                fragments.add(PersonalNewsFragment.newInstance(getString(R.string.text_article_issue_title), 0, 0, 1, accountId));
            }

        } else {
            fragments.add(UserTrendFragment.newInstance(getString(R.string.text_trend_issue_title), accountId, 1));
            fragments.add(MyCommentIssueFragment.newInstance(getString(R.string.text_comment_issue_title), accountId));
        }
        // With no pages the empty message is shown and the pager is left unchanged.
        if (EmptyUtils.isListEmpty(fragments)) {
            emptyMessageView.setVisibility(View.VISIBLE);
        } else {
            emptyMessageView.setVisibility(View.GONE);
            IssuePagerAdapter adapter = new IssuePagerAdapter(getChildFragmentManager(), fragments);
            adapter.setFragments(fragments);
            // An empty pager gets the new adapter and tab binding. A pager that already has pages
            // keeps its adapter, the list built above is discarded, and the old pages are pointed
            // at the current accountId and reloaded.
            if (mContainer.getChildCount() <= 0) {
                mContainer.setAdapter(adapter);
                mTabLayout.setTabTextColors(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b3), ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
                mTabLayout.setupWithViewPager(mContainer);
                mContainer.getAdapter().notifyDataSetChanged();
            } else {
                if (mContainer.getAdapter() == null) {
                    return;
                }
                if (!(mContainer.getAdapter() instanceof IssuePagerAdapter)) {
                    return;
                }
                IssuePagerAdapter my_adapter = (IssuePagerAdapter) mContainer.getAdapter();
                if (EmptyUtils.isListEmpty(my_adapter.getFragments())) {
                    return;
                }
                for (BaseIssueFragment fragment : my_adapter.getFragments()) {
                    fragment.setIssueId(accountId);
                    fragment.reload();
                }
            }
        }
    }

    /**
     * Requires a non-null userInfo, which bindUserInfo guarantees. It only adds listeners for the
     * trend and comment layout, where page 0 is expected to be a UserTrendFragment.
     */
    private void setupScrollListeners() {
        if (!(userInfo.getFlag() == 1 || userInfo.getFlag() == 2)) {
            // When a header scroll stops, the trend list's RecyclerView is bound to its presenter.
            // Any failure, such as page 0 not being a trend fragment or its view not existing yet,
            // is caught and printed.
            mLayoutCoordinator.setScrollFinishListener(new HeaderViewPager.ScrollFinishListener() {
                @Override
                public void onScrollFinish() {
                    Logger.logInfo("zhubo", "个人中心滚动停止1");

                    try {
                        IssuePagerAdapter child = (IssuePagerAdapter) mContainer.getAdapter();
                        UserTrendFragment trendFragment = (UserTrendFragment) child.getItem(0);
                        scrollHelper = trendFragment.getPresenter();
                        scrollHelper.bindRecyclerView(trendFragment.getRecyclerView().getRecyclerView());
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            });

            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Stored for the offset listener, which turns on scroll watching only when
                    // this is 0.
                    currentTabIndex = tab.getPosition();
                    Logger.logInfo("zhubo", "mLayoutCoordinator.isEnableScrollWatch()" + mLayoutCoordinator.isEnableScrollWatch());

                    if (currentTabIndex == 0) {
                        IssuePagerAdapter adapter = (IssuePagerAdapter) mContainer.getAdapter();
                        if (adapter != null && adapter.getItem(0) instanceof UserTrendFragment) {
                            UserTrendFragment trendFragment = (UserTrendFragment) adapter.getItem(0);
                            scrollHelper = trendFragment.getPresenter();
                            // The 200 ms delay lets the page switch settle. The presenter then
                            // binds the list when the coordinator is watching scrolls and only
                            // records it otherwise.
                            ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mLayoutCoordinator.isEnableScrollWatch()) {
                                        scrollHelper.bindRecyclerView(trendFragment.getRecyclerView().getRecyclerView());
                                    } else {
                                        scrollHelper.setRecyclerView(trendFragment.getRecyclerView().getRecyclerView());
                                    }
                                }
                            }, 200);
                        }
                    }
                }
            });
        }
    }

    /**
     * Despite the name, this is true when accountId is the logged-in user's own account.
     */
    private boolean isAccountFollowed() {
        return LoginManager.getInstance().isSameAccount(accountId);
    }

    /**
     * Follow status 1 or 3 counts as following, matching the two followed icons in
     * updateFollowIcons; a null userInfo counts as not following.
     */
    private boolean isFollowingUser() {
        if (userInfo == null) {
            return false;
        }
        if (userInfo.getFollow_status() == 1 || userInfo.getFollow_status() == 3) {
            return true;
        }
        return false;
    }

    /**
     * Needs userInfo for the account id, so it only runs after bindUserInfo; before that it
     * returns without a request.
     */
    private void loadUserDynamic() {
        if (userInfo == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", userInfo.getUserId());
        HttpUtil.getInstance().postData("user/dynamic", params, UserDynamicEntity.class, new HttpResultObserver<HttpResultEntity<UserDynamicEntity>>() {
            @Override
            protected void onFailure(int code, String failureMsg) {
                super.onFailure(code, failureMsg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<UserDynamicEntity> response) {
                super.onSuccess(response);
                // The response can arrive after the view is gone; returning early avoids touching
                // unbound views.
                if (isPageDestroyed()) {
                    return;
                }
                // Counters are updated only when the raw response text is non-empty; parse or
                // display errors are printed and the old counters stay.
                if (response != null && !TextUtils.isEmpty(response.getResponse())) {
                    try {
                        showUserDynamic(response.getObject());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Exactly one id key is sent: account_id when userId is 0, e.g. userId 0 and accountId 42 send
     * account_id=42, otherwise user_id.
     */
    private void loadUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        if (userId == 0) {
            params.put("account_id", accountId);
        } else {
            params.put("user_id", userId);
        }
        HttpUtil.getInstance().postData("getUserInfo", params, UserInfoEntity.class, new HttpResultObserver<HttpResultEntity<UserInfoEntity>>() {
            @Override
            protected void onFailure(int code, String failureMsg) {
                super.onFailure(code, failureMsg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<UserInfoEntity> response) {
                super.onSuccess(response);
                if (isPageDestroyed()) {
                    return;
                }
                // A response without an object leaves the page as it was; failures only run the
                // base handling.
                if (response != null && response.getObject() != null) {
                    // Stored before bindUserInfo so the issue tabs it builds use the returned id.
                    accountId = response.getObject().getUserId();
                    bindUserInfo(response.getObject());
                    loadUserDynamic();
                }
            }
        });
    }

    /**
     * A null entity is ignored and the previous counters and userDynamic are kept.
     */
    private void showUserDynamic(UserDynamicEntity dynamic) {
        if (dynamic == null) {
            return;
        }
        userDynamic = dynamic;
        mTabDynamicPublish.setItemNumber(dynamic.getPublish_count());
        mTabDynamicFollow.setItemNumber(dynamic.getFollow_count());
        mTabDynamicFans.setItemNumber(dynamic.getFans_count());
        mTabDynamicThumb.setItemNumber(dynamic.getPraise_count());
    }

    /**
     * Follow status 1 maps to the followed icon, 3 to the side-by-side followed icon, and every
     * other value to the unfollowed icon. Both the header and the toolbar buttons get the same
     * image.
     */
    private void updateFollowIcons() {
        if (userInfo == null) {
            return;
        }
        int followIcon = R.mipmap.rmt_ic_unfollowed;
        switch (userInfo.getFollow_status()) {
            case 1:
                followIcon = R.mipmap.rmt_ic_followed;
                break;
            case 3:
                followIcon = R.mipmap.rmt_ic_followed_side_by_side;
                break;
            default:
                break;
        }
        mToolbarFollow.setImageResource(followIcon);
        mHeadFollow.setImageResource(followIcon);
    }

    /**
     * Stores the user first because every helper called below reads userInfo instead of taking a
     * parameter.
     */
    private void bindUserInfo(UserInfoEntity user) {
        userInfo = user;
        ImageLoader.getInstance().loadNoTransition(getContext(), user.getAvatar(), mUserAvatar, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        mUserName.setText(user.getNickname());
        updateLabelIcon();
        updateFollowIcons();
        setupIssueTabs();
        // Runs on every bind, so each successful fetch adds another set of scroll and tab
        // listeners.
        setupScrollListeners();
    }

    /**
     * Hides the badge first, then shows one for label kinds 1 to 3; any other value leaves it
     * hidden.
     */
    private void updateLabelIcon() {
        if (userInfo == null) {
            return;
        }
        mImgLoggerType.setVisibility(View.GONE);
        int personalLable = userInfo.getLabel_kind();
        switch (personalLable) {
            case 3:
                mImgLoggerType.setImageResource(R.mipmap.ic_cover_subject_label);
                mImgLoggerType.setVisibility(View.VISIBLE);
                break;
            case 2:
                mImgLoggerType.setImageResource(R.mipmap.ic_cover_fmh_label);
                mImgLoggerType.setVisibility(View.VISIBLE);
                break;
            case 1:
                mImgLoggerType.setVisibility(View.VISIBLE);
                mImgLoggerType.setImageResource(R.mipmap.ic_vlogger_label);
                break;
            case 0:
            default:
                mImgLoggerType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs once per view creation before any data arrives: labels with zero counts, a page-open
     * record, and the header follow button hidden on one's own profile.
     */
    private void initPage() {
        setupHeadItems();
        // The recorded source is the home page when the current channel id is 0 and the settings
        // page otherwise.
        RecordManager.record(
                ChannelSession.getInstance().getChannelId() == 0 ? RecordManager.Where.PAGE_HOME : RecordManager.Where.PAGE_MINE_SETTING,
                RecordManager.Action.PERSONAL_HOMEPAGE_OPEN);
        mHeadFollow.setVisibility(isAccountFollowed() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initPage();
        if (loadUserInfoOnStart) {
            loadUserInfo();
        }
    }

    /**
     * Passes back presses to the trend page when it is first, but always returns false, so the
     * host still handles the press.
     */
    @Override
    public boolean onBackPressed() {
        IssuePagerAdapter adapter = (IssuePagerAdapter) mContainer.getAdapter();
        if (adapter != null && adapter.getItem(0) instanceof UserTrendFragment) {
            UserTrendFragment trendFragment = (UserTrendFragment) adapter.getItem(0);
            trendFragment.onBackPressed();
        }
        return false;
    }

    /**
     * Re-applies theme colors. Each view is null-checked because this can run while no view is
     * bound.
     */
    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (mLayoutBg != null) {
            ThemeAttrUtils.setBackgroundThemeColor(getContext(), mLayoutBg, R.attr.g2);
        }
        if (mContainer != null) {
            mContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        }
        if (mLayoutContent != null) {
            mLayoutContent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g2));
        }
        if (mLayoutCoordinator != null) {
            mLayoutCoordinator.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g2));
        }
        if (mToolbarLayout != null) {
            mToolbarLayout.setContentScrimColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        }
        if (mToolbarName != null) {
            ThemeAttrUtils.setTextThemeColor(getContext(), mToolbarName, R.attr.b1);
        }
        if (mTabLayout != null) {
            mTabLayout.setTabTextColors(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4), ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b2));
            ThemeAttrUtils.setBackgroundThemeColor(getContext(), mTabLayout, R.attr.g3);
        }
    }

    public long getAccountId() {
        return accountId;
    }


    public long getUserId() {
        return userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setBackCallback(Refreshable backCallback) {
        this.backCallback = backCallback;
    }

    public void setLoadUserInfoOnStart(boolean loadUserInfoOnStart) {
        this.loadUserInfoOnStart = loadUserInfoOnStart;
    }

    /**
     * Opens the fans list for the server-returned user id, with fans_type 3; does nothing until
     * user info is loaded.
     */
    @OnClick(R.id.tab_dynamic_fans)
    public void goDynamicFans() {
        if (userInfo == null) {
            return;
        }
        Intent intent = new Intent(getContext(), MyFansActivity.class);
        intent.putExtra("account_id", userInfo.getUserId());
        intent.putExtra("fans_type", 3);
        startActivity(intent);
    }

    /**
     * Unlike the fans handler, this does not wait for user info and passes the current ids, which
     * may still be 0.
     */
    @OnClick(R.id.tab_dynamic_follow)
    public void goDynamicFollow() {
        Intent intent = new Intent(getContext(), MyFollowActivity.class);
        intent.putExtra("account_id", accountId);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    @OnClick(R.id.tab_dynamic_publish)
    public void goDynamicPublish() {

    }

    /**
     * Needs both loaded counters and user info; the dialog shows the nickname with the praise
     * count.
     */
    @OnClick(R.id.tab_dynamic_thumb)
    public void goDynamicThumb() {
        if (userDynamic == null || userInfo == null) {
            return;
        }
        FollowActions.showPraiseDialog(getContext(), userInfo.getNickname(), userDynamic.getPraise_count());
    }

    @OnClick({R.id.view_back, R.id.toolbar_back})
    public void onBackClick() {
        if (backCallback == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            backCallback.refresh();
        }
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Only acts when the first page is the trend page and is selected: visible calls loadMore on
     * its presenter, hidden calls refresh.
     */
    public void setPageVisible(boolean visible) {

        IssuePagerAdapter adapter = (IssuePagerAdapter) mContainer.getAdapter();
        if (adapter != null && adapter.getItem(0) instanceof UserTrendFragment) {
            if (currentTabIndex == 0) {
                UserTrendFragment trendFragment = (UserTrendFragment) ((IssuePagerAdapter) mContainer.getAdapter()).getItem(0);
                scrollHelper = trendFragment.getPresenter();
                if (visible) {
                    scrollHelper.loadMore();
                } else {
                    scrollHelper.refresh();
                }
            }
        }
    }

    /**
     * Returns early when both ids match, keeping the old callback as well. Otherwise it stores the
     * new ids and clears the page without fetching, so the owner must call refreshUserInfo to load
     * the new user.
     */
    public void reload(long user_id, long account_id, Refreshable back) {
        if (user_id == getUserId() && account_id == getAccountId()) {
            return;
        }
        setAccountId(account_id);
        setUserId(user_id);
        setBackCallback(back);
        clearContent();
    }

    public void refreshUserInfo() {
        loadUserInfo();
    }

    /**
     * Follow changes made anywhere update this page when the event's user id matches the shown
     * account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        if (userInfo == null) {
            return;
        }
        if (event.fansUserId == accountId) {
            userInfo.setFollow_status(event.followStatus);
            if (userDynamic != null) {
                // Statuses 1 and 3 add one fan and any other status removes one, never going below
                // 0; e.g. 5 fans with status 0 becomes 4, while 0 fans stays 0.
                switch (event.followStatus) {
                    case 1:
                    case 3:
                        userDynamic.setFans_count(userDynamic.getFans_count() + 1);
                        break;
                    default:
                        if (userDynamic.getFans_count() > 0) {
                            userDynamic.setFans_count(userDynamic.getFans_count() - 1);
                        }
                        break;
                }
                mTabDynamicFans.setItemNumber(userDynamic.getFans_count());
            }
            updateFollowIcons();
        }
    }

    /**
     * Any issue refresh re-requests the counters, so the published count follows new posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IssueRefreshEvent event) {
        loadUserDynamic();
    }

    /**
     * Shared by the header and toolbar buttons. The request is chosen from the cached follow
     * status, and the icons change later through FansFollowEvent.
     */
    @OnClick({R.id.btn_follow, R.id.toolbar_follow})
    public void onFollowClick() {
        if (isFollowingUser()) {
            FollowActions.unfollowUser(getContext(), accountId, new FollowActions.FollowUserCallback() {
                @Override
                public void onFailure() {
                }

                @Override
                public void onSuccess(FollowFansEntity followFansEntity) {
                }
            });
        } else {
            FollowActions.followUser(getContext(), accountId, new FollowActions.FollowUserCallback() {
                @Override
                public void onFailure() {
                }

                @Override
                public void onSuccess(FollowFansEntity followFansEntity) {
                }
            });
        }
    }

    /**
     * Needs a live activity for the dialog and loaded user info for the share fields; a missing
     * brief is replaced by a fixed text.
     */
    @OnClick(R.id.img_user_share)
    public void shareUserInfo() {
        if (getActivity() == null) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        SocialShareEntity entity = new SocialShareEntity(userInfo.getShare_url(), userInfo.getShare_img(), userInfo.getShare_title(), TextUtils.isEmpty(userInfo.getShare_brief()) ? "一个有意思的封面主页" : userInfo.getShare_brief());
        ShareMenuDialog dialog = new ShareMenuDialog(getActivity());
        dialog.setShareListener(new ShareHelper(getActivity(), entity, new ShareDataProvider() {
            @Override
            public void onShareStart() {
            }

            @Override
            public SocialShareEntity getShareEntity() {
                return null;
            }
        }));
        dialog.show();
    }


    /**
     * Measured on every resume because the header height can change while the page is away.
     */
    @Override
    public void onResume() {
        super.onResume();
        measureScrollRange();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_center;
    }

}
