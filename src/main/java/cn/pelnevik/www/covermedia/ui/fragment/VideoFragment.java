/*
 * Hosts the video section: a tab bar over a ViewPager with one page per video channel read from
 * DbManager. initViews applies status-bar padding and then calls initTabs, which builds the pages,
 * installs the tab listeners and links the tab bar to the pager. The channels field is shared by
 * tab styling and both listeners, which check positions against it. A HomeChannelModifyEvent
 * reloads the channel list and rebuilds everything only when the list differs from the one shown.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.event.HomeChannelModifyEvent;
import cn.pelnevik.www.covermedia.util.ChannelFragmentFactory;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeUtils;

import com.aheading.news.langzhong.R;

import app.core.lib.ui.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.tab_bar)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;

    private BaseFragmentPagerAdapter<BaseFragment> pagerAdapter;
    /**
     * Channel list the tabs and pages were built from; its indices line up with pager positions,
     * and it is replaced on every initTabs call.
     */
    List<ChannelEntity> channels;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    private void initTabs() {
        channels = DbManager.getInstance().getVideoChannels();
        // A fresh adapter is built on each call, so a rebuild after a channel change drops the
        // previous pages.
        pagerAdapter = new BaseFragmentPagerAdapter<>(getChildFragmentManager());
        List<BaseFragment> list = new ArrayList<>();
        // list_style picks the page type: 0 short videos, 1 recommended, anything else by channel
        for (ChannelEntity channel : channels) {
            switch (channel.getList_style()) {
                case 0:
                    list.add(new VideoSmallVideoFragment(channel));
                    break;
                case 1:
                    list.add(new VideoRecommendedFragment(channel));
                    break;
                default:
                    list.add(ChannelFragmentFactory.createFragment(channel));
                    break;
            }
        }
        // The adapter is attached and filled before setupWithViewPager at the end links the tab
        // bar to the pager.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(list);
        // The second argument is used as the channel index; each custom tab is inflated from
        // design_layout_tab_text and first styled as unselected.
        mTabLayout.setOnCreateTabCustomViewListener((parent, viewType) ->  {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.design_layout_tab_text, parent, false);
            updateTabView(view, viewType, false);
            return view;
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (EmptyUtils.isEmpty(channels)) {
                    return;
                }
                // Guards against tabs whose position is past the end of the current channel list.
                if (tab.getPosition() >= channels.size()) {
                    return;
                }
                updateTabView(tab.getCustomView(), tab.getPosition(), false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Despite its name this holds the selected tab index; the pager only scrolls
                // (animated) when that index is below the page count.
                int articleSize = mTabLayout.getSelectedTabPosition();
                if (viewPager.getAdapter() == null) {
                    return;
                }
                int realSize = viewPager.getAdapter().getCount();
                int viewType = tab.getPosition();
                if (articleSize < realSize) {
                    viewPager.setCurrentItem(articleSize, true);
                }
                updateTabView(tab.getCustomView(), viewType, true);
            }
        });
        mTabLayout.setupWithViewPager(viewPager);
        // Keeps two pages on each side of the current one alive, so nearby tab switches do not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Sets colour, title (the channel name at position), 16sp size and bold or normal style. Null
     * views, an empty channel list and positions outside 0..size-1 are skipped. The view is cast
     * to TextView, so the inflated tab layout must be one.
     */
    private void updateTabView(View view, int position, boolean checked) {
        if (view == null) {
            return;
        }
        if (EmptyUtils.isEmpty(channels)) {
            return;
        }
        if (position < 0 || position >= channels.size()) {
            return;
        }
        TextView title;
        title = (TextView) view;
        title.setTextColor(getResources().getColor(checked
                ? R.color.main_channel_tab_selected_color
                : R.color.main_channel_tab_unselected_color));
        title.setText(channels.get(position).channel);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        title.setTypeface(Typeface.defaultFromStyle(checked ? Typeface.BOLD : Typeface.NORMAL));
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        ThemeUtils.applyStatusBarPadding(topLayout);
        initTabs();
    }

    @Override
    public boolean onBackPressed6() {
        // Passes the back press to the page currently shown and returns that page's result.
        BaseFragment fragment = (BaseFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
        return fragment.onBackPressed6();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeChannelModifyEvent event) {
        // A rebuild happens when the old list is empty, the sizes differ, or any index holds an
        // entity not equals() to the old one; e.g. old [A, B, C] and new [A, C, B] differ at index
        // 1, so initTabs runs once and the loop stops. Identical lists leave the tabs untouched.
        List<ChannelEntity> newChannels = DbManager.getInstance().getVideoChannels();
        if (EmptyUtils.isEmpty(channels)) {
            initTabs();
            return;
        }
        if (newChannels.size() != channels.size()) {
            initTabs();
            return;
        }
        for (int i = 0; i < newChannels.size(); i++) {
            if (!newChannels.get(i).equals(channels.get(i))) {
                initTabs();
                break;
            }
        }
    }
}
