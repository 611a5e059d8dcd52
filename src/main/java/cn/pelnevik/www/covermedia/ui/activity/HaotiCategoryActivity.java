/*
 * Shows four HaotiCategoryFragment pages, created with the values 1 to 4, under province, city,
 * county and media tabs, and opens on the page given by the "arg_index" extra. The titles list is
 * shared with the adapter and read by updateTabView. Tab views are inflated with the unselected
 * look, and the selection listener restyles them as the selection changes. The status bar is made
 * transparent and is tinted only when the light-mode check returns false.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.fragment.HaotiCategoryFragment;

import app.common.util.StatusBarUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class HaotiCategoryActivity extends BaseActivity {

    private TabPagerAdapter adapter;

    @BindView(R.id.tl_haoti_tab)
    TabLayout tab;

    @BindView(R.id.vp_haoti_pager)
    ViewPager pager;

    /**
     * Filled in initViews and passed by reference to the adapter through setData, so tab views and
     * page titles index the same list.
     */
    private List<CharSequence> titles = new ArrayList<>();

    // 起始位置
    private int startIndex = 0;

    /**
     * Serves pages from two parallel lists that setData replaces whole; position i gets
     * fragments[i] and titles[i], so both lists must be the same length.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {
        private List<CharSequence> titles;
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm) {
            // The behavior value 1 is androidx's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page reaches the resumed state.
            super(fm, 1);
            titles = new ArrayList<>();
            fragments = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void setData(List<CharSequence> titles, List<Fragment> fragments) {
            this.titles = titles;
            this.fragments = fragments;
            notifyDataSetChanged();
        }
    }

    /**
     * Styles one tab's view with its title, the selected or unselected color, a 16sp size, and
     * bold or normal weight. It returns without change for a null view or a position outside the
     * title list, and it expects the view to be a TextView.
     */
    private void updateTabView(View view, int position, boolean selected) {
        if (view == null || titles == null) {
            return;
        }
        if (position < 0 || position >= titles.size()) {
            return;
        }

        TextView tabView = (TextView) view;
        tabView.setText(titles.get(position));
        tabView.setTextColor(getResources().getColor(selected ? R.color.main_channel_tab_selected_color : R.color.main_channel_tab_unselected_color));
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tabView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_haoti_category;
    }

    @OnClick(R.id.ic_back)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void initParams() {
        super.initParams();
        startIndex = getIntent().getIntExtra("arg_index", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        tab.setupWithViewPager(pager);
        // Each new tab view starts unselected; only the selection listener below gives a tab the
        // selected color and bold weight.
        tab.setOnCreateTabCustomViewListener(new TabLayout.OnCreateTabCustomViewListener() {
            @Override
            public View onCreateTabCustomView(TabLayout.TabView tab, int position) {
                View view = LayoutInflater.from(tab.getContext()).inflate(R.layout.design_layout_tab_text, tab, false);
                updateTabView(view, position, false);
                return view;
            }
        });
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tabItem) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabItem) {
                updateTabView(tabItem.getCustomView(), tabItem.getPosition(), false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {
                updateTabView(tabItem.getCustomView(), tabItem.getPosition(), true);
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        titles.add(getString(R.string.haoti_category_province));
        fragments.add(HaotiCategoryFragment.newInstance(1));
        titles.add(getString(R.string.haoti_category_city));
        fragments.add(HaotiCategoryFragment.newInstance(2));
        titles.add(getString(R.string.haoti_category_county));
        fragments.add(HaotiCategoryFragment.newInstance(3));
        titles.add(getString(R.string.haoti_category_media));
        fragments.add(HaotiCategoryFragment.newInstance(4));
        // Keeps all four pages alive, so switching tabs never recreates a fragment.
        pager.setOffscreenPageLimit(titles.size());
        adapter.setData(titles, fragments);
        // An out-of-range index falls back to the first tab: arg_index 2 opens the county page,
        // while 4 or -1 opens the province page.
        if (startIndex < titles.size() && startIndex >= 0) {
            pager.setCurrentItem(startIndex);
        } else {
            pager.setCurrentItem(0);
        }
    }

    /**
     * Returns early where StatusBarUtils reports no support and leaves the bar unchanged.
     * Otherwise it makes the bar transparent and applies the given color only when
     * isLightMode(this, true) is false.
     */
    @Override
    protected void setStatusBarColor(int color) {
        if (!StatusBarUtils.isAvailable()) {
            return;
        }
        StatusBarUtils.setTranslucent(this, false);
        StatusBarUtils.setTransparentStatusBar(this);
        if (!StatusBarUtils.isLightMode(this, true)) {
            StatusBarUtils.setStatusBarColor(this, color);
        }
    }
}
