/*
 * Wires a NewsAdviseRankActivity to its title text, back icon, rank list and rule icon, attaching
 * debounced click listeners that forward to onBackClick and onRuleClick; unbind reverses all of
 * it.
 */
package cn.pelnevik.business.advise.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import app.resources.drawable.ViewIds;

public class NewsAdviseRankActivity_ViewBinding implements Unbinder {
  private NewsAdviseRankActivity target;

  /**
   * Views that hold listeners are kept here so unbind can detach those listeners after the target
   * is released.
   */
  private View backView;

  private View ruleView;

  public NewsAdviseRankActivity_ViewBinding(NewsAdviseRankActivity target, View source) {
    this.target = target;

    target.tvTitleView = Utils.findRequiredViewAsType(source, ViewIds.txt_title, "field 'tvTitleView'", TextView.class);
    // The back icon is looked up once and used for both the field and the click listener, with
    // castView checking its type.
    View backView = Utils.findRequiredView(source, ViewIds.img_back, "field 'ivBackView' and method 'onBackClick'");
    target.ivBackView = Utils.castView(backView, ViewIds.img_back, "field 'ivBackView'", ImageView.class);
    this.backView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.rankListView = Utils.findRequiredViewAsType(source, ViewIds.advise_rank_list_view, "field 'rankListView'", SuperRecyclerView.class);
    View view = Utils.findRequiredView(source, ViewIds.iv_advise_rule, "method 'onRuleClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRuleClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsAdviseRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so the views no longer reference the activity.
    target.tvTitleView = null;
    target.ivBackView = null;
    target.rankListView = null;

    backView.setOnClickListener(null);
    backView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
