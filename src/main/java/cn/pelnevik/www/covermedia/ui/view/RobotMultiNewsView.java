/*
 * Pages robot news results three to a page in a ViewPager, with a TabLayout of dots as the page
 * indicator. setDataList splits the entities into RobotMultiNewsDetailView pages and installs them
 * in a new ViewPagerViewsAdapter. It then gives each tab a dot, the first one filled. The tab
 * listener added at construction moves the pager to the selected tab and swaps dot drawables when
 * the selection changes. Tabs ignore touches, so pages change only by swiping.
 * setRobotNewsInterface pushes the click callback only to pages that already exist, so it belongs
 * after setDataList.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.base.util.theme.NightModeUtils;
import cn.pelnevik.www.covermedia.callback.RobotResultCallback;
import cn.pelnevik.www.covermedia.data.entity.RobotResultNewsEntity;
import cn.pelnevik.www.covermedia.ui.adapter.ViewPagerViewsAdapter;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RobotMultiNewsView extends LinearLayout {
    @BindView(R.id.viewPager_news)
    ViewPager wrapViewPager;
    @BindView(R.id.tabLayout_news)
    TabLayout tabLayoutView;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.s_above)
    View shadowAbove;
    @BindView(R.id.s_below)
    View shadowBelow;
    private TabLayout.ViewPagerOnTabSelectedListener pageListener;
    private ViewPagerViewsAdapter<RobotMultiNewsDetailView> detailAdapter;
    private RobotResultCallback clickInterface;



    public RobotMultiNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void setupPages(List<RobotMultiNewsDetailView> detailViews) {
        // Each call installs a new adapter, so pages from an earlier call are dropped along with
        // their callbacks.
        if (wrapViewPager != null) {
            detailAdapter = new ViewPagerViewsAdapter<>();
            wrapViewPager.setAdapter(detailAdapter);
            tabLayoutView.setupWithViewPager(wrapViewPager);
            detailAdapter.setViews(detailViews);

            // One page or none needs no indicator, so the tab row is hidden. For example, four
            // entities make two pages and show two dots.
            if (tabLayoutView.getTabCount() <= 1) {
                tabLayoutView.setVisibility(GONE);
            } else {
                tabLayoutView.setVisibility(VISIBLE);
            }

            // Tab 0 gets the filled dot and the pager moves to page 0, so the indicator and the
            // shown page start in step.
            for (int i = 0; i < tabLayoutView.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayoutView.getTabAt(i);
                if (i == 0) {
                    createSelectedDot(tab);
                    wrapViewPager.setCurrentItem(0);
                } else {
                    createUnselectedDot(tab);
                }
            }
            // Touches are blocked only on the tabs present at this point.
            disableTabTouch(tabLayoutView);
        }
    }

    private void createUnselectedDot(TabLayout.Tab tab) {
        // A tab that already has a custom view is left unchanged.
        if (tab != null && tab.getCustomView() == null) {
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.robot_multi_news_dot_layout, null);
            View indexView = customView.findViewById(R.id.view_index);
            if (indexView != null) {
                indexView.setBackgroundResource(R.drawable.robot_news_dot_unselected);
            }
            tab.setCustomView(customView);
        }
    }

    private void createSelectedDot(TabLayout.Tab tab) {
        if (tab != null && tab.getCustomView() == null) {
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.robot_multi_news_dot_layout, null);
            View indexView = customView.findViewById(R.id.view_index);
            if (indexView != null) {
                indexView.setBackgroundResource(R.drawable.robot_news_dot_selected);
            }
            tab.setCustomView(customView);
        }
    }

    /**
     * 禁止TabLayout点击
     */
    private void disableTabTouch(TabLayout tabLayout) {
        // The first child of the TabLayout is taken to be the strip that holds one view per tab.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch, so tapping a dot never selects its
                    // page.
                    return true;
                }
            });
        }
    }


    private void initView() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.robot_multi_news_layout,this,true));
        // Extending the ViewPager listener keeps its default step of moving the pager to the
        // selected tab and adds the dot swap.
        pageListener = new TabLayout.ViewPagerOnTabSelectedListener(wrapViewPager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                markDotSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                markDotUnselected(tab);
            }
        };
        // Registered once at construction, before any pages exist, so it also serves the tabs
        // created by each later setupPages.
        tabLayoutView.addOnTabSelectedListener(pageListener);
    }


    private List<RobotMultiNewsDetailView> buildDetailViews(List<RobotResultNewsEntity> newsList) {
        List<RobotMultiNewsDetailView> detailViews = new ArrayList<>();
        // A list that EmptyUtils reports as empty yields no pages, and setupPages then hides the
        // tab row.
        if (!EmptyUtils.isListEmpty(newsList)) {
            int pageSize;
            pageSize = 3;

            // numberOfPages is the index of the last page. With 7 entities it is (7-1)/3 = 2,
            // giving pages [0,3), [3,6) and [6,7); with 3 entities it is 0, a single page of
            // three.
            int numberOfPages = (newsList.size() - 1) / pageSize;

            for (int i = 0; i <= numberOfPages; i++) {
                int from = i * pageSize;
                // Only the last page takes the remainder, so no sublist runs past the end of the
                // list.
                int to = (i != numberOfPages) ? (i + 1) * pageSize : newsList.size();
                detailViews.add(RobotMultiNewsDetailView.create(getContext(), newsList.subList(from, to)));
            }
        }
        return detailViews;
    }

    private void markDotUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.findViewById(R.id.view_index).setBackgroundResource(R.drawable.robot_news_dot_unselected);
        }
    }

    private void markDotSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            View indexView = view.findViewById(R.id.view_index);
            indexView.setBackgroundResource(R.drawable.robot_news_dot_selected);
        }
    }

    public RobotResultCallback getRobotNewsInterface() {
        return clickInterface;
    }

    public void applyNightMode() {
        if (NightModeUtils.isNightMode(getContext())) {
            // 0x1affffff is white at alpha 0x1a, a faint overlay on the night background. 0xffffff
            // has zero alpha, so in day mode the root is transparent.
            rootView.setBackgroundColor(0x1affffff);
            shadowAbove.setBackgroundResource(R.drawable.robot_shadow_above_night);
            shadowBelow.setBackgroundResource(R.drawable.robot_shadow_below_night);
        } else {
            rootView.setBackgroundColor(0xffffff);
            shadowAbove.setBackgroundResource(R.drawable.robot_shadow_above);
            shadowBelow.setBackgroundResource(R.drawable.robot_shadow_below);
        }
    }

    public void setDataList(List<RobotResultNewsEntity> newsEntityList) {
        List<RobotMultiNewsDetailView> detailViews = buildDetailViews(newsEntityList);
        setupPages(detailViews);
    }

    public void setRobotNewsInterface(RobotResultCallback robotResultCallback) {
        // The callback is stored, but setupPages does not apply it, so pages built by a later
        // setDataList stay without one; call this after setDataList.
        this.clickInterface = robotResultCallback;
        if (detailAdapter != null) {
            List<RobotMultiNewsDetailView> robotMultiNewsDetailViewList = detailAdapter.getViews();
            for (RobotMultiNewsDetailView detailView : robotMultiNewsDetailViewList) {
                detailView.setClickInterface(robotResultCallback);
            }
        }
    }
}
