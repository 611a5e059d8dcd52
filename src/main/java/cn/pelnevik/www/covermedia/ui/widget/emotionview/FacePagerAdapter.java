/*
 * Serves a fixed list of page views to a ViewPager. Each page is added to the pager when needed
 * and removed when dropped, and the view itself is the page object.
 */
package cn.pelnevik.www.covermedia.ui.widget.emotionview;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class FacePagerAdapter extends PagerAdapter {

    public FacePagerAdapter(List<View> pages){
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity works because instantiateItem returns the page view itself.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // The default keeps each page where it is on notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    private List<View> pages;
}
