/*
 * Holds three view fields bound from the ids top_container_bg, live_video_tablayout and
 * live_video_viewpager, and adds nothing else to BaseFragment.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;

import com.aheading.news.langzhong.R;

public class LiveHomeTabFragment extends BaseFragment {
    @BindView(R.id.top_container_bg)
    View topContainer;
    @BindView(R.id.live_video_tablayout)
    TabLayout tl;
    @BindView(R.id.live_video_viewpager)
    CoverViewPager vp;

}
