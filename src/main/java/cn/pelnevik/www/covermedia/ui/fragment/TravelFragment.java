/*
 * Hosts a tab bar over a ViewPager of channel pages and refreshes the current page when a tab is
 * reselected, when the fragment becomes visible and when login changes. onViewCreated sets up the
 * adapter, tab views and listeners, then requests activity info. Success and failure both fill the
 * adapter with the list from buildChannels. buildChannels also copies that list into the channels
 * field, which styleTabView reads for tab titles, so the tabs and pages share one order. All
 * refreshes go through refreshCurrentFragment, which reloads the current page 300 ms later.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.fuction.player.ctrl.base.ControllerFragment;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.StatusBarHeightView;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.ui.adapter.ChannelPageAdapter;
import cn.pelnevik.www.covermedia.util.ThemeUtils;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import com.aheading.news.langzhong.R;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TravelFragment extends BaseFragment {

    @BindView(R.id.tab_bar)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tab_bar_layout)
    View tab_bar_layout;

    @BindView(R.id.status_bar_view)
    StatusBarHeightView statusBarHeightView;

    /**
     * Supplies tab titles to styleTabView. It starts empty, so any tab styled before buildChannels
     * runs is left unchanged.
     */
    private List<ChannelEntity> channels;

    private ChannelPageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_travel;
    }

    public TravelFragment() {
        channels = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        ThemeUtils.applyGradientBackground(tab_bar_layout);

        adapter = new ChannelPageAdapter(getContext(), getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setupWithViewPager(mViewPager);
        // Each tab gets a text view inflated from design_layout_tab_text and styled as unselected;
        // onTabSelected restyles it as selected.
        mTabLayout.setOnCreateTabCustomViewListener(new TabLayout.OnCreateTabCustomViewListener() {
            @Override
            public View onCreateTabCustomView(TabLayout.TabView parent, int position) {
                View tab = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_layout_tab_text, parent, false);
                styleTabView(tab, position, false);
                return tab;
            }
        });
        setupTabListener();

        // Called last, because the result callbacks use the adapter created above.
        loadActivityInfo();
    }

    /**
     * The result is delivered on the main thread, and the subscription is disposed at ON_DESTROY,
     * so the callbacks do not run on a destroyed fragment.
     */
    private void loadActivityInfo() {
        ((ObservableSubscribeProxy) HttpUtil.getInstance()
                .postObservable("/home/activityInfo", new HashMap<>())
                .parseObject(JSONObject.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new HttpResultObserver<HttpResultEntity<JSONObject>>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        // A failure still installs the channels, so the pager does not depend on
                        // this request succeeding.
                        adapter.setChannels(buildChannels(""));
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<JSONObject> data) {
                        String url = data.getData().optString("url");
                        adapter.setChannels(buildChannels(url));
                    }
                });
    }

    /**
     * Builds a one-entry list with a fixed title, id and type. The list is mirrored into channels
     * so the tab titles match the adapter's pages.
     */
    private List<ChannelEntity> buildChannels(String url) {
        List<ChannelEntity> channels_ = new ArrayList<>();

        ChannelEntity channelEntity = new ChannelEntity();
        channelEntity.setChannel(getContext().getResources().getString(R.string.text_travel));
        channelEntity.setChannel_id(3913L);
        channelEntity.setType(28);
        channelEntity.setFirstRefreshFromServer(true);
        channels_.add(channelEntity);
        // The list is cleared before copying, so repeated calls replace its contents rather than
        // append to them.
        channels.clear();
        channels.addAll(channels_);
        return channels_;
    }

    private void refreshCurrentFragment() {

        // Reload the current page after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null && mViewPager != null) {
                    try {
                        // Only ChannelBaseFragment pages are reloaded; other page types are
                        // skipped. Any exception from the lookup or the reload is printed and
                        // swallowed.
                        if (adapter.getFragment(mViewPager.getCurrentItem()) instanceof ChannelBaseFragment) {
                            ChannelBaseFragment fragment = (ChannelBaseFragment) adapter.getFragment(mViewPager.getCurrentItem());
                            fragment.onLoadData();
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
                refreshCurrentFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions beyond the adapter's channel count are ignored.
                if (position >= adapter.getChannels().size()) {
                    return;
                }
                View view = tab.getCustomView();
                styleTabView(view, position, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position comes from the tab layout rather than the tab, and the pager is
                // moved only if it has that page.
                int position = mTabLayout.getSelectedTabPosition();
                if (position < mViewPager.getAdapter().getCount()) {
                    mViewPager.setCurrentItem(position, true);
                }
                View view = tab.getCustomView();
                styleTabView(view, position, true);
            }
        });
    }

    private void styleTabView(View view, int position, boolean selected) {
        // A null view or a position outside channels is skipped. A selected tab is bold in the
        // selected colour; both states use 16sp text.
        if (view != null && channels != null && position >= 0 && position < channels.size()) {
            TextView textView = (TextView) view;
            textView.setText(channels.get(position).getChannel());
            textView.setTextColor(getResources().getColor(selected ? R.color.main_channel_tab_selected_color : R.color.main_channel_tab_unselected_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    @Override
    public void onVisible() {
        refreshCurrentFragment();
    }

    @Override
    public boolean onBackPressed() {
        // The back press counts as handled only if the current page has a controller fragment that
        // consumes it; otherwise false is returned.
        ControllerFragment fragment = adapter.getControllerFragment(mViewPager.getCurrentItem());
        return fragment != null && fragment.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent event) {
        // Only event code 0 triggers a refresh.
        if (event.event_code == 0) {
            refreshCurrentFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
