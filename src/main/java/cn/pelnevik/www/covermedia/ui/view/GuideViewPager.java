/*
 * Hosts a ViewPager inflated from a layout and fills it with one GuideFragment per page resource,
 * giving the button resource only to the last page. Callers must call setData, and setButtonResId
 * if the last page needs a button, before setupPager. setupPager reads both to build the pages,
 * installs a depth-style transformer and passes each selected page to it. backPage lets a caller
 * step back one page, for example on a back press.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.www.covermedia.ui.fragment.GuideFragment;

import com.aheading.news.langzhong.R;

import app.core.lib.ui.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideViewPager extends FrameLayout {
    /**
     * Resource ids of the guide pages in order, set by setData; its length is the page count.
     */
    private int[] pageResIds;
    private int buttonResId;
    @BindView(R.id.guide_vpager)
    ViewPager mViewPager;

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout directly, so the ViewPager is found
        // under this view when binding.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_guide, this);
        ButterKnife.bind(this, view);
    }

    public void setupPager(FragmentManager supportFragmentManager) {
        final GuideFragmentAdapter adapter = new GuideFragmentAdapter(supportFragmentManager);
        List<GuideFragment> fragments = new ArrayList<GuideFragment>();
        for (int i = 0; i < pageResIds.length; i++) {
            // Only the final index meets i + 1 == length; earlier pages get false and -1 in place
            // of a button id. With three ids, pages 0 and 1 get no button and page 2 gets
            // buttonResId.
            GuideFragment fragment = i + 1 == pageResIds.length ?
                    GuideFragment.newInstance(true, pageResIds[i], buttonResId) :
                    GuideFragment.newInstance(false, pageResIds[i], -1);
            fragments.add(fragment);
        }
        adapter.setFragments(fragments);

        final DepthPageTransformer transformer = new DepthPageTransformer();
        transformer.init(getContext(), 0, fragments);
        // The transformer is set before the adapter; the true argument asks the pager to reverse
        // the drawing order of its pages.
        mViewPager.setPageTransformer(true, transformer);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                transformer.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns true when it moved back one page, and false on the first page or when the pager is
     * not bound, so the caller can handle back itself. From page 2 it moves to page 1 and returns
     * true.
     */
    public boolean backPage() {
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() == 0) {
                return false;
            }
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            return true;
        }
        return false;
    }

    public void setButtonResId(int buttonResId) {
        this.buttonResId = buttonResId;
    }

    private class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                if (position < 0) { //[-1, 0]
                    // Shifting by minus width times position cancels the normal slide, so the page
                    // stays in place while it fades. For example, at position -0.5 on a 1000 px
                    // page the shift is +500 px and alpha is 0.5.
                    view.setTranslationX(-pageWidth * position);
                } else { //(0, 1]
                    view.setTranslationX(pageWidth);

                    view.setTranslationX(-pageWidth * position);
                }

                // Fade the page relative to its position.
                view.setAlpha(Math.max(0, 1 - Math.abs(position)));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }

        void init(Context context, int currentPage, List<GuideFragment> fragments) {
        }

        void setCurrentPage(int page) {
        }
    }

    /**
     * The varargs ids become the page list; setupPager must be called after this.
     */
    public void setData(int... resIds) {
        this.pageResIds = resIds;
    }

    private class GuideFragmentAdapter extends BaseFragmentPagerAdapter<GuideFragment> {

        GuideFragmentAdapter(FragmentManager fm) {
            super(fm);
        }
    }
}
