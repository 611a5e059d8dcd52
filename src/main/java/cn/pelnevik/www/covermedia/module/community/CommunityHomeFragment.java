/*
 * Abstract base for a community home screen that combines a pull-to-refresh container, an app bar
 * with a header, a tab strip over a pager, and a publish button. The matching binding class fills
 * the view fields, and subclasses decide what a publish tap does.
 */
package cn.pelnevik.www.covermedia.module.community;

import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.module.dynamic.appbar.AppBarController;
import cn.pelnevik.www.covermedia.ui.fragment.ChannelBaseFragment;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;

import com.aheading.news.langzhong.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CommunityHomeFragment extends ChannelBaseFragment implements AppBarController {

    @BindView(R.id.srl_moment_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.abl_moment_appbar)
    AppBarLayout appBar;
    @BindView(R.id.weight_moment_header)
    CommunityHomeHeaderView header;
    @BindView(R.id.tl_moment_home_tab)
    TabLayout tabLayout;
    @BindView(R.id.vp_moment_home_pager)
    ViewPager pager;
    @BindView(R.id.iv_dynamic_list_publish)
    ImageView publish;


    /**
     * Subclasses supply the action; the binding wires the publish icon's click to this method.
     */
    @OnClick(R.id.iv_dynamic_list_publish)
    abstract void onPublishClick();
}
