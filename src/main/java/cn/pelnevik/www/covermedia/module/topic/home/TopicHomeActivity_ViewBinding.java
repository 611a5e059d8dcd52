/*
 * Connects TopicHomeActivity to its layout through ButterKnife. The constructor finds each
 * annotated view in the source view, assigns it to the activity's field and attaches debouncing
 * click listeners that forward to onViewClick. unbind reverses all of this so the activity no
 * longer holds its views.
 */
package cn.pelnevik.www.covermedia.module.topic.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;

import com.aheading.news.langzhong.R;
import com.google.android.material.appbar.AppBarLayout;

public class TopicHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TopicHomeActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View backView;

  private View subscribeView;

  private View moreView;

  private View publishView;

  /**
   * Each lookup fails at bind time if its id is missing from the layout or has the wrong view
   * type, so layout and fields must stay in step.
   */
  public TopicHomeActivity_ViewBinding(final TopicHomeActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_topic_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.weight_topic_info, "field 'info'", TopicHomeHeaderInfoView.class);
    target.activity = Utils.findRequiredViewAsType(source, R.id.weight_topic_activity, "field 'activity'", TopicHomeHeaderIntroductionView.class);
    target.vote = Utils.findRequiredViewAsType(source, R.id.weight_topic_vote, "field 'vote'", TopicHomeHeaderVoteView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.abl_topic_appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbarContentLayout = Utils.findRequiredView(source, R.id.view_topic_toolbar_layout, "field 'toolbarContentLayout'");
    target.toolBarBg = Utils.findRequiredView(source, R.id.view_topic_toolbar_bg, "field 'toolBarBg'");
    // The same view is stored in the field and also used as the click source for onViewClick.
    view = Utils.findRequiredView(source, R.id.iv_topic_back, "field 'toolbarBack' and method 'onViewClick'");
    target.toolbarBack = Utils.castView(view, R.id.iv_topic_back, "field 'toolbarBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after the last one, so
    // a double tap does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_topic_subscribe, "field 'toolbarSubscribe' and method 'onViewClick'");
    target.toolbarSubscribe = Utils.castView(view, R.id.iv_topic_subscribe, "field 'toolbarSubscribe'", ImageView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topic_more, "field 'toolbarMore' and method 'onViewClick'");
    target.toolbarMore = Utils.castView(view, R.id.iv_topic_more, "field 'toolbarMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_topic_tab, "field 'tabLayout'", TabLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_topic_empty, "field 'emptyLayout'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_topic_pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_topic_publish, "field 'publish' and method 'onViewClick'");
    target.publish = Utils.castView(view, R.id.iv_topic_publish, "field 'publish'", ImageView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TopicHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.info = null;
    target.activity = null;
    target.vote = null;
    target.appBar = null;
    target.toolbarContentLayout = null;
    target.toolBarBg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarSubscribe = null;
    target.toolbarMore = null;
    target.tabLayout = null;
    target.emptyLayout = null;
    target.pager = null;
    target.publish = null;

    // Listeners are removed before the references are dropped, so a detached view cannot call back
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
