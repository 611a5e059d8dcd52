/*
 * Wraps a CoverViewPager inflated from a layout, fills it with the given TimedBaseFragment list
 * and shrinks pages horizontally as they slide. The view subscribes to the default EventBus from
 * construction. It unregisters when detached from the window and registers again on a later
 * attach. While it is subscribed, any RedPacketGetEvent moves the pager to page index 1 on the
 * main thread.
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

import cn.pelnevik.www.covermedia.event.RedPacketGetEvent;
import cn.pelnevik.www.covermedia.ui.fragment.TimedBaseFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;

import com.aheading.news.langzhong.R;

import app.core.lib.ui.adapter.BaseFragmentPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JazzyViewPager extends FrameLayout {
    @BindView(R.id.jazzy_vpager)
    CoverViewPager mViewPager;

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vw_viewpager_jazzy, this);
        ButterKnife.bind(this, view);
        // Registering here means events reach the view even before it is first attached.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check stops a second registration on the first attach, since the constructor already
        // registered; after a detach it brings the subscription back.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the bus from delivering events to a view that has left the
        // window, and from holding it.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * The fragments list is handed to the adapter as given. The transformer is installed before
     * setAdapter and the page listener after it.
     */
    public void setupPager(FragmentManager supportFragmentManager, List<TimedBaseFragment> fragments) {
        final JazzyFragmentAdapter adapter = new JazzyFragmentAdapter(supportFragmentManager);
        adapter.setFragments(fragments);

        final ScalePageTransformer transformer = new ScalePageTransformer();
        transformer.init(getContext(), 0, fragments);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedPacketGetEvent messageEvent) {
        // Index 1 is the second entry of the list passed to setupPager.
        mViewPager.setCurrentItem(1);
    }

    private class ScalePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();
            // Scale is 1 minus twice the distance from center. At position 0.25 it is 0.5, and
            // from a distance of 0.5 outward it is 0, so a page is fully shrunk halfway through a
            // swipe.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setScaleX(0);
            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                if (position < 0) { //[-1, 0]
                    // Minus width times position cancels the default slide, so the page shrinks in
                    // place instead of moving off.
                    view.setTranslationX(-pageWidth * position);
                } else { //(0, 1]
                    view.setTranslationX(pageWidth);

                    view.setTranslationX(-pageWidth * position);
                }

                // Scale the page down horizontally as it moves away from the center
                view.setScaleX(Math.max(0, 1 - Math.abs(position) * 2));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setScaleX(0);
            }
        }

        void init(Context context, int currentPage, List<TimedBaseFragment> fragments) {
        }

        void setCurrentPage(int page) {
        }
    }


    private class JazzyFragmentAdapter extends BaseFragmentPagerAdapter<TimedBaseFragment> {

        JazzyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }


    }
}
