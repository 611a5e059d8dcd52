/*
 * Shows a two-page screen, favourites first and history second, in a ViewPager tied to a TabLayout
 * whose tabs use custom inflated views. initViews builds the fragment and tab-item lists, hands
 * both to the adapter, attaches it, then inflates the tab views and installs the selection
 * listener, in that order because each step reads what the one before set. Selecting or
 * reselecting a tab stores its position, reloads that page's fragment 300 ms later, recolours the
 * tab text and logs a click action chosen by position. onReload reapplies theme colours, rebuilds
 * the tab views and calls onPageHidden on every page.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.fragment.NewsFavouriteFragment;
import cn.pelnevik.www.covermedia.ui.fragment.NewsHistoryFragment;
import cn.pelnevik.www.covermedia.ui.fragment.TimedBaseFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏历史
 */
public class NewsFavouriteActivity extends BaseActivity {

    /**
     * Filled by NewsFavouriteActivity_ViewBinding from the inflated layout, so these are only
     * usable after binding and are nulled by unbind.
     */
    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;

    @BindView(R.id.myToolBar)
    CoverToolBarLayout myToolBarLayout;

    @BindView(R.id.tab_bar)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.view_toolbar_divider)
    View mDivider1;

    @BindView(R.id.divider)
    View mDivider2;
    /**
     * 标签和框架适配器
     */
    private FavouritePagerAdapter tabAdapter;

    /**
     * Main-looper handler used for the delayed first-page selection in initViews.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favourite_history;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initViews() {
        super.initViews();

        myToolBarLayout.setMyTitle(getString(R.string.text_favourite_history));
        // The adapter starts empty: getCount is 0 and getItem returns null until setFragments is
        // called.
        tabAdapter = new FavouritePagerAdapter(this, getSupportFragmentManager());
        List<TimedBaseFragment> fragments = createFragments();
        tabAdapter.setFragments(fragments);
        // Tab items must be set before refreshTabViews runs, because createTabView indexes
        // tabItems directly.
        tabAdapter.setTabItems(createTabItems());
        mViewPager.setAdapter(tabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With a limit of 2 and only two pages, the ViewPager keeps both fragments alive instead
        // of destroying the hidden one.
        mViewPager.setOffscreenPageLimit(2);

        // Runs after setupWithViewPager so it replaces the content of the tabs that call produced.
        refreshTabViews();
        setupTabListener();

        // Fifty ms later on the main thread, selects page 0 and colours tab 0 directly rather than
        // depending on the listener to do it.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(0);
                updateTabState(0, true);
            }
        }, 50);

    }

    /**
     * 收藏和历史
     */
    private List<TimedBaseFragment> createFragments() {
        NewsFavouriteFragment channelFragment = new NewsFavouriteFragment();
        NewsHistoryFragment usFragment = new NewsHistoryFragment();

        // List order fixes page indexes: 0 is favourites and 1 is history, which the click logging
        // and tab labels also assume.
        List<TimedBaseFragment> fragments = new ArrayList<>();
        fragments.add(channelFragment);
        fragments.add(usFragment);
        return fragments;
    }

    /**
     * 收藏和历史标签
     */
    private List<TabItem> createTabItems() {
        String favourite = getString(R.string.text_my_favourite);
        String history = getString(R.string.text_news_history);
        List<TabItem> tabItems = new ArrayList<>();

        // TabItem keeps only the title; both icon ids are accepted but not stored.
        TabItem favouriteTab = new TabItem(favourite, R.mipmap.my_collect_select_icon, R.mipmap.my_collect_select_icon);
        tabItems.add(favouriteTab);

        TabItem historyTab = new TabItem(history, R.mipmap.my_history_select_icon, R.mipmap.my_history_select_icon);
        tabItems.add(historyTab);
        return tabItems;
    }

    private class TabItem {

        private String title;

        public TabItem(String title, int imgNormal, int imgSelected) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

    }


    /**
     * Looks the fragment up from the adapter list 300 ms later, so the instance reloaded is
     * whichever instantiateItem last stored at that index; history pages get refresh(), favourites
     * pages get reload(), anything else nothing.
     */
    private void refreshFragment(final int position) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TimedBaseFragment fragment = tabAdapter.getItem(position);
                if (fragment != null && fragment instanceof NewsHistoryFragment) {
                    ((NewsHistoryFragment) fragment).refresh();
                }
                if (fragment != null && fragment instanceof NewsFavouriteFragment) {
                    ((NewsFavouriteFragment) fragment).reload();
                }
            }
        }, 300);
    }

    /**
     * Pager adapter that serves fragments from a list supplied after construction instead of
     * creating them in getItem, plus the tab items used for titles and tab views.
     */
    private class FavouritePagerAdapter extends FragmentPagerAdapter {

        private Context context;
        List<TabItem> tabItems;
        List<TimedBaseFragment> fragments;

        public FavouritePagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public TimedBaseFragment getItem(int position) {
            // Returns null when no list is set; an index outside the list throws
            // IndexOutOfBoundsException.
            return fragments == null ? null : fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Keeps the list pointing at the instance the fragment manager actually shows, which
            // after a restore is not the one created for the list.
            if (fragments != null && item instanceof TimedBaseFragment) {
                fragments.set(position, (TimedBaseFragment) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Title comes from the tab item at the same index, or null when no items are set.
            return (tabItems != null && tabItems.size() > 0) ? tabItems.get(position).getTitle() : null;
        }

        public void setFragments(List<TimedBaseFragment> fragments) {
            this.fragments = fragments;
        }

        public View createTabView(int position) {
            // Inflated with no parent; the tab supplies the parent when the view is set as its
            // custom view.
            View view = LayoutInflater.from(context).inflate(R.layout.favourite_history_tab_item, null);
            TextView textView = view.findViewById(R.id.tab_name);
            textView.setText(tabItems.get(position).getTitle());
            return view;
        }

        /**
         * 收藏边栏选中和非选中颜色
         */
        public void updateTabTextColor(int position, View tabView, boolean selected) {
            TextView textView = tabView.findViewById(R.id.tab_name);
            // A view without a tab_name text view, such as one not built by createTabView, is left
            // unchanged.
            if (textView == null) {
                return;
            }
            // Only the selected flag picks the colour resource: history_tab_selected_color or
            // history_tab_unselected_color.
            textView.setTextColor(getResources().getColor(selected ? R.color.history_tab_selected_color : R.color.history_tab_unselected_color));

        }

        public void setTabItems(List<TabItem> tabItems) {
            this.tabItems = tabItems;
        }
    }

    /**
     * onTabSelected and onTabReselected update this. onTabUnselected reads it.
     */
    private int currentTabPosition = 0;

    /**
     * Gives every tab a freshly inflated custom view titled from the tab items; onReload calls it
     * again so the views inflate with the current theme.
     */
    private void refreshTabViews() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // Clears the old custom view before installing the new one.
                tab.setCustomView(null);
                tab.setCustomView(tabAdapter.createTabView(i));
            }
        }
    }

    private void setupTabListener() {
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position comes from the layout's selected index, not from the tab argument.
                int currentPos = mTabLayout.getSelectedTabPosition();
                currentTabPosition = currentPos;
                refreshFragment(currentPos);
                updateTabState(currentPos, true);
                // Position 0 logs the my-collection action; any other position logs the my-records
                // action.
                RecordManager.record(
                        RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                        currentPos == 0 ? RecordManager.Action.CLICK_MINE_COLLECT_AND_HISTORY_MY_COLLECTION
                                : RecordManager.Action.CLICK_MINE_COLLECT_AND_HISTORY_MY_RECORDS);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Turns the previously selected tab's text to the unselected colour using its own
                // custom view.
                View tabView = tab.getCustomView();
                tabAdapter.updateTabTextColor(currentTabPosition, tabView, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int currentPos = mTabLayout.getSelectedTabPosition();
                currentTabPosition = currentPos;
                // Guards the index against the adapter's page count before moving the pager and
                // reloading that page.
                if (currentPos < mViewPager.getAdapter().getCount()) {
                    mViewPager.setCurrentItem(currentPos, true);
                    refreshFragment(currentPos);
                }
                updateTabState(currentPos, true);
                RecordManager.record(
                        RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                        currentPos == 0 ? RecordManager.Action.CLICK_MINE_COLLECT_AND_HISTORY_MY_COLLECTION
                                : RecordManager.Action.CLICK_MINE_COLLECT_AND_HISTORY_MY_RECORDS);
            }
        });
    }

    private void updateTabState(int currentPos, boolean selected) {
        // Silently ignores positions past the tab count and missing tabs.
        if (currentPos >= mTabLayout.getTabCount()) {
            return;
        }
        TabLayout.Tab tab = mTabLayout.getTabAt(currentPos);
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        tabAdapter.updateTabTextColor(currentPos, tabView, selected);
    }

    //夜间模式切换
    @Override
    public void onReload() {
        super.onReload();
        if (myToolBarLayout != null) {
            myToolBarLayout.applyNightTheme();
        }
        if (mLayoutBg != null) {
            // Colours are resolved from theme attributes against the theme active now, so they
            // follow the night-mode switch.
            mLayoutBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
        }
        if (mTabLayout != null) {
            mTabLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
        }
        if (mDivider1 != null) {
            mDivider1.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g5));
        }
        if (mDivider2 != null) {
            mDivider2.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g2));
        }
        if (mViewPager != null) {
            mViewPager.setBackgroundColor( ThemeAttrUtils.resolveThemeColor(this, R.attr.g4));
        }
        refreshTabViews();

        if (tabAdapter != null) {
            // Calls onPageHidden on each page; getItem is non-null here because initViews has
            // already supplied the list.
            for (int i = 0; i < tabAdapter.getCount(); i++) {
                tabAdapter.getItem(i).onPageHidden();
            }
        }
    }

}
