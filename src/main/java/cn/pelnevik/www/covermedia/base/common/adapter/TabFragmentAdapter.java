/*
 * Feeds a ViewPager from a list of fragments and a parallel list of titles, both held in this
 * adapter. setData, setPages and setTabs each replace both lists and then notify the pager.
 */
package cn.pelnevik.www.covermedia.base.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager over a fixed list of fragments, each with an optional tab title.
 */
public class TabFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    /**
     * These lists hold the elements copied from the caller's lists, so later changes to those
     * lists don't reach the pager until the next set call.
     */
    private final List<T> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<? extends CharSequence> tabTitles, List<T> list) {
        titles.clear();
        if (tabTitles != null) {
            titles.addAll(tabTitles);
        }
        setFragments(list);
    }

    public void setPages(List<? extends CharSequence> tabTitles, List<T> list) {
        setData(tabTitles, list);
    }

    public void setTabs(List<? extends CharSequence> tabTitles, List<T> list) {
        setData(tabTitles, list);
    }

    public void setFragments(List<T> list) {
        fragments.clear();
        if (list != null) {
            fragments.addAll(list);
        }
        // Tells the pager the page count may have changed; titles passed through setData are
        // already in place by now.
        notifyDataSetChanged();
    }

    public List<T> getFragments() {
        return fragments;
    }

    public T getFragment(int position) {
        // A position out of range gives null instead of throwing.
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public T getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments; pages past the end of the title list get a
        // null title.
        return position >= 0 && position < titles.size() ? titles.get(position) : null;
    }
}
