/*
 * Shows a user's profile page: a collapsing header with avatar, nickname, label, follow buttons
 * and four count tiles, over a tabbed pager of that user's content. The arguments bundle supplies
 * userId, accountId and loadDataInit. When loadDataInit is set, onViewCreated builds the header
 * and then calls loadUserInfo. A successful "getUserInfo" response replaces accountId, binds the
 * header, builds the pages the first time, and then requests "user/dynamic" for the counts.
 * EventBus events trigger reloads or local count updates, using the register in onCreate and the
 * unregister in onDestroy. An app bar offset listener swaps the expanded header for a compact
 * toolbar.
 */
package cn.pelnevik.www.covermedia.module.user.center;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.base.common.adapter.TabFragmentAdapter;
import cn.pelnevik.www.covermedia.callback.Refreshable;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.UserDynamicEntity;
import cn.pelnevik.www.covermedia.data.entity.UserInfoEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.IssueRefreshEvent;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.event.UserCenterRefreshEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.module.user.AccountIdSetter;
import cn.pelnevik.www.covermedia.module.user.AccountDynamicFragment;
import cn.pelnevik.www.covermedia.module.user.CommentIssueFragment;
import cn.pelnevik.www.covermedia.module.user.PersonalNewsFragment;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.MyFansActivity;
import cn.pelnevik.www.covermedia.ui.activity.MyFollowActivity;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;
import cn.pelnevik.www.covermedia.ui.view.CoverCoordinatorLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.UserCenterHeadItemView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;
import app.social.callback.ShareDataProvider;
import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterFragment extends BaseFragment {

    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;

    @BindView(R.id.layout_coordinator)
    CoverCoordinatorLayout mLayoutCoordinator;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.page_container)
    ViewPager mContainer;

    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_follow)
    ImageView mToolbarFollow;
    @BindView(R.id.toolbar_nickname)
    TextView mToolbarName;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.img_user_avatar)
    ImageView mUserAvatar;
    @BindView(R.id.im_logger_label)
    ImageView mImgLoggerType;
    @BindView(R.id.btn_follow)
    ImageView mHeadFollow;

    @BindView(R.id.tab_dynamic_publish)
    UserCenterHeadItemView mTabDynamicPublish;
    @BindView(R.id.tab_dynamic_follow)
    UserCenterHeadItemView mTabDynamicFollow;
    @BindView(R.id.tab_dynamic_fans)
    UserCenterHeadItemView mTabDynamicFans;
    @BindView(R.id.tab_dynamic_thumb)
    UserCenterHeadItemView mTabDynamicThumb;

    @BindView(R.id.empty_content_view)
    EmptyMessageView emptyMessageView;

    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;

    /**
     * A value of 0 means unset. loadUserInfo sends userId when it is non-zero and accountId
     * otherwise. After a successful load, accountId is overwritten with the loaded user's id,
     * which follow actions, pages and FansFollowEvent matching then use.
     */
    private long userId = 0, accountId = 0;
    /**
     * When false, onViewCreated only prepares the header, and nothing loads until a login or
     * refresh event calls loadUserInfo.
     */
    private boolean loadDataInit = true;
    /**
     * Stays null until the first successful load, and most handlers return early while it is null.
     * Event handlers also pass "userInfo == null" as isFirst, so the pages are built only on the
     * load that first fills it.
     */
    private UserInfoEntity userInfo;
    /**
     * Holds the counts from "user/dynamic". The thumb dialog reads it, and FansFollowEvent adjusts
     * its fans count locally.
     */
    private UserDynamicEntity dynamicInfo;
    /**
     * When set, the back buttons call refresh on it instead of finishing the activity.
     */
    private Refreshable callback = null;
    /**
     * Changed only by the tab listener, which setupTabListener skips for flags 1 and 2, so on
     * those pages it stays 0.
     */
    private int tabPosition = 0;

    /**
     * Delegates with loadData true, so the profile is requested as soon as the view exists.
     */
    public static UserCenterFragment newInstance(long user_id, long account_id, Refreshable cb) {
        return newInstanceWithLoadFlag(user_id, account_id, cb, true);
    }

    /**
     * The ids and the load flag go into the arguments bundle, but the callback is set only on this
     * instance. A fragment recreated from its arguments therefore has a null callback, and back
     * then finishes the activity.
     */
    public static UserCenterFragment newInstanceWithLoadFlag(
            long user_id, long account_id, Refreshable cb, boolean loadData) {
        Bundle args = new Bundle();
        args.putLong("EXTRA_USER_ID", user_id);
        args.putLong("EXTRA_ACCOUNT_ID", account_id);
        args.putBoolean("EXTRA_LOAD_DATA_INIT", loadData);
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        fragment.setCallback(cb);
        return fragment;
    }

    /**
     * initHeader runs before the request so the count tiles already have their labels when
     * showDynamicCounts sets numbers on them.
     */
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initHeader();
        if (loadDataInit) {
            loadUserInfo(true);
        }
    }

    /**
     * Reapplies the theme colours from attributes to the page views, skipping any view that is not
     * bound. The tab text here uses b4 and b2, not the b3 and b1 that setupIssuePages sets.
     */
    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (mLayoutBg != null)
            ThemeAttrUtils.setBackgroundThemeColor(getContext(), mLayoutBg, R.attr.g2);
        if (mContainer != null)
            mContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        if (mLayoutContent != null)
            mLayoutContent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g2));
        if (mLayoutCoordinator != null)
            mLayoutCoordinator.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g2));
        if (mToolbarLayout != null)
            mToolbarLayout.setContentScrimColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        if (mToolbarName != null)
            ThemeAttrUtils.setTextThemeColor(getContext(), mToolbarName, R.attr.b1);

        if (mTabLayout != null) {
            mTabLayout.setTabTextColors(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4),
                    ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b2));
            ThemeAttrUtils.setBackgroundThemeColor(getContext(), mTabLayout, R.attr.g3);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void parseArguments() {
        super.parseArguments();
        Bundle bundle = getArguments();
        // With no bundle the fields keep their initial values, and these defaults (0, 0, true)
        // match them for missing keys.
        if (bundle != null) {
            setUserId(bundle.getLong("EXTRA_USER_ID", 0));
            setAccountId(bundle.getLong("EXTRA_ACCOUNT_ID", 0));
            setLoadDataInit(bundle.getBoolean("EXTRA_LOAD_DATA_INIT", true));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering twice throws in EventBus. This call must stay paired with the unregister in
        // onDestroy().
        EventBus.getDefault().register(this);
    }

    public void setCallback(Refreshable cb) {
        this.callback = cb;
    }

    public void setLoadDataInit(boolean loadDataInit) {
        this.loadDataInit = loadDataInit;
    }

    public void setUserId(long user_id) {
        userId = user_id;
    }

    private void setAccountId(long account_id) {
        accountId = account_id;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both back buttons share this handler.
     */
    @OnClick({R.id.toolbar_back, R.id.btn_back_cover_new})
    public void onBackClick() {
        if (callback == null) {
            if (getActivity() != null)
                getActivity().finish();
        } else {
            callback.refresh();
        }
    }


    private void initHeader() {
        setupTabItems();
        // The open event is recorded under PAGE_HOME when the session channel id is 0 and under
        // PAGE_MINE_SETTING for any other id.
        RecordManager.Where where = ChannelSession.getInstance().getChannelId() == 0
                ? RecordManager.Where.PAGE_HOME : RecordManager.Where.PAGE_MINE_SETTING;
        RecordManager.record(where, RecordManager.Action.PERSONAL_HOMEPAGE_OPEN);
        // This runs before the profile arrives, so it relies on the ids passed in; loadUserInfo
        // recomputes it after accountId is replaced.
        updateHeadFollowVisibility();
    }

    @OnClick({R.id.btn_follow, R.id.toolbar_follow})
    public void onFollowClick() {
        // Follow status 1 or 3 leads to unfollow, and anything else, including a page whose
        // userInfo is still null, leads to follow. Both calls use the current accountId.
        if (isFollowed()) {
            FollowActions.unfollowUser(getContext(),
                    accountId, new FollowActions.FollowUserCallback() {
                        @Override
                        public void onSuccess(FollowFansEntity entity) {
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
        } else {
            FollowActions.followUser(getContext(),
                    accountId, new FollowActions.FollowUserCallback() {
                        @Override
                        public void onSuccess(FollowFansEntity data) {

                        }

                        @Override
                        public void onFailure() {

                        }
                    });
        }
    }

    @OnClick(R.id.share_user_info)
    public void shareUserInfo() {
        // Sharing needs both a host activity and loaded profile data, since the entity is built
        // from userInfo's share fields.
        if (getActivity() == null)
            return;
        if (userInfo == null)
            return;

        SocialShareEntity entity =
                new SocialShareEntity(
                        userInfo.getShare_url(),
                        userInfo.getShare_img(),
                        userInfo.getShare_title(),
                        TextUtils.isEmpty(userInfo.getShare_brief()) ? "一个有意思的封面主页" : userInfo.getShare_brief());
        ShareMenuDialog shareMenuDialog = new ShareMenuDialog(getActivity());
        shareMenuDialog.setShareListener(new ShareHelper(getActivity(), entity, new ShareDataProvider() {
            @Override
            public void onShareStart() {
            }

            @Override
            public SocialShareEntity getShareEntity() {
                return null;
            }
        }));
        shareMenuDialog.show();
    }

    @OnClick(R.id.tab_dynamic_fans)
    public void goDynamicFans() {
        // Needs the loaded profile because the extra is the loaded user's id, not the passed-in
        // ids.
        if(userInfo==null)
            return;

        Intent intent = new Intent(getContext(), MyFansActivity.class);
        intent.putExtra(
                "account_id", userInfo.getUserId());

        //他人
        int tag = 3;
        //自己
        if (isOwnOrFollowed()) {
            tag = 2;
        }
        intent.putExtra("fans_type", tag);
        startActivity(intent);
    }

    @OnClick(R.id.tab_dynamic_follow)
    public void goDynamicFollow() {
        // Unlike the fans tile, this has no userInfo check, so it works before loading with
        // whatever ids the fragment currently holds.
        Intent intent = new Intent(getContext(), MyFollowActivity.class);
        intent.putExtra(
                "account_id", accountId);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    @OnClick(R.id.tab_dynamic_publish)
    public void goDynamicPublish() {
    }

    @OnClick(R.id.tab_dynamic_thumb)
    public void goDynamicThumb() {
        // The dialog needs both the nickname from the profile and the praise count from the counts
        // response.
        if (dynamicInfo == null || userInfo == null)
            return;
        FollowActions.showPraiseDialog(getContext(),
                userInfo.getNickname(), dynamicInfo.getPraise_count());
    }


    /**
     * isFirst decides whether bindUserInfo builds the pages and tab listener or only refreshes the
     * header.
     */
    private void loadUserInfo(boolean isFirst) {
        HashMap<String, Object> params = new HashMap<>();
        String keyId =  "user_id";
        long id = userId;
        // For example, userId 0 with accountId 42 sends {account_id: 42}, while userId 7 sends
        // {user_id: 7} whatever accountId is.
        if (userId == 0) {
            id = accountId;
            keyId = "account_id";
        }
        params.put(keyId, id);
        HttpUtil.getInstance().request("getUserInfo",
                params, UserInfoEntity.class, new HttpResultObserver<HttpResultEntity<UserInfoEntity>>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<UserInfoEntity> httpResult) {
                        super.onSuccess(httpResult);
                        // The response can arrive after the view is destroyed, and binding would
                        // then touch views that are no longer there.
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (httpResult == null)
                            return;
                        if (httpResult.getObject() == null)
                            return;

                        // This must come before bindUserInfo, because setupIssuePages passes
                        // accountId into every page it creates.
                        accountId = httpResult.getObject().getUserId();
                        bindUserInfo(httpResult.getObject(), isFirst);

                        // fetchDynamic reads userInfo and returns when it is null, so it has to
                        // follow bindUserInfo. The follow visibility is then recomputed with the
                        // replaced accountId.
                        fetchDynamic();
                        updateHeadFollowVisibility();
                    }
                });
    }

    /**
     * Besides the chain after a profile load, IssueRefreshEvent calls this too. It does nothing
     * until a profile is loaded.
     */
    private void fetchDynamic() {
        if (userInfo == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", userInfo.getUserId());
        HttpUtil.getInstance().request("user/dynamic",
                params, UserDynamicEntity.class, new HttpResultObserver<HttpResultEntity<UserDynamicEntity>>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<UserDynamicEntity> httpResult) {
                        super.onSuccess(httpResult);
                        if (isViewDestroyed()) {
                            return;
                        }
                        // A missing result or an empty raw response leaves the current counts as
                        // they are. Any exception from showing the counts is printed and
                        // swallowed.
                        if (httpResult == null || TextUtils.isEmpty(httpResult.getResponse()))
                            return;
                        try {
                            showDynamicCounts(httpResult.getObject());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showDynamicCounts(UserDynamicEntity dyEntity) {
        if (dyEntity == null) {
            return;
        }
        // Stored before the tiles are updated, so the thumb dialog and the fans adjustments in
        // FansFollowEvent work on the latest counts.
        dynamicInfo = dyEntity;
        mTabDynamicPublish.setItemNumber(dynamicInfo.getPublish_count());
        mTabDynamicFollow.setItemNumber(dynamicInfo.getFollow_count());
        mTabDynamicFans.setItemNumber(dynamicInfo.getFans_count());
        mTabDynamicThumb.setItemNumber(dynamicInfo.getPraise_count());
    }

    private void bindUserInfo(UserInfoEntity entity, boolean isFirst) {
        userInfo = entity;
        // The default avatar is passed for both fallback image arguments.
        ImageLoader.getInstance().loadNoTransition(getContext(), entity.getAvatar(), mUserAvatar,
                R.mipmap.rmt_ic_avatar_default_in_profile,
                R.mipmap.rmt_ic_avatar_default_in_profile);
        mUserName.setText(entity.getNickname());
        updateVloggerLabel();
        updateFollowIcons();
        // Pages and the tab listener are set up only on the first bind. Later binds refresh only
        // the header views, so a second tab listener is never added.
        if (isFirst) {
            setupIssuePages();
            setupTabListener();
        }
    }

    private void updateVloggerLabel() {
        if(userInfo==null)
            return;

        // Any positive label_kind shows the vlogger badge, and 0 or a negative value hides it.
        if (userInfo.getLabel_kind() > 0) {
            mImgLoggerType.setVisibility(View.VISIBLE);
            mImgLoggerType.setImageResource(R.mipmap.ic_user_vlogger);
        } else {
            mImgLoggerType.setVisibility(View.GONE);
        }
    }


    private void updateFollowIcons() {
        if (userInfo == null) {
            return;
        }
        int iconId = R.mipmap.rmt_ic_unfollowed;
        ImageView view =  mToolbarFollow;
        // Status 1 shows the followed icon and 3 the side-by-side icon. 0, 2 and any unlisted
        // value keep the unfollowed default, and the same icon goes to both the toolbar and header
        // buttons.
        switch (userInfo.getFollow_status()) {
            case 0:
                iconId = R.mipmap.rmt_ic_unfollowed;
                break;
            case 1:
                iconId = R.mipmap.rmt_ic_followed;
                break;
            case 2:
                iconId = R.mipmap.rmt_ic_unfollowed;
                break;
            case 3:
                iconId = R.mipmap.rmt_ic_followed_side_by_side;
                break;
        }
        view.setImageResource(iconId);
        mHeadFollow.setImageResource(iconId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reschedules the scroll range measurement.
        updateScrollRange();
    }

    private void setupIssuePages() {
        if (userInfo == null) {
            return;
        }

        final List<CharSequence> tabTitles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        // Flags 1 and 2 get a video tab and an article tab, each only when its content is not
        // flagged empty, so they can end up with no tabs. Every other flag always gets a dynamics
        // tab and a comment tab.
        if (userInfo.getFlag() == 1 || userInfo.getFlag() == 2) {
            //用户类型为1，2
            if (!userInfo.isVideo_empty()) {
                tabTitles.add(getString(R.string.text_video_issue_title));
                fragments.add(PersonalNewsFragment.newInstance(getString(R.string.text_video_issue_title),
                        0, 0, 0, accountId));
            }

            if (!userInfo.isNews_empty()) {
                tabTitles.add(getString(R.string.text_article_issue_title));
                fragments.add(PersonalNewsFragment.newInstance(getString(R.string.text_article_issue_title),
                        0, 0, 1, accountId));
            }

        } else {
            tabTitles.add(getString(R.string.text_trend_issue_title));
            fragments.add(AccountDynamicFragment.newInstance(accountId, 0, true));
            //其余类型用户，总是出现评论列表
            tabTitles.add(getString(R.string.text_comment_issue_title));
            fragments.add(CommentIssueFragment.newInstance(getString(R.string.text_comment_issue_title),
                    accountId));
        }

        // With no fragments the empty message is shown and the pager is left untouched.
        if (EmptyUtils.isListEmpty(fragments)) {
            emptyMessageView.setVisibility(View.VISIBLE);
        } else {
            emptyMessageView.setVisibility(View.GONE);
            final TabFragmentAdapter adapter = new TabFragmentAdapter<>(
                    getChildFragmentManager());
            adapter.setData(tabTitles, fragments);
            // A pager with no child views gets the new adapter, tab colours and tab linkage.
            // Otherwise the adapter just built is discarded and the existing pages are updated in
            // place.
            if (mContainer.getChildCount() <= 0) {
                mContainer.setAdapter(adapter);
                mTabLayout.setTabTextColors(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b3),
                        ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
                mTabLayout.setupWithViewPager(mContainer);
                mContainer.getAdapter().notifyDataSetChanged();
            } else {
                if (mContainer.getAdapter() == null) {
                    return;
                }
                PagerAdapter pagerAdapter = mContainer.getAdapter();
                if (!(pagerAdapter instanceof TabFragmentAdapter)) {
                    return;
                }
                TabFragmentAdapter tabAdapter = (TabFragmentAdapter) pagerAdapter;
                int cnt = tabAdapter.getCount();
                if (cnt <= 0) {
                    return;
                }
                AccountIdSetter accountIdSetter;
                Refreshable issueRefresh;
                // Each existing page that implements AccountIdSetter receives the current
                // accountId, and each page that implements Refreshable is told to refresh. Pages
                // implementing neither are left alone.
                for (int i = 0; i < cnt; i++) {
                    Fragment issueFragment = tabAdapter.getItem(i);

                    if (issueFragment instanceof AccountIdSetter) {
                        accountIdSetter = (AccountIdSetter) issueFragment;
                        accountIdSetter.setAccountId(accountId);
                    }

                    if(issueFragment instanceof Refreshable){
                        issueRefresh = (Refreshable) issueFragment;
                        issueRefresh.refresh();
                    }
                }
            }
        }


    }

    private void updateScrollRange() {
        // Measurement waits 500 ms. Until the app bar and toolbar have heights, the range may come
        // out as zero or negative, and the listener ignores offsets while it is not positive.
        ThreadPoolManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removing before adding keeps a single registration of the listener, even though
                // onResume can run this many times.
                mAppBarLayout.removeOnOffsetChangedListener(offsetListener);
                // For example, a 600 px app bar with a 150 px toolbar gives a range of 450.
                scrollRange = mAppBarLayout.getHeight() - mToolbar.getHeight();
                mAppBarLayout.addOnOffsetChangedListener(offsetListener);
            }
        }, 500);
    }

    int scrollRange = 0;
    /**
     * The offset is 0 when the app bar is fully expanded and grows more negative as it collapses,
     * down to minus the range.
     */
    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            if (scrollRange <= 0) {
                return;
            }
            // For example, with a range of 450, an offset of -315 gives 1 - 0.7 = 0.3, which shows
            // the compact toolbar, while -100 gives about 0.78, which keeps it hidden.
            float alpha = 1.0f - -offset / (float) scrollRange;
            if(alpha<=0.3f){
                NightModeUtils.isNightMode(getContext());
                mToolbarBack.setImageResource(R.mipmap.ic_back_new);
                mToolbarName.setText(userInfo == null ? "" : userInfo.getNickname());
                mToolbar.setVisibility(View.VISIBLE);
                mToolbarBack.setVisibility(View.VISIBLE);
                mToolbarName.setVisibility(View.VISIBLE);
                // The toolbar follow button is hidden on the viewer's own page, matching the
                // header button.
                mToolbarFollow.setVisibility(isOwnOrFollowed()?View.GONE:View.VISIBLE);
            }else{
                mToolbar.setVisibility(View.INVISIBLE);
                mToolbarBack.setVisibility(View.INVISIBLE);
                mToolbarName.setVisibility(View.INVISIBLE);
                mToolbarFollow.setVisibility(View.INVISIBLE);
            }


            // Scroll watching is on only while the first tab is selected and the bar is not fully
            // collapsed, since |offset| equals the range only at full collapse. It is toggled only
            // when its state actually changes.
            if (tabPosition == 0 && Math.abs(offset) < scrollRange) {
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


    private void setupTabListener() {
        // Dereferences userInfo without a check; it is called only from bindUserInfo after
        // userInfo has been set.
        if (userInfo.getFlag() == 1 || userInfo.getFlag() == 2) {
            return;
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupTabItems() {
        // Each tile gets an index from 0 to 3 and a count of 0 until showDynamicCounts fills in
        // real numbers.
        mTabDynamicPublish.setItemContent(
                new UserCenterHeadItemView.HeadTabItem(0, getResources().getString(R.string.text_user_dynamic_public), 0,
                        false));
        mTabDynamicFollow.setItemContent(
                new UserCenterHeadItemView.HeadTabItem(1, getResources().getString(R.string.text_user_dynamic_follow), 0,
                        false));
        mTabDynamicFans.setItemContent(
                new UserCenterHeadItemView.HeadTabItem(2, getResources().getString(R.string.text_user_dynamic_fans), 0,
                        false));
        mTabDynamicThumb.setItemContent(
                new UserCenterHeadItemView.HeadTabItem(3, getResources().getString(R.string.text_user_dynamic_thumb), 0,
                        false));
    }

    private boolean isOwnOrFollowed() {
        // True only for a logged-in viewer whose account matches accountId or whose user matches
        // userId. It does not look at follow status.
        return LoginManager.getInstance().isLoggedIn()
                && (LoginManager.getInstance().isSameAccount(accountId) || LoginManager.getInstance().isSameUser(userId));
    }

    private boolean isFollowed() {
        // Before a profile loads this reports not followed, so a click then attempts a follow.
        if (userInfo == null) {
            return false;
        }
        //已关注 或 已相互关注
        return userInfo.getFollow_status() == 1 || userInfo.getFollow_status() == 3;
    }

    //自己的主页不显示关注按钮
    private void updateHeadFollowVisibility() {
        // Only the header button is set here; the toolbar follow button's visibility is set in the
        // offset listener.
        int visibility = isOwnOrFollowed() ? View.GONE : View.VISIBLE;
        mHeadFollow.setVisibility(visibility);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent loginEvent) {
        // Only event code 0 triggers a reload, which rebuilds the pages only if no profile has
        // loaded yet.
        if (loginEvent.event_code == 0)
            loadUserInfo(userInfo == null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserCenterRefreshEvent refreshEvent) {
        // Reloads the profile, which in turn refetches the counts; it builds the pages only if no
        // profile has loaded yet.
        loadUserInfo(userInfo == null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent fansEvent) {
        if (userInfo == null) {
            return;
        }
        // Only events for the shown user's accountId apply. The new status updates the icons even
        // when no counts have loaded.
        if (fansEvent.fansUserId == accountId) {

            userInfo.setFollow_status(fansEvent.followStatus);
            if (dynamicInfo != null) {
                //更新粉丝数
                switch (fansEvent.followStatus) {
                    // For example, with 10 fans a status of 1 or 3 makes 11, while any other
                    // status makes 9. A count of 0 is never taken below 0.
                    case 1:
                    case 3:
                        dynamicInfo.setFans_count(dynamicInfo.getFans_count() + 1);
                        break;
                    default:
                        if (dynamicInfo.getFans_count() > 0) {
                            dynamicInfo.setFans_count(dynamicInfo.getFans_count() - 1);
                        }
                        break;
                }
                mTabDynamicFans.setItemNumber(dynamicInfo.getFans_count());
            }
            updateFollowIcons();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IssueRefreshEvent issueRefreshEvent) {
        // Refreshes only the counts, not the profile or the pages.
        fetchDynamic();
    }
}
