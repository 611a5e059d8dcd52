/*
 * Extends Material's TabLayout so that a registered listener can build a custom view for each tab
 * as the tab is added.
 */
package cn.pelnevik.lib.views.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's tab bar: Material's TabLayout, plus a listener that builds each tab's custom view as
 * the tab is added (setupWithViewPager adds one tab per page).
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    /**
     * Gets the tab's view and its position; returning null leaves the tab with its default look.
     */
    public interface OnCreateTabCustomViewListener {
        View onCreateTabCustomView(TabView tabView, int position);
    }

    private OnCreateTabCustomViewListener onCreateTabCustomViewListener;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCreateTabCustomViewListener(OnCreateTabCustomViewListener listener) {
        this.onCreateTabCustomViewListener = listener;
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        // The tab is added first, so getPosition already holds its final index when the listener
        // runs.
        super.addTab(tab, position, setSelected);
        // Tabs that already have a custom view are left alone, and with no listener every tab
        // keeps the default layout.
        if (onCreateTabCustomViewListener != null && tab.getCustomView() == null) {
            View customView = onCreateTabCustomViewListener.onCreateTabCustomView(tab.view, tab.getPosition());
            if (customView != null) {
                tab.setCustomView(customView);
            }
        }
    }
}
