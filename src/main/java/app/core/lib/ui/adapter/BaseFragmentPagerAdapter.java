package app.core.lib.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;

/**
 * A pager over a list of items: either the fragments themselves (setData/setFragments), or data
 * items for which a subclass makes the fragment in getFragment. When the list changes, pages
 * keep their fragment while their item (isSameItem / indexOfItem) is still in the list at the same
 * place; FragmentStatePagerAdapter holds its fragments by position, so a page whose item moved is
 * made again at its new place.
 */
public class BaseFragmentPagerAdapter<T> extends FragmentStatePagerAdapter {
    protected List<T> data = new ArrayList<>();
    private final Map<Object, T> pageItems = new HashMap<>();
    private final Map<Object, Integer> pagePositions = new HashMap<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setFragments(List<T> list) {
        setData(list);
    }

    public List<T> getFragments() {
        return data;
    }

    public T getItemData(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * The fragment for a page; by default the item itself when the items are fragments.
     */
    public Fragment getFragment(int position) {
        T item = getItemData(position);
        return item instanceof Fragment ? (Fragment) item : null;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public boolean isSameItem(T item1, T item2) {
        return item1 == item2;
    }

    public int indexOfItem(T item) {
        for (int i = 0; i < getCount(); i++) {
            if (isSameItem(getItemData(i), item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        pageItems.put(page, getItemData(position));
        pagePositions.put(page, position);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pageItems.remove(object);
        pagePositions.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        T item = pageItems.get(object);
        int index = item == null ? -1 : indexOfItem(item);
        Integer was = pagePositions.get(object);
        return index < 0 || was == null || index != was ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = getFragment(position);
        return fragment instanceof BaseFragment ? ((BaseFragment) fragment).getPageTitle() : null;
    }
}
