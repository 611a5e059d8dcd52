/*
 * Pages a list of channels as fragments, building each page through ChannelFragmentFactory and
 * titling it with the channel's getChannel() text. It tracks, by position, the fragments the pager
 * has instantiated. getFragment and getControllerFragment can then reach the page actually held
 * instead of a fresh one. Entries are added in instantiateItem and dropped in destroyItem.
 * Positions at or past the count yield null or an empty title.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.common.ui.pager.FragmentListPagerAdapter;
import cn.pelnevik.fuction.player.ctrl.base.ControllerFragment;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.ui.fragment.ChannelBaseFragment;
import cn.pelnevik.www.covermedia.util.ChannelFragmentFactory;

import java.util.ArrayList;
import java.util.List;

public class ChannelPageAdapter extends FragmentListPagerAdapter<ChannelEntity> {
    /**
     * Owned by the adapter: setChannels replaces its contents, and getChannels exposes this live
     * list.
     */
    protected List<ChannelEntity> channels = new ArrayList<>();

    /**
     * The pages the pager holds now, by position, so the current page can be reached.
     */
    private final SparseArray<Fragment> livePages = new SparseArray<>();

    public ChannelPageAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public boolean isSameItem(ChannelEntity item1, ChannelEntity item2) {
        // A null on either side is never the same item, even when both are null.
        return item1 != null && item2 != null && item1.equals(item2);
    }

    public List<ChannelEntity> getChannels() {
        return channels;
    }

    @Override
    public int indexOfItem(ChannelEntity item) {
        return channels.indexOf(item);
    }

    @Override
    public ChannelBaseFragment createFragment(int position) {
        // Positions at or past the end give no fragment rather than an index error.
        if (position >= getCount()) {
            return null;
        }
        return ChannelFragmentFactory.createFragment(channels.get(position));
    }

    @Override
    public ChannelEntity getItemAt(int position) {
        if (position >= getCount()) {
            return null;
        }
        return channels.get(position);
    }

    public void setChannels(List<ChannelEntity> channels) {
        this.channels.clear();
        // Copies into the adapter's own list before asking the pager to refresh.
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= getCount()) {
            return "";
        }
        return channels.get(position).getChannel();
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class returns the page for this position; only Fragment pages are tracked.
        Object page = super.instantiateItem(container, position);
        if (page instanceof Fragment) livePages.put(position, (Fragment) page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the entry only if it still holds this same object, so an entry holding a
        // different page at that position is kept.
        if (livePages.get(position) == object) livePages.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page the pager shows at this position, or a new one when it holds none there.
     */
    @Override
    public Fragment getFragment(int position) {
        Fragment page = livePages.get(position);
        return page != null ? page : super.getFragment(position);
    }

    public ControllerFragment getControllerFragment(int position) {
        Fragment page = getFragment(position);
        // Null when the page at that position isn't a ControllerFragment.
        return page instanceof ControllerFragment ? (ControllerFragment) page : null;
    }
}
