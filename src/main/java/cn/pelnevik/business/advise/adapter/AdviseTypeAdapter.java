/*
 * Pages one fragment per AdviseTypeEntity channel, with each fragment created by the AdviseService
 * pipe's createTypeFragment. replaceChannels copies the new list and notifies the pager. The
 * adapter also records, by position, each fragment the pager currently holds: entries are added
 * when a page is instantiated and removed when it is destroyed, so getFragmentAt can return the
 * fragment that is live at that position.
 */
package cn.pelnevik.business.advise.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.pipe.PipeRegistry;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;
import app.core.lib.ui.adapter.BaseFragmentPagerAdapter;
import app.resources.drawable.AdviseService;

import cn.pelnevik.business.advise.data.AdviseTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class AdviseTypeAdapter extends BaseFragmentPagerAdapter<AdviseTypeEntity> {

    /**
     * This list is the adapter's own, and getChannels returns it as is. Changes made through that
     * reference alter the pages without calling notifyDataSetChanged.
     */
    protected List<AdviseTypeEntity> channels = new ArrayList<>();
    /**
     * Holds only positions between instantiateItem and destroyItem.
     */
    private final SparseArray<Fragment> shown = new SparseArray<>();

    public AdviseTypeAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public BaseFragment getFragment(int position) {
        // Positions at or past the end give null; negative positions are not checked.
        if (position >= getCount()) {
            return null;
        }
        return PipeRegistry.getPipe(AdviseService.class).createTypeFragment(channels.get(position));
    }

    @Override
    public boolean isSameItem(AdviseTypeEntity itemData, AdviseTypeEntity data) {
        // Two nulls count as different items, even though null equals null.
        return itemData != null && data != null && itemData.equals(data);
    }

    @Override
    public int indexOfItem(AdviseTypeEntity data) {
        // Gives -1 when the channel is not in the list.
        return channels.indexOf(data);
    }

    public void replaceChannels(List<AdviseTypeEntity> channels) {
        this.channels.clear();
        // The entries are copied, so later changes to the caller's list do not reach the pager;
        // passing null throws NullPointerException.
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }

    public List<AdviseTypeEntity> getChannels(){
        return channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records whatever fragment the base class returns for this position, whether it was newly
        // made or already existed.
        Object page = super.instantiateItem(container, position);
        shown.put(position, (Fragment) page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the base class destroys the page, so getFragmentAt never
        // returns a destroyed page's fragment.
        shown.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragment the pager holds for this page now; null when it holds none.
     */
    public Fragment getFragmentAt(int position) {
        return shown.get(position);
    }

    @Override
    public AdviseTypeEntity getItemData(int position) {
        if (position >= getCount()) {
            return null;
        }
        return channels.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title is given for positions past the end, instead of an out-of-bounds error.
        if (position >= getCount()) {
            return "";
        }
        return channels.get(position).getChannel();
    }
}
