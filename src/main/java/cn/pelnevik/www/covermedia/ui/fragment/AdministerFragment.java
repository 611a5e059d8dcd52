/*
 * Fragment that declares five Butter Knife bound views, a status-bar spacer, tab layout, tab bar,
 * view pager and root layout, and no methods; AdministerFragment_ViewBinding fills these fields.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.StatusBarHeightView;

import com.aheading.news.langzhong.R;

public class AdministerFragment extends TimedBaseFragment {

    @BindView(R.id.status_bar_view)
    StatusBarHeightView statusBarView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tab_bar_rl)
    View tabBarRl;
    @BindView(R.id.content_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;


}
