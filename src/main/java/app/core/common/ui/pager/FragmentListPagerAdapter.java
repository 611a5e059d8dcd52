package app.core.common.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.lib.ui.adapter.BaseFragmentPagerAdapter;

/**
 * A pager whose subclass keeps the items (getItemAt, getCount) and makes each page's fragment
 * (createFragment).
 */
public abstract class FragmentListPagerAdapter<T> extends BaseFragmentPagerAdapter<T> {

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment createFragment(int position);

    public abstract T getItemAt(int position);

    @Override
    public Fragment getFragment(int position) {
        return createFragment(position);
    }

    @Override
    public T getItemData(int position) {
        return getItemAt(position);
    }
}
