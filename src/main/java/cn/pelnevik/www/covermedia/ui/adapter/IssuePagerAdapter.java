/*
 * Pager adapter that pages over a list of BaseIssueFragment, titling each page with its issue
 * name. Because every page reports POSITION_NONE, each notifyDataSetChanged, such as the one in
 * setFragments, makes the pager rebuild its pages from the current list.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.pelnevik.www.covermedia.ui.fragment.BaseIssueFragment;

import java.util.List;

public class IssuePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the caller's list reference, so changes the caller makes to that list show up here
     * without a copy.
     */
    List<BaseIssueFragment> fragments;

    /**
     * 创建Adapter对象
     */
    public IssuePagerAdapter(FragmentManager fragmentManager, List<BaseIssueFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
        notifyDataSetChanged();
    }


    @Override
               public  Fragment getItem(int position) {
        return fragments.get(position);
    }

    public List<BaseIssueFragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<BaseIssueFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public int getItemPosition(Object object) {
        // Makes the pager drop and recreate every page on notifyDataSetChanged, so a list replaced
        // through setFragments is fully reflected.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getIssueName();
    }
}
