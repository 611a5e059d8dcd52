/*
 * Turns a Material TabLayout into a bar of BottomTabItemView tabs built from a list of TabItem
 * records. Each record is matched to a tab when its id equals the tab position. The caller hands
 * over the list with setTabLayoutContent, adds the tabs, and then calls initTabViews to build the
 * custom views and mark tab 0 as selected. setTabItemSelectListener links TabLayout selection
 * events to a TabSelectListener and switches the selected look on and off. applyTheme and
 * updateTabNumber refresh views that already exist.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

public class TabLayoutView extends TabLayout {

    /**
     * Read in two ways: findTabItem matches entries by id, while updateTabNumber indexes them by
     * list position.
     */
    private List<BottomTabItemView.TabItem> tabItems;
    private Context context;

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Linear scan that returns the first item whose id equals pos. It returns null when the list
     * is unset, empty or has no match. With ids 0, 1 and 2, pos 2 finds the third entry.
     */
    private BottomTabItemView.TabItem findTabItem(int pos) {
        if (tabItems != null && tabItems.size() > 0) {
            for (BottomTabItemView.TabItem item : tabItems) {
                if (item.getId() == pos)
                    return item;
            }
        }
        return null;
    }

    /**
     * Each call makes a new view and fills it with whatever findTabItem returns for this position.
     */
    private View createTabView(int pos) {
        BottomTabItemView.TabItem item = this.findTabItem(pos);

        BottomTabItemView v = new BottomTabItemView(this.context);
        v.setItemContent(item);
        return v;
    }

    /**
     * Asks each BottomTabItemView custom view to verify its views. Tabs without such a view are
     * skipped.
     */
    private void resetTabViews() {
        int selectedPos = getSelectedTabPosition();
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tab == null)
                continue;
            View tabView = tab.getCustomView();
            if (tabView != null && tabView instanceof BottomTabItemView) {
                BottomTabItemView v = (BottomTabItemView) tabView;
                v.verifyViews();
            }
        }
        TabLayout.Tab tab = getTabAt(selectedPos);
    }

    /**
     * Any view that is not a BottomTabItemView, including null, is ignored.
     */
    private void setTabViewSelected(View v, boolean selected) {
        if (!(v instanceof BottomTabItemView))
            return;

        ((BottomTabItemView) v).setItemSelect(selected);
    }

    /**
     * Call this after the tabs exist and after setTabLayoutContent, because createTabView reads
     * tabItems. Only index 0 gets the selected look here.
     */
    public void initTabViews() {
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tab == null)
                continue;

            View v = createTabView(i);
            tab.setCustomView(v);

            View tabView = tab.getCustomView();
            if (i == 0)
                setTabViewSelected(tabView, true);
            else
                setTabViewSelected(tabView, false);
        }
    }

    public void applyTheme() {
        resetTabViews();
        setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this.context, R.attr.g3));
    }

    /**
     * If pos is past the end of the list, nothing changes. Otherwise the new count is written into
     * the list entry at that index and into the custom view of the tab with the same index.
     */
    public void updateTabNumber(int pos, int number) {
        if (tabItems.size() <= pos)
            return;

        tabItems.get(pos).setNumber(number);

        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tab == null)
                continue;

            if (i == pos) {
                View tabView = tab.getCustomView();
                if (tabView != null && tabView instanceof BottomTabItemView) {
                    BottomTabItemView v = (BottomTabItemView) tabView;
                    v.setItemNumber(number);
                }
            }
        }
    }

    public void setTabItemSelectListener(final TabSelectListener listener) {
        // This adds a listener instead of replacing one, so calling it again stacks another
        // handler. Positions come from getSelectedTabPosition, not from the tab argument.
        this.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                int pos = getSelectedTabPosition();
                if (listener != null)
                    listener.onTabSelected(pos);

                View tabView = tab.getCustomView(); //设置TabView的选中事件
                TabLayoutView.this.setTabViewSelected(tabView, true);
            }

            @Override
            public void onTabReselected(Tab tab) {
                int pos = getSelectedTabPosition();
                if (listener != null)
                    listener.onTabReselected(pos);

                View tabView = tab.getCustomView();
                TabLayoutView.this.setTabViewSelected(tabView, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                // Only clears the selected look; the TabSelectListener gets no callback for
                // unselection.
                View tabView = tab.getCustomView();
                TabLayoutView.this.setTabViewSelected(tabView, false);
            }
        });
    }

    /**
     * Keeps the caller's list by reference, and updateTabNumber later changes its entries in
     * place.
     */
    public void setTabLayoutContent(List<BottomTabItemView.TabItem> items) {
        this.tabItems = items;
    }

    public interface TabSelectListener {
        void onTabSelected(int pos);

        void onTabReselected(int pos);
    }
}
