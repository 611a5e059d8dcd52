/*
 * Shows one ViewPager page per channel type in group 1 of ChannelTypeCache, under a TabLayout
 * whose custom text tabs mirror the pages. onViewCreated installs the adapter, the tab view
 * factory and the tab listener, then hands the list from buildChannels to the adapter and moves to
 * page 0 after 500 ms. Tab selection, reselection and onFragmentVisible all lead to
 * refreshCurrentPage, which 300 ms later asks the current page's ChannelBaseFragment to load data.
 * The channels field holds the same entries as the adapter, so styleTab can read tab titles from
 * it.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.StatusBarHeightView;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelTypeEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.ChannelTypeCache;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.ChannelPageAdapter;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab_bar)
    TabLayout mTabLayout;
    @BindView(R.id.tab_bar_layout)
    View tab_bar_layout;
    @BindView(R.id.status_bar_view)
    StatusBarHeightView statusBarHeightView;
    private ChannelPageAdapter pagerAdapter;
    private List<ChannelEntity> channels = new ArrayList<>();

    /**
     * Null cache entries are skipped, so positions can shift. With a count of 3 and a null at
     * index 1, the two channels end up at positions 0 and 1. Each entry gets type 12 and a label
     * equal to its id cast to int.
     */
    private List<ChannelEntity> buildChannels() {
        List<ChannelEntity> defaults = new ArrayList<>();
        for (int i = 0; i < ChannelTypeCache.getChannelTypeCount(1); i++) {
            ChannelTypeEntity t = ChannelTypeCache.getChannelType(1, i);
            if (t != null) {
                ChannelEntity entity = new ChannelEntity();
                entity.setChannel(t.getName());
                entity.setChannel_id(t.getId());
                entity.setType(12);
                entity.setLabel((int) t.getId());
                defaults.add(entity);
            }
        }
        // The field is refilled with the same entries as the returned list, keeping tab titles in
        // step with the pages.
        channels.clear();
        channels.addAll(defaults);
        return defaults;
    }

    private void refreshCurrentPage() {
        // The checks run on the main thread 300 ms after the call, when the view may already be
        // gone. Any exception is printed and ignored.
        ThreadPoolManager.getInstance().postToMainThreadDelayed(() -> {
            if (pagerAdapter != null && mViewPager != null) {
                try {
                    if (pagerAdapter.getFragment(mViewPager.getCurrentItem()) instanceof ChannelBaseFragment) {
                        ((ChannelBaseFragment) pagerAdapter.getFragment(mViewPager.getCurrentItem())).onLoadData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
    }


    private void setupTabListener() {
        //setup tab listener to track the selected tabs and load data of the selected channels.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab h) {
                refreshCurrentPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab h) {
                // Positions past the adapter's channel list are ignored.
                if (h.getPosition() >= pagerAdapter.getChannels().size())
                    return;
                styleTab(h.getCustomView(), h.getPosition(), false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab h) {
                // Takes the position from the TabLayout rather than from the tab. The pager moves
                // only when that position is below its page count, but the tab is styled either
                // way.
                int activeChannelIndex = mTabLayout.getSelectedTabPosition();
                if (activeChannelIndex < mViewPager.getAdapter().getCount()) {
                    mViewPager.setCurrentItem(activeChannelIndex, true);
                    refreshCurrentPage();
                }
                styleTab(h.getCustomView(), activeChannelIndex, true);
                // Position 0 records one action, and every other position records the other.
                RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), activeChannelIndex == 0 ? RecordManager.Action.CLICK_MINE_COLLECT_AND_HISTORY_MY_COLLECTION : RecordManager.Action.CLICK_MINE_COLLECT_AND_HISTORY_MY_RECORDS);
            }
        });
    }

    private void styleTab(View tabView, int tabPosition, boolean isSelected) {
        // Because of the cast below, the custom tab view must be a TextView. A position outside
        // channels leaves the view unstyled.
        if (tabView != null && channels != null && (tabPosition >= 0 && tabPosition < channels.size())) {
            TextView textView = (TextView) tabView;
            textView.setText(channels.get(tabPosition).getChannel());
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.cor_34));
            textView.setMaxLines(1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 16 : 15);
            textView.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        pagerAdapter = new ChannelPageAdapter(getContext(), getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so nearby channel pages are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);

        //自定义Tabs样式。
        mTabLayout.setOnCreateTabCustomViewListener((tab, position) -> {
            View customView = LayoutInflater.from(tab.getContext()).inflate(R.layout.design_layout_tab_text, tab, false);
            styleTab(customView, position, false);
            return customView;
        });

        // The tab factory and the listener are both in place before setChannels gives the adapter
        // its pages.
        setupTabListener();
        pagerAdapter.setChannels(buildChannels());
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(0);
            }
        }, 500);

    }


    @Override
    public void onFragmentVisible() {
        // Each time this fragment becomes visible, the current page is asked to load again.
        refreshCurrentPage();
    }
}
