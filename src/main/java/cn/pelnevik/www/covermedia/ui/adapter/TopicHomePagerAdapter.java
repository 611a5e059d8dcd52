/*
 * Pages over a caller-supplied list of topic home page fragments, giving each fragment by its
 * position and the list size as the page count.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.pelnevik.www.covermedia.ui.fragment.TopicHomePageFragment;

import java.util.List;

/**
 * 话题主页的分页Adapter
 */
public class TopicHomePagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept by reference, so later changes to it change the pages reported.
     */
    List<TopicHomePageFragment> topics;

    public TopicHomePagerAdapter(FragmentManager fm, List<TopicHomePageFragment> topics) {
        super(fm);
        this.topics = topics;
    }

    @Override
    public Fragment getItem(int position) {
        return topics.get(position);
    }

    @Override
    public int getCount() {
        return topics.size();
    }


}
