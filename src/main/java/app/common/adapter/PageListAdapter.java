/*
 * Shows a list of already-built views as ViewPager pages, with each page view serving as the key
 * object the pager tracks. setPages swaps the list and notifies the pager. Because getItemPosition
 * answers POSITION_NONE for every object, each change destroys all pages and instantiates them
 * again.
 */
package app.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter over a list of ready-made page views, one page per view.
 */
public class PageListAdapter<T extends View> extends PagerAdapter {
    private List<T> pages = new ArrayList<>();

    public List<T> getPages() {
        return pages;
    }

    public void setPages(List<T> pages) {
        // A null list becomes an empty one, so getCount and instantiateItem never dereference
        // null.
        this.pages = pages != null ? pages : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T page = pages.get(position);
        // A page view can still be attached to another parent, for example from an earlier
        // instantiate. addView throws for a child that already has a parent, so the view is
        // detached first.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
