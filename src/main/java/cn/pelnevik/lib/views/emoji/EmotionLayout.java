/*
 * Panel that shows emotion groups as pages of a ViewPager, one EmotionView per EmotionTabEntity,
 * with a TabLayout of group names for switching. setDataList builds the pages, links the tabs to
 * the pager, and gives each tab an inflated custom view, styled with gray text on a normal
 * background or black text on a selected one. The tab bar is hidden when there is only one group.
 * A click listener set through setOnEmotionClick is handed down to each existing EmotionView, and
 * backgrounds follow the night-mode state read whenever a style is applied.
 */
package cn.pelnevik.lib.views.emoji;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.LayoutRes;
import app.common.ResBackgrounds;
import app.common.ResIds;
import app.common.adapter.PageListAdapter;
import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.lib.common.data.entity.EmotionTabEntity;
import cn.pelnevik.lib.common.utils.ListUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情选择界面
 */
public class EmotionLayout extends LinearLayout {
    private View rootView;
    private WrapViewPager viewPager;
    private TabLayout tabLayout;
    private EmotionViewAdapter pagerAdapter;
    /**
     * Kept so setOnEmotionClick can push it to the EmotionViews; setDataList does not apply it to
     * newly built pages.
     */
    private EmotionClickListener emotionClickListener;

    public EmotionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initViews();
    }

    /**
     * tab普通状态view
     */
    private void initNormalTab(TabLayout.Tab tab, EmotionTabEntity entity) {
        // Returns early when the tab already has a custom view, so existing styling is left as it
        // is.
        if (tab == null || tab.getCustomView() != null) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.emotion_group_tab_item, null);
        styleNormalTab(view, entity);
        tab.setCustomView(view);

        setTabNormalBg(tab);
    }

    /**
     * tab选中状态view
     */
    private void initSelectedTab(TabLayout.Tab tab, EmotionTabEntity entity) {
        if (tab == null || tab.getCustomView() != null) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.emotion_group_tab_item, null);
        styleSelectedTab(view, entity);
        tab.setCustomView(view);

        setTabSelectedBg(tab);
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(LayoutRes.emotion_layout, this, true);
        viewPager = (WrapViewPager) rootView.findViewById(ResIds.viewPager_emotionGroup);
        tabLayout = (TabLayout) rootView.findViewById(ResIds.tabLayout_emotionGroup);

        pagerAdapter = new EmotionViewAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 构造区
     */
    private List<EmotionView> createEmotionViews(List<EmotionTabEntity> dataList) {
        // Returns null when ListUtils.isEmpty reports the list empty, so no pages are built.
        if (ListUtils.isEmpty(dataList)) {
            return null;
        }

        List<EmotionView> emotionViews = new ArrayList<EmotionView>();
        for (EmotionTabEntity tabEntity : dataList) {
            EmotionView emotionView = new EmotionView(getContext());
            // Each group's tab type decides how EmotionView pages its data: 20 per page plus a
            // delete key for type 0, or 10 per page for type 1.
            emotionView.setDataList(tabEntity.getDataList(), tabEntity.getTabType());
            emotionViews.add(emotionView);
        }

        return emotionViews;
    }

    /**
     * 普通状态GroupItem样式
     */
    private void styleNormalTab(View view, EmotionTabEntity entity) {
        if (view == null) {
            return;
        }

        TextView textView = (TextView) view.findViewById(ResIds.textView_emotionTab);
        if (textView == null) {
            return;
        }

        textView.setTextColor(Color.GRAY);
        if (entity != null) {
            textView.setText(entity.getName());
        }
    }

    /**
     * 选中状态GroupItem样式
     */
    private void styleSelectedTab(View view, EmotionTabEntity entity) {
        if (view == null) {
            return;
        }

        TextView textView = (TextView) view.findViewById(ResIds.textView_emotionTab);
        if (textView == null) {
            return;
        }

        textView.setTextColor(Color.BLACK);
        if (entity != null) {
            textView.setText(entity.getName());
        }
    }

    /**
     * tab变为unselect
     */
    private void onTabUnselected(TabLayout.Tab tab) {
        // Passing null keeps the tab's current name; only the text color and background change.
        styleNormalTab(tab.getCustomView(), null);
        setTabNormalBg(tab);
    }

    /**
     * Tab变为select
     */
    private void onTabSelected(TabLayout.Tab tab) {
        styleSelectedTab(tab.getCustomView(), null);
        setTabSelectedBg(tab);
    }

    /**
     * tab 普通状态背景
     */
    private void setTabNormalBg(TabLayout.Tab tab) {
        boolean isNightMode = NightModeUtils.isNightMode(getContext());
        // Relies on the custom view set in setDataList; a tab without one would throw here.
        tab.getCustomView().setBackgroundResource(isNightMode ? ResBackgrounds.emotion_tab_normal_bg_night : ResBackgrounds.emotion_tab_normal_bg_day);
    }

    /**
     * tab 选中状态背景
     */
    private void setTabSelectedBg(TabLayout.Tab tab) {
        boolean isNightMode = NightModeUtils.isNightMode(getContext());
        tab.getCustomView().setBackgroundResource(isNightMode ? ResBackgrounds.emotion_tab_selected_bg_night : ResBackgrounds.emotion_tab_selected_bg_day);
    }

    /****************** get ******************/

    public EmotionClickListener getOnEmotionClick() {
        return emotionClickListener;
    }

    /****************** set ******************/

    public void setDataList(List<EmotionTabEntity> dataList) {
        if (pagerAdapter == null) {
            return;
        }

        // Pages are replaced first so that setupWithViewPager creates one tab per page.
        pagerAdapter.setPages(createEmotionViews(dataList));
        tabLayout.setupWithViewPager(viewPager);

        //设置Group样式
        for (int index = 0; index < tabLayout.getTabCount(); index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            // Tab positions are used as indexes into dataList, so the tab count must not exceed
            // the list size.
            EmotionTabEntity entity = dataList.get(index);
            if (index == 0) {
                initSelectedTab(tab, entity);
            } else {
                initNormalTab(tab, entity);
            }
        }

        //设置Group切换回调
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                EmotionLayout.this.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                EmotionLayout.this.onTabUnselected(tab);
            }
        });

        // With one group or none, the tab bar is removed from the layout with GONE.
        if (tabLayout.getTabCount() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public void setOnEmotionClick(EmotionClickListener emotionClick) {
        this.emotionClickListener = emotionClick;
        // Only EmotionViews already in the adapter receive the listener, so it must be set after
        // setDataList; a null listener is stored but not pushed down.
        if (getOnEmotionClick() != null && pagerAdapter != null) {
            for (EmotionView emotionView : pagerAdapter.getPages()) {
                emotionView.setOnEmotionClick(getOnEmotionClick());
            }
        }
    }

    /**
     * Pager adapter over the EmotionView pages; all of its page handling is inherited from
     * PageListAdapter.
     */
    class EmotionViewAdapter extends PageListAdapter<EmotionView> {
    }
}
