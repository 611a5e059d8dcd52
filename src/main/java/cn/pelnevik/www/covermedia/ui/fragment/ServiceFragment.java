/*
 * Hosts a tab bar over a ViewPager whose channel list is built in code rather than fetched; it
 * currently holds one local service channel. onViewCreated themes the header, wires the adapter,
 * the custom tab views and the tab listener, then gives the channel list to the adapter and
 * selects page 0 after 500 ms. Selecting or reselecting a tab, or the fragment becoming visible,
 * schedules a reload of the current page 300 ms later on the main looper. styleTab reads the
 * channels field that loadChannels fills, so a tab styled while that list is empty keeps its
 * layout defaults.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.StatusBarHeightView;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.ChannelPageAdapter;
import cn.pelnevik.www.covermedia.util.ThemeUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseFragment {

    @BindView(R.id.tab_bar)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tab_bar_layout)
    View tab_bar_layout;


    @BindView(R.id.status_bar_view)
    StatusBarHeightView statusBarHeightView;

    private ChannelPageAdapter channelAdapter;

    /**
     * A copy of the list given to the adapter; styleTab uses it for tab titles and for its bounds
     * check.
     */
    private List<ChannelEntity> channels = new ArrayList<>();

    /**
     * Builds a single channel titled with the service string. The field is cleared and refilled,
     * so repeated calls still leave exactly one entry, and a separate list is returned for the
     * adapter.
     */
    private List<ChannelEntity> loadChannels() {
        List<ChannelEntity> channels = new ArrayList<>();

        ChannelEntity entity = new ChannelEntity();
        entity.setChannel(getContext().getResources().getString(R.string.text_service));
        entity.setChannel_id(10000L);
        entity.setType(-10011);
        entity.setFirstRefreshFromServer(true);
        channels.add(entity);

        this.channels.clear();
        this.channels.addAll(channels);

        return channels;
    }

    /**
     * The 300 ms delay gives the pager time to settle on the selected page. Adapter and pager are
     * null-checked because unbind nulls the pager field. Only ChannelBaseFragment pages get
     * onLoadData, and any exception from the lookup or the load is printed and swallowed.
     */
    private void scheduleCurrentPageRefresh() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (channelAdapter != null && mViewPager != null) {
                    try {
                        if (channelAdapter.getFragment(mViewPager.getCurrentItem()) instanceof ChannelBaseFragment) {
                            ((ChannelBaseFragment) channelAdapter.getFragment(mViewPager.getCurrentItem())).onLoadData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }, 300);
    }

    private void setupTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scheduleCurrentPageRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Positions beyond the adapter's channel count return before any styling is
                // applied.
                if (tab.getPosition() >= channelAdapter.getChannels().size()) {
                    return;
                }
                styleTab(tab.getCustomView(), tab.getPosition(), false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager is moved and refreshed only when it has a page at this position, but
                // the tab is styled as selected either way.
                int index = mTabLayout.getSelectedTabPosition();
                if (index < mViewPager.getAdapter().getCount()) {
                    mViewPager.setCurrentItem(index, true);
                    scheduleCurrentPageRefresh();
                }
                styleTab(tab.getCustomView(), index, true);
                // Records a click keyed by the current channel session; index 0 maps to one action
                // and every other index to the other.
                RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                        index == 0 ? RecordManager.Action.CLICK_MINE_COLLECT_AND_HISTORY_MY_COLLECTION
                                : RecordManager.Action.CLICK_MINE_COLLECT_AND_HISTORY_MY_RECORDS);
            }
        });
    }

    private void styleTab(View tab, int position, boolean selected) {
        // A null view or an out-of-range position leaves the view untouched; with one channel,
        // position 1 is skipped. The cast assumes the tab layout's root is a TextView.
        if (tab != null && channels != null && position >= 0 && position < channels.size()) {
            TextView textView = (TextView) tab;
            textView.setText(channels.get(position).getChannel());
            // Selected tabs are bold in the selected colour and unselected tabs are normal in the
            // unselected colour, both at 16sp.
            textView.setTextColor(getResources().getColor(selected ? R.color.main_channel_tab_selected_color : R.color.main_channel_tab_unselected_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_service;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        ThemeUtils.applyGradientBackground(tab_bar_layout);
        ThemeUtils.applyGradientBackground(statusBarHeightView);

        channelAdapter = new ChannelPageAdapter(getContext(), getChildFragmentManager());
        mViewPager.setAdapter(channelAdapter);
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // Each tab inflates a text layout that is first styled as unselected; the tab listener
        // applies selected styling later.
        mTabLayout.setOnCreateTabCustomViewListener(new TabLayout.OnCreateTabCustomViewListener() {
            @Override
            public View onCreateTabCustomView(TabLayout.TabView parent, int position) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View tabView = inflater.inflate(R.layout.design_layout_tab_text, parent, false);
                styleTab(tabView, position, false);
                return tabView;
            }
        });
        setupTabListener();

        // Channels are handed over only after the listeners are registered, so tabs created from
        // them are already styled through the custom view listener.
        List<ChannelEntity> channels = loadChannels();
        channelAdapter.setChannels(channels);

        // After 500 ms, page 0 is made current on the main thread.
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(0);
            }
        }, 500);
    }


    /**
     * Becoming visible reloads the current page the same way a reselected tab does.
     */
    @Override
    public void onFragmentVisible() {
        scheduleCurrentPageRefresh();
    }
}
