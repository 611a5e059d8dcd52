/*
 * Lays out one emotion group as swipeable pages with a row of dots beneath them. setDataList
 * splits the group's items into page lists by tab type and wraps each list in an EmotionPageView.
 * bindPages then puts those pages into the ViewPager and ties the TabLayout to it as a page
 * indicator. Each tab gets a circle view that is recolored on selection, and touches on the tabs
 * are consumed, so the dots follow swipes but cannot be tapped to change page. The click listener
 * is pushed only to pages already in the adapter.
 */
package cn.pelnevik.lib.views.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.common.LayoutRes;
import app.common.ResBackgrounds;
import app.common.ResIds;
import app.common.adapter.PageListAdapter;
import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.lib.common.data.entity.EmotionEntity;
import cn.pelnevik.lib.common.utils.ListUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情选择界面
 */
public class EmotionView extends LinearLayout {
    private LinearLayout rootLayout;
    private View rootView;
    public WrapViewPager viewPager;
    private TabLayout tabLayout;
    public EmotionPageAdapter pageAdapter;
    /**
     * Set only through setOnEmotionClick; pages built later by setDataList do not receive it.
     */
    private EmotionClickListener onEmotionClick;

    public EmotionView(Context context) {
        super(context);
        initView();
    }

    public EmotionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    /**
     * 完成Adapter和tabLayout初始化
     */
    private void bindPages(List<EmotionPageView> pageList) {
        if (pageAdapter == null) {
            return;
        }

        // A null page list arrives here when the data was empty or the tab type is unknown.
        pageAdapter.setPages(pageList);
        tabLayout.setupWithViewPager(viewPager);

        // With one page or none, the dots are hidden with INVISIBLE, which keeps the height of
        // their row.
        if (tabLayout.getTabCount() <= 1) {
            tabLayout.setVisibility(View.INVISIBLE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }

        //设置Tab样式
        for (int index = 0; index < tabLayout.getTabCount(); index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (index == 0) {
                initSelectedIndex(tab);
            } else {
                initNormalIndex(tab);
            }
        }

        //设置Tab切换回调
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps are blocked by disableTabTouch, so selection follows pager swipes; the
                // base call moves the pager to the tab's page before the dot is recolored.
                super.onTabSelected(tab);
                setSelectedIndex(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                setUnselectedIndex(tab);
            }
        });

        //设置tab点击不能切换page
        disableTabTouch(tabLayout);
    }

    /**
     * 初始化非Index Tab view
     */
    private void initNormalIndex(TabLayout.Tab tab) {
        // Skips a tab that already has a custom view; the day or night circle is chosen when the
        // view is made.
        if (tab == null || tab.getCustomView() != null) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.emotion_index_layout, null);
        View indexView = view.findViewById(ResIds.view_index);
        if (indexView != null) {
            boolean isNightMode = NightModeUtils.isNightMode(getContext());
            indexView.setBackgroundResource(isNightMode ? ResBackgrounds.emotion_circle_unselect_night : ResBackgrounds.emotion_circle_unselect_day);
        }
        tab.setCustomView(view);
    }

    /**
     * 初始化 Index Selected view
     */
    private void initSelectedIndex(TabLayout.Tab tab) {
        if (tab == null || tab.getCustomView() != null) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.emotion_index_layout, null);
        View indexView = view.findViewById(ResIds.view_index);
        if (indexView != null) {
            boolean isNightMode = NightModeUtils.isNightMode(getContext());
            indexView.setBackgroundResource(isNightMode ? ResBackgrounds.emotion_circle_select_night : ResBackgrounds.emotion_circle_select_day);
        }
        tab.setCustomView(view);
    }

    /**
     * 禁用tab的点击切换Page
     */
    private void disableTabTouch(TabLayout tabLayout) {
        // Assumes the TabLayout's first child is the LinearLayout holding one view per tab, as in
        // the Material library; the cast fails otherwise.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        for (int index = 0; index < linearLayout.getChildCount(); index++) {
            linearLayout.getChildAt(index).setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Returning true consumes every touch on the tab, so no click reaches it and
                    // tapping does not change the page.
                    return true;
                }
            });
        }
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(LayoutRes.emotion_view_layout, this, true);
        viewPager = (WrapViewPager) rootView.findViewById(ResIds.emotion_viewPager);
        tabLayout = (TabLayout) rootView.findViewById(ResIds.emotion_tabLayout);
        rootLayout = (LinearLayout) rootView.findViewById(ResIds.emotion_root);

        pageAdapter = new EmotionPageAdapter();
        viewPager.setAdapter(pageAdapter);

        // Touches that no child handles stop here instead of reaching views underneath.
        rootLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }

    /****************** create ******************/

    /**
     * 构造EmotionPage组
     */
    private List<List<EmotionEntity>> createEmotionGroups(List<Object> dataList, int tabType) {
        // Empty input gives null, which wrapPages passes on as null.
        if (ListUtils.isEmpty(dataList)) {
            return null;
        }

        switch (tabType) {
            //--------------默认表情--------------
            case 0: {
                List<List<EmotionEntity>> emotionGroups = new ArrayList<>();

                //每页20个表情，末尾添加删除按钮
                int totalPage = (dataList.size() - 1) / 20;

                for (int pageIndex = 0; pageIndex <= totalPage; pageIndex++) {
                    List<EmotionEntity> datePage = new ArrayList<EmotionEntity>();
                    // Each page scans a window of 20 indexes; positions past the data become empty
                    // placeholders.
                    for (int emotionIndex = pageIndex * 20; emotionIndex < pageIndex * 20 + 20; emotionIndex++) {
                        EmotionEntity emotionEntity;

                        if (emotionIndex < dataList.size()) {
                            // String items become text emojis, and EmotionEntity items are used as
                            // they are.
                            if (dataList.get(emotionIndex) instanceof String) {
                                emotionEntity = CoverEmotionEntity.makeEmoji((String) dataList.get(emotionIndex));
                            } else if (dataList.get(emotionIndex) instanceof EmotionEntity) {
                                emotionEntity = (EmotionEntity) dataList.get(emotionIndex);
                            } else {
                                // Items of any other class are skipped, which leaves that page one
                                // cell short rather than adding a placeholder.
                                continue;
                            }

                        } else {
                            //当表情不足一页时，使用空表情占位
                            emotionEntity = CoverEmotionEntity.makeEmpty();
                        }
                        datePage.add(emotionEntity);
                    }
                    // The delete key always closes the page, as the 21st cell when no item was
                    // skipped.
                    datePage.add(CoverEmotionEntity.makeDelete(getContext()));
                    emotionGroups.add(datePage);
                }

                return emotionGroups;
            }

            //------------图片表情------------
            case 1: {
                List<List<EmotionEntity>> emotionGroups = new ArrayList<>();

                //每页最多展示10个表情，不添加删除按钮
                int totalPage = (dataList.size() - 1) / 10;

                for (int pageIndex = 0; pageIndex <= totalPage; pageIndex++) {
                    List<EmotionEntity> datePage = new ArrayList<EmotionEntity>();
                    for (int emotionIndex = pageIndex * 10; emotionIndex < Math.min(pageIndex * 10 + 10, dataList.size()); emotionIndex++) {
                        // Only EmotionEntity items are kept here; strings and other objects are
                        // dropped for this type.
                        if (dataList.get(emotionIndex) instanceof EmotionEntity) {
                            datePage.add((EmotionEntity) dataList.get(emotionIndex));
                        }
                    }
                    emotionGroups.add(datePage);
                }

                return emotionGroups;
            }

            // Any tab type other than 0 or 1 builds no groups.
            default:
                break;
        }

        return null;
    }

    /**
     * 创建Pages
     */
    private List<EmotionPageView> createPages(List<Object> dataList, int tabType) {
        return wrapPages(createEmotionGroups(dataList, tabType), tabType);
    }

    /**
     * 创建EmotionPageView组
     */
    private List<EmotionPageView> wrapPages(List<List<EmotionEntity>> datasList, int tabType) {
        if (ListUtils.isEmpty(datasList)) {
            return null;
        }

        List<EmotionPageView> viewList = new ArrayList<>();
        for (List<EmotionEntity> datas : datasList) {
            // The tab type becomes the page's layout type, so type 1 pages get the five-column
            // grid.
            viewList.add(EmotionPageView.create(getContext(), datas, tabType));
        }

        return viewList;
    }

    /**
     * 设置未选中的index样式
     */
    private void setUnselectedIndex(TabLayout.Tab tab) {
        // Relies on the custom view holding view_index, which initSelectedIndex and
        // initNormalIndex inflate.
        View view = tab.getCustomView();
        if (view != null) {
            if (NightModeUtils.isNightMode(getContext())) {
                view.findViewById(ResIds.view_index).setBackgroundResource(ResBackgrounds.emotion_circle_unselect_night);                  //未选中Index

            } else {
                view.findViewById(ResIds.view_index).setBackgroundResource(ResBackgrounds.emotion_circle_unselect_day);                  //未选中Index
            }

        }
    }

    /**
     * 设置选中的index样式
     */
    private void setSelectedIndex(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            if (NightModeUtils.isNightMode(getContext())) {
                view.findViewById(ResIds.view_index).setBackgroundResource(ResBackgrounds.emotion_circle_select_night);                   //选中Index

            } else {
                view.findViewById(ResIds.view_index).setBackgroundResource(ResBackgrounds.emotion_circle_select_day);                   //选中Index
            }
        }
    }

    /****************** get ******************/

    public EmotionClickListener getOnEmotionClick() {
        return onEmotionClick;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public View getView() {
        return rootView;
    }

    public WrapViewPager getViewPager() {
        return viewPager;
    }

    /****************** set ******************/

    /**
     * @param emotionList 数据（String、EmotionEntity）
     * @param tabType     0-默认表情 1-图片表情
     */
    public void setDataList(List<Object> emotionList, int tabType) {
        bindPages(createPages(emotionList, tabType));
    }

    public void setOnEmotionClick(EmotionClickListener emotionClick) {
        this.onEmotionClick = emotionClick;
        if (getOnEmotionClick() != null && pageAdapter != null) {
            // Only pages now in the adapter receive the listener, so call this after setDataList.
            for (EmotionPageView pageView : pageAdapter.getPages()) {
                pageView.setOnEmotionClick(getOnEmotionClick());
            }
        }
    }

    public void setTabLayout(TabLayout tabLayout) {
        // Replacing this reference does not move the adapter or listeners; only the next bindPages
        // uses the new TabLayout.
        this.tabLayout = tabLayout;
    }

    public void setView(View rootView) {
        this.rootView = rootView;
    }

    public void setViewPager(WrapViewPager viewPager) {
        // The new pager is not given pageAdapter here; bindPages uses it on the next setDataList.
        this.viewPager = viewPager;
    }

    class EmotionPageAdapter extends PageListAdapter<EmotionPageView> {
    }
}
