/*
 * Shows the accounts and topics that a given account follows as ViewPager pages with custom tab
 * views. initViews() reads "account_id" and "user_id", picks the title depending on whether the
 * account is the logged-in one, and calls setupViewPager(). That method fills the page titles and
 * two fragments and hands the fragments to TabPagerAdapter.setData(). setData() links the tabs to
 * the pager, inflates a follow_tab view per tab and installs the listener that restyles tabs,
 * refreshes and records clicks. FollowTopicFansCountEvent updates a count badge on the matching
 * tab, and onReload() rebuilds every tab view so theme colors are resolved again.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.FollowTopicFansCountEvent;
import cn.pelnevik.www.covermedia.event.TopicFollowEvent;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.fragment.MyFansFollowFragment;
import cn.pelnevik.www.covermedia.ui.fragment.MyTopicFollowFragment;
import cn.pelnevik.www.covermedia.ui.fragment.TimedBaseFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.social.core.LoginManager;
import app.core.lib.ui.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFollowActivity extends BaseActivity {

    @BindView(R.id.topic_viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolBar;

    @BindView(R.id.tab_bar_layout)
    RelativeLayout mTabBarLayout;

    @BindView(R.id.view_toolbar_divider)
    View mTabBarDivider;

    private TabPagerAdapter pagerAdapter;

    private long accountId = 0;
    private long userId = 0;

    /**
     * Page titles indexed by pager position; getPageTitle() reads from here, so the titles must be
     * added in fragment order and before setData() runs.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Removes any earlier custom view, then inflates a fresh follow_tab layout, so each call
     * produces a new view and drops whatever the previous view showed.
     */
    private void setUnselectedTab(TabLayout.Tab tab, CharSequence label) {
        if (null == tab) {
            return;
        }
        tab.setCustomView(null);
        View tabView = LayoutInflater.from(this).inflate(R.layout.follow_tab, null);
        tab.setCustomView(tabView);
        styleUnselectedTab(tabView, label);
    }

    private void setSelectedTab(TabLayout.Tab tab, CharSequence label) {
        if (null == tab) {
            return;
        }
        tab.setCustomView(null);
        View tabView = LayoutInflater.from(this).inflate(R.layout.follow_tab, null);
        tab.setCustomView(tabView);
        styleSelectedTab(tabView, label);
    }

    /**
     * Maps the event type to a tab index that depends on whether this is the viewer's own account;
     * for example, type 3 targets index 1 for the own account and index 2 for another account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowTopicFansCountEvent event) {
        // Event types other than 1 to 5 fall through the empty default branch and keep this first
        // tab.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        switch (event.type) {
            case 1:
                tab = tabLayout.getTabAt(0);
                break;
            case 2:
                if(isSelfAccount()){
                    tab = tabLayout.getTabAt(0);
                }else{
                    tab = tabLayout.getTabAt(1);
                }
                break;
            case 3:
                if(isSelfAccount()){
                    tab = tabLayout.getTabAt(1);
                }else{
                    tab = tabLayout.getTabAt(2);
                }
                break;
            case 4:
                if(isSelfAccount()){
                    tab = tabLayout.getTabAt(3);
                }else{
                    tab = tabLayout.getTabAt(1);
                }
                break;
            case 5:
                tab = tabLayout.getTabAt(4);
                break;

            default:
        }

        // When getTabAt returns null for the computed index, the update is skipped.
        if (tab == null) {
            return;
        }

        updateTabCount(tab, event.count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicFollowEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {

    }

    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getApplicationContext(), getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A ViewPager keeps this many pages on each side of the current one, so with two pages
        // neither fragment is torn down when switching.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setTabTextColors(ThemeAttrUtils.resolveThemeColor(this, R.attr.b3), ThemeAttrUtils.resolveThemeColor(this, R.attr.b1));

        List<TimedBaseFragment> fragments = new ArrayList<>();
        // The own account gets fan-follow fragments of types 8 and 7 with the topic and haoti
        // titles; any other account gets a type-1 user list plus a MyTopicFollowFragment built
        // with userId.
        if(isSelfAccount()){
            fragments.add(MyFansFollowFragment.newInstance(8, accountId));
            fragments.add(MyFansFollowFragment.newInstance(7, accountId));
            tabTitles.add(getResources().getString(R.string.topic));
            tabTitles.add(getResources().getString(R.string.follow_tab_haoti));
        }else{
            fragments.add(MyFansFollowFragment.newInstance(1, accountId));
            fragments.add(MyTopicFollowFragment.newInstance(accountId,userId));
            tabTitles.add(getResources().getString(R.string.follow_tab_user));
            tabTitles.add(getResources().getString(R.string.follow_tab_topic));
        }
        if (null != pagerAdapter) {
            pagerAdapter.setData(fragments);
        }

    }

    private boolean isSelfAccount(){
        boolean isSelfAccount = true;
        if(!LoginManager.getInstance().isSameAccount(accountId))   {
            isSelfAccount = false;
        }
        return isSelfAccount;
    }

    /**
     * Its constructor ignores the Context argument and passes only the FragmentManager on.
     */
    private class TabPagerAdapter extends BaseFragmentPagerAdapter<TimedBaseFragment> {

        TabPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setData(List<TimedBaseFragment> data) {
            super.setData(data);

            // Linking rebuilds the tabs from the adapter, so the custom tab views below have to be
            // applied after this call.
            tabLayout.setupWithViewPager(viewPager);

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                CharSequence label = pagerAdapter.getPageTitle(i);

                // The first tab is styled as selected because the pager starts on page 0.
                if (i == 0) {
                    setSelectedTab(tab, label);
                } else {
                    setUnselectedTab(tab, label);
                }

                // 设置tab padding
                try {
                    // This reaches into the tab strip's first child and expects it to hold one
                    // LinearLayout per tab; a failing cast or lookup is caught and logged, so
                    // removing the padding is best-effort. Inside this block the local variable
                    // tabLayout hides the field of the same name.
                    LinearLayout headLayout = (LinearLayout) tabLayout.getChildAt(0);
                    LinearLayout tabLayout = (LinearLayout) headLayout.getChildAt(i);
                    tabLayout.setPadding(0, 0, 0, 0);
                } catch (Exception e) {
                    Logger.logError("set tab padding fail!");
                }
            }

            // Because the listener extends ViewPagerOnTabSelectedListener, the super calls keep
            // the pager page in step with the chosen tab.
            tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    super.onTabReselected(tab);
                    refreshCurrentPage();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    MyFollowActivity.this.onTabUnselected(tab);
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    MyFollowActivity.this.onTabSelected(tab);
                    refreshCurrentPage();
                    try {
                        RecordManager.Where where;
                        RecordManager.Action action;
                        // Position 0 records a user-tab click and any other position records a
                        // topic-tab click, both under the same page constant; a failure in
                        // recording is caught so tab switching still completes.
                        int position = tab.getPosition();
                        if (position == 0) {
                            where = RecordManager.Where.PAGE_MINE_SETTING;
                            action = RecordManager.Action.USER_TAB_CLICK_IN_ATTENTION;
                        } else {
                            where = RecordManager.Where.PAGE_MINE_SETTING;
                            action = RecordManager.Action.TOPIC_TAB_CLICK_IN_ATTENTION;
                        }
                        RecordManager.record(where, action);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    public void refreshCurrentPage() {
        if (pagerAdapter != null && viewPager != null) {
            try {
                boolean isTopicPage = pagerAdapter.getItem(viewPager.getCurrentItem()) instanceof MyTopicFollowFragment;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Unselected tabs use 15sp, theme color b4 and a normal typeface; a null label restyles the
     * view and keeps its current text.
     */
    private void styleUnselectedTab(View view, CharSequence label) {
        if (null == view) {
            return;
        }
        TextView tvFollowName = view.findViewById(R.id.textView_follow_name);
        if (null == tvFollowName) {
            return;
        }
        tvFollowName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        tvFollowName.setTextColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.b4));
        tvFollowName.setTypeface(Typeface.DEFAULT);
        if (null != label) {
            tvFollowName.setText(label);
        }
    }

    /**
     * Selected tabs use 14sp, theme color b2 and a bold typeface; a null label keeps the current
     * text.
     */
    private void styleSelectedTab(View view, CharSequence label) {
        if (null == view) {
            return;
        }
        TextView tvFollowName = view.findViewById(R.id.textView_follow_name);
        if (null == tvFollowName) {
            return;
        }
        tvFollowName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        tvFollowName.setTextColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.b2));
        tvFollowName.setTypeface(Typeface.DEFAULT_BOLD);
        if (null != label) {
            tvFollowName.setText(label);
        }
    }

    /**
     * Writes into the count TextView of the tab's current custom view; if the tab has no custom
     * view or the view has no count field, nothing changes.
     */
    private void updateTabCount(TabLayout.Tab tab, int count) {
        if (null == tab) {
            return;
        }

        View view = tab.getCustomView();
        if (view == null) {
            return;
        }

        TextView tvCount = view.findViewById(R.id.textView_follow_count);
        if (null == tvCount) {
            return;
        }

        String strCount = String.valueOf(count);
        // Counts above 10000 are shown in units of ten thousand with two decimals, so 12345
        // becomes 1.2345 and prints as "1.23万"; exactly 10000 stays "10000". Locale.CHINA fixes
        // the decimal separator to a dot.
        if(count > 10000){
            strCount = String.format(Locale.CHINA, "%1$.2f万", count / 10000f);
        }
        // Zero or negative counts hide the badge instead of showing "0".
        if (count <= 0 || TextUtils.isEmpty(strCount)) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(strCount);
        }
    }

    /**
     * Passes a null label so only the styling changes and the tab text stays.
     */
    private void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        styleUnselectedTab(tabView, null);
    }

    private void onTabSelected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        styleSelectedTab(tabView, null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Both ids stay 0 when the extras are missing; isSelfAccount() and the fragment arguments
        // depend on accountId, so these must be read before setupViewPager().
        accountId = getIntent().getLongExtra("account_id",0);
        userId = getIntent().getLongExtra("user_id",0);

        if(isSelfAccount()){
            mToolBar.setMyTitle(getResources().getString(R.string.my_follow));
        }else{
            mToolBar.setMyTitle(getResources().getString(R.string.user_follow));
        }
        mToolBar.setNavigationIcon(R.mipmap.ic_back_new);

        setupViewPager();
    }

    @Override
    public void onReload() {
        super.onReload();
        if (mToolBar != null) {
            mToolBar.applyNightTheme();
        }
        if(mTabBarLayout != null){
            ThemeAttrUtils.setBackgroundThemeColor(this, mTabBarLayout, R.attr.g3);
        }
        if(mTabBarDivider != null){
            ThemeAttrUtils.setBackgroundThemeColor(this, mTabBarDivider, R.attr.g5);
        }
        // Each tab view is inflated again so theme colors resolve anew, and pagerAdapter supplies
        // the titles; this relies on pagerAdapter existing whenever tabs exist.
        if (tabLayout != null) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                if (tabLayout.getTabAt(i) == null) {continue;}
                if (tabLayout.getTabAt(i).isSelected()) {
                    setSelectedTab(tabLayout.getTabAt(i), pagerAdapter.getPageTitle(i));
                } else {
                    setUnselectedTab(tabLayout.getTabAt(i), pagerAdapter.getPageTitle(i));
                }
            }
        }
    }
}
