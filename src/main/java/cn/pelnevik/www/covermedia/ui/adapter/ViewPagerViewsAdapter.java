/*
 * Pages over a ready-made list of views. Each page's key object is the view itself, which
 * instantiateItem adds to the container and destroyItem removes.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerViewsAdapter<T extends View> extends PagerAdapter {
    protected List<T> views;

    public List<T> getViews() {
        // Created lazily, so getCount is 0 before setViews.
        if(views==null){
            views = new ArrayList<>();
        }
        return views;
    }

    public void setViews(List<T> views) {
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getViews().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity against the view returned from instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(getViews().get(position));
        // getViews() above has already made sure views is non-null.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(getViews().get(position));
    }
}
