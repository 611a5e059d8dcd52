/*
 * Binds the user-centre fragment's layout views into the fragment's fields and routes clicks on
 * nine views to the fragment's handler methods. The constructor looks up each id in the given root
 * view and writes the typed view into the target, failing with an exception that names the field
 * or method when an id is absent or the type is wrong. Views that carry a click handler are also
 * kept in private fields here so that unbind can detach their listeners. unbind may run once;
 * afterwards the fragment's view fields are null and the listeners are gone.
 */
package cn.pelnevik.www.covermedia.module.user.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.view.CoverCoordinatorLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.UserCenterHeadItemView;

import com.aheading.news.langzhong.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private UserCenterFragment target;

  /**
   * This field and the eight after it hold views only so that unbind can remove the click
   * listeners attached in the constructor; each pairs with one handler call.
   */
  private View toolbarBackView;

  private View toolbarFollowView;

  private View headFollowView;

  private View tabDynamicPublishView;

  private View tabDynamicFollowView;

  private View tabDynamicFansView;

  private View tabDynamicThumbView;

  private View viewBackView;

  private View imgUserShareView;

  /**
   * source is the root view to search. Every lookup is required, so a layout lacking any of these
   * ids stops binding partway with an exception, and no later field or listener is set.
   */
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: found once, cast to the field's
    // type, remembered for unbinding, then given a click listener.
    View view;
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'mUserAvatar'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the handler, so a lookup failure message points at
    // both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onBackClick'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
    // handled the post queued by the previous accepted click, so a fast double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mToolbarName = Utils.findRequiredViewAsType(source, R.id.toolbar_nickname, "field 'mToolbarName'", TextView.class);
    // The toolbar follow icon and the header follow button below both call onFollowClick, so the
    // two entry points behave the same.
    view = Utils.findRequiredView(source, R.id.toolbar_follow, "field 'mToolbarFollow' and method 'onFollowClick'");
    target.mToolbarFollow = Utils.castView(view, R.id.toolbar_follow, "field 'mToolbarFollow'", ImageView.class);
    toolbarFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mHeadFollow' and method 'onFollowClick'");
    target.mHeadFollow = Utils.castView(view, R.id.btn_follow, "field 'mHeadFollow'", ImageView.class);
    headFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The four header items each call their own handler and are cast to UserCenterHeadItemView
    // rather than a plain view.
    view = Utils.findRequiredView(source, R.id.tab_dynamic_publish, "field 'mTabDynamicPublish' and method 'goDynamicPublish'");
    target.mTabDynamicPublish = Utils.castView(view, R.id.tab_dynamic_publish, "field 'mTabDynamicPublish'", UserCenterHeadItemView.class);
    tabDynamicPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDynamicPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_dynamic_follow, "field 'mTabDynamicFollow' and method 'goDynamicFollow'");
    target.mTabDynamicFollow = Utils.castView(view, R.id.tab_dynamic_follow, "field 'mTabDynamicFollow'", UserCenterHeadItemView.class);
    tabDynamicFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDynamicFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_dynamic_fans, "field 'mTabDynamicFans' and method 'goDynamicFans'");
    target.mTabDynamicFans = Utils.castView(view, R.id.tab_dynamic_fans, "field 'mTabDynamicFans'", UserCenterHeadItemView.class);
    tabDynamicFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDynamicFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_dynamic_thumb, "field 'mTabDynamicThumb' and method 'goDynamicThumb'");
    target.mTabDynamicThumb = Utils.castView(view, R.id.tab_dynamic_thumb, "field 'mTabDynamicThumb'", UserCenterHeadItemView.class);
    tabDynamicThumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDynamicThumb();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'mContainer'", ViewPager.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayoutCoordinator = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'mLayoutCoordinator'", CoverCoordinatorLayout.class);
    target.mImgLoggerType = Utils.findRequiredViewAsType(source, R.id.im_logger_label, "field 'mImgLoggerType'", ImageView.class);
    target.emptyMessageView = Utils.findRequiredViewAsType(source, R.id.empty_content_view, "field 'emptyMessageView'", EmptyMessageView.class);
    // view_back and img_user_share get only a listener, with no field in the fragment, so this
    // class is the only holder of the view for unbinding. view_back is a second route to
    // onBackClick besides the toolbar arrow.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onBackClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_share, "method 'shareUserInfo'");
    imgUserShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareUserInfo();
      }
    });
  }

  /**
   * Clears the fragment's view references and detaches every listener set in the constructor. A
   * second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything means any later unbind fails at the check above
    // instead of clearing twice.
    this.target = null;

    target.mUserAvatar = null;
    target.mToolbar = null;
    target.mToolbarBack = null;
    target.mToolbarName = null;
    target.mToolbarFollow = null;
    target.mHeadFollow = null;
    target.mUserName = null;
    target.mAppBarLayout = null;
    target.mTabDynamicPublish = null;
    target.mTabDynamicFollow = null;
    target.mTabDynamicFans = null;
    target.mTabDynamicThumb = null;
    target.mTabLayout = null;
    target.mContainer = null;
    target.mToolbarLayout = null;
    target.mLayoutBg = null;
    target.mLayoutContent = null;
    target.mLayoutCoordinator = null;
    target.mImgLoggerType = null;
    target.emptyMessageView = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // referring to the fragment. Each saved view field is then nulled as well.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarFollowView.setOnClickListener(null);
    toolbarFollowView = null;
    headFollowView.setOnClickListener(null);
    headFollowView = null;
    tabDynamicPublishView.setOnClickListener(null);
    tabDynamicPublishView = null;
    tabDynamicFollowView.setOnClickListener(null);
    tabDynamicFollowView = null;
    tabDynamicFansView.setOnClickListener(null);
    tabDynamicFansView = null;
    tabDynamicThumbView.setOnClickListener(null);
    tabDynamicThumbView = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    imgUserShareView.setOnClickListener(null);
    imgUserShareView = null;
  }
}
