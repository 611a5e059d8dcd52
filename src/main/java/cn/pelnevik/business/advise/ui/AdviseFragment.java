/*
 * Hosts a tab bar over a view pager whose pages are channels chosen by the advise service config,
 * and styles each tab's text by selection state. initView wires the pager, the tab bar and the
 * listeners, then builds the channel list. That list feeds the adapter and is also kept in
 * channelList, which tab styling and tab-bar visibility read. setTransparentStatusBar must be
 * called before initView to change entity item types and tab colors. Reselecting a tab or calling
 * refresh asks the current sub-page to reload after a short delay.
 */
package cn.pelnevik.business.advise.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.business.advise.data.AdviseTypeEntity;
import cn.pelnevik.lib.common.manager.ThreadManager;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.StatusBarHeightView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.resources.drawable.AdviseLayouts;
import app.resources.drawable.AdviseService;
import app.modules.advise.core.ColorRes;
import app.resources.drawable.ViewIds;
import cn.pelnevik.business.advise.adapter.AdviseTypeAdapter;
import app.pipe.PipeRegistry;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责封装频道的fragment
 */
@Route(path = "/advise/main")
public class AdviseFragment extends BaseFragment {

    @BindView(ViewIds.advise_root_rl)
    public RelativeLayout mRootRl;

    @BindView(ViewIds.advise_tab_bar_rl)
    public RelativeLayout mTabBarRl;

    @BindView(ViewIds.advise_tabLayout)
    public TabLayout mTabLayout;

    @BindView(ViewIds.advise_viewPager)
    public ViewPager mViewPager;

    @BindView(ViewIds.status_bar_view)
    public StatusBarHeightView statusBarHeightView;



    /**
     * Created in initView and null before that, which refreshCurrentFragment checks for.
     */
    protected AdviseTypeAdapter pagerAdapter;

    /**
     * 透明状态栏设置
     */
    protected boolean transparentStatusBar = false;

    /**
     * Copy of the last list given to the adapter; its indices match tab positions, and
     * styleTabView ignores any position outside it.
     */
    protected List<AdviseTypeEntity> channelList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return AdviseLayouts.advise_fragment;
    }


    @Override
    protected void prepareView(View view) {

    }



    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        pagerAdapter = new AdviseTypeAdapter(getContext(),
                getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);

        mTabLayout.setupWithViewPager(mViewPager);

        // Each new tab gets an inflated text layout styled as unselected; for a position not yet
        // in channelList, styleTabView leaves the view as inflated.
        mTabLayout.setOnCreateTabCustomViewListener(new TabLayout.OnCreateTabCustomViewListener() {
            @Override
            public View onCreateTabCustomView(TabLayout.TabView tabView, int position) {
                View customView = LayoutInflater.from(tabView.getContext()).inflate(AdviseLayouts.design_layout_tab_text, tabView, false);
                styleTabView(customView,position,false);
                return customView;
            }
        });

        setupTabListener();
        // The channels must be built before updateTabBarStyle, which reads the size of channelList
        // to decide whether to hide the tabs.
        pagerAdapter.replaceChannels(buildChannelList());

        ThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(0);
            }
        });

        updateTabBarStyle();

    }


    /**
     * Label 1 pairs the clue name with the clue action URL from the config; with a transparent
     * status bar the item type becomes 3, otherwise the entity keeps its default.
     */
    public AdviseTypeEntity createFirstChannelEntity(Context context){

        AdviseTypeEntity entity = new AdviseTypeEntity();
        entity.setChannel(context.getResources().getString(PipeRegistry.getPipe(AdviseService.class).getConfig().clueNameRes));
        entity.setLabel(1);
        entity.setAction_url(PipeRegistry.getPipe(AdviseService.class).getConfig().clueActionUrl);
        if(transparentStatusBar){
            entity.setItemType(3);
        }
        return entity;
    }

    public AdviseTypeEntity createSecondChannelEntity(Context context){
        AdviseTypeEntity entity = new AdviseTypeEntity();
        entity.setChannel(context.getResources().getString(PipeRegistry.getPipe(AdviseService.class).getConfig().politicsNameRes));
        // Label 2 pairs the politics name with the politics action URL, mirroring the first
        // channel.
        entity.setLabel(2);
        entity.setAction_url(PipeRegistry.getPipe(AdviseService.class).getConfig().politicsActionUrl);
        if(transparentStatusBar){
            entity.setItemType(3);
        }
        return entity;
    }



    /**
     * 构建横向频道
     */
    protected List<AdviseTypeEntity> buildChannelList(){

        List<AdviseTypeEntity> list = new ArrayList<>();

        // Ids other than 1 and 2 are skipped, and a repeated id adds a repeated tab; e.g.
        // channelTypes {2, 5, 1} gives the tabs [politics, clue].
        for (int channelId : PipeRegistry.getPipe(AdviseService.class).getConfig().channelTypes) {
            AdviseTypeEntity entity = null;
            if (channelId == 1) {
                entity = createFirstChannelEntity(getContext());
            }else if (channelId == 2) {
                entity = createSecondChannelEntity(getContext());
            }

            if (entity != null) {
                list.add(entity);
            }
        }

        // channelList is refilled in place rather than reassigned, so anything holding a reference
        // to it sees the new channels.
        channelList.clear();
        channelList.addAll(list);

        return list;
    }

    protected void updateTabBarStyle(){

        // Both branches set the same background color; only the visibility of the status bar
        // spacer depends on the flag.
        if(transparentStatusBar){
            mTabBarRl.setBackgroundColor(getResources().getColor(PipeRegistry.getPipe(AdviseService.class).getConfig().tabBarColorRes));
            statusBarHeightView.setVisibility(View.GONE);
        }else{
            mTabBarRl.setBackgroundColor(getResources().getColor(PipeRegistry.getPipe(AdviseService.class).getConfig().tabBarColorRes));
            statusBarHeightView.setVisibility(View.VISIBLE);
        }

        // With 0 or 1 channel the tab bar is hidden; this method never makes it visible again.
        if(channelList.size() < 2){
            mTabLayout.setVisibility(View.GONE);
        }

    }

    protected void refreshCurrentFragment(){
        // Runs on the main thread 300 ms later. Only a current page that is an AdviseSubFragment
        // is refreshed, and any exception from the lookup or the refresh is printed and dropped.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pagerAdapter != null && mViewPager != null) {
                    try {
                        if (pagerAdapter.getFragmentAt(mViewPager.getCurrentItem()) instanceof AdviseSubFragment) {
                            ((AdviseSubFragment) pagerAdapter.getFragmentAt(mViewPager.getCurrentItem())).refreshData();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        },300L);
    }


    public void setTransparentStatusBar(boolean transparentStatusBar) {
        this.transparentStatusBar = transparentStatusBar;
    }



    @Override
    public void refresh() {

        refreshCurrentFragment();
    }

    /**
     * Tab点击事件监听
     */
    protected void setupTabListener(){
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                refreshCurrentFragment();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Ignores tabs whose position lies beyond the adapter's current channels, so
                // styleTabView is not asked for them.
                if (tab.getPosition() >= pagerAdapter.getChannels().size()) {
                    return ;
                }

                styleTabView(tab.getCustomView(),tab.getPosition(),false);

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The position comes from the tab bar's current selection rather than from the tab
                // argument.
                int currentPosition = mTabLayout.getSelectedTabPosition();
                // No pager notify here: the tab bar rebuilds its tabs on every pager change and
                // selects again, which would come back here without end.
                styleTabView(tab.getCustomView(),currentPosition,true);



            }
        });
    }

    protected void styleTabView(View view, int position, boolean isSelected) {
        if(view == null || channelList==null || position < 0 || position >= channelList.size()){
            return ;
        }

        // The cast requires the root of the tab layout to be a TextView; any other root would
        // throw here.
        TextView tabView = (TextView)view;
        tabView.setText(channelList.get(position).getChannel());
        // Transparent mode changes only the selected color; unselected tabs use the same color in
        // both modes. Every tab is 16sp, and bold marks the selected one.
        if(transparentStatusBar){
            tabView.setTextColor(getResources().getColor(isSelected  ? ColorRes.advise_rmt_default_cor : ColorRes.advise_main_channel_tab_unselected_color));
        }else {
            tabView.setTextColor(getResources().getColor(isSelected  ? ColorRes.advise_main_channel_tab_selected_color : ColorRes.advise_main_channel_tab_unselected_color));
        }

        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tabView.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));

    }

}
