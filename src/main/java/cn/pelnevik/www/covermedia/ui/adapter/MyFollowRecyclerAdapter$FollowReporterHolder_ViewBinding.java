/*
 * Wires a FollowReporterHolder to its row view. After the base binding sets item_bg and
 * view_effect, it fills the background, avatar, name, article-count and follow-icon fields. Clicks
 * on both img_follow and item_bg go to the single method onViewClicked(View). Both listeners pass
 * the clicked view along, so the holder tells the two clicks apart by the view's id. unbind clears
 * the fields, removes both listeners and then calls the base unbind, which throws if the bindings
 * were already cleared.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MyFollowRecyclerAdapter$FollowReporterHolder_ViewBinding extends MyFollowRecyclerAdapter$BaseContentViewHolder_ViewBinding {
  private MyFollowRecyclerAdapter.FollowReporterHolder target;

  private View imgFollowView;

  private View itemBgView;

  public MyFollowRecyclerAdapter$FollowReporterHolder_ViewBinding(
      final MyFollowRecyclerAdapter.FollowReporterHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.reporterNameTv = Utils.findRequiredViewAsType(source, R.id.reporter_name_tv, "field 'reporterNameTv'", TextView.class);
    target.reportersCountTv = Utils.findRequiredViewAsType(source, R.id.reporters_count_tv, "field 'reportersCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_follow, "field 'imgFollow' and method 'onViewClicked'");
    target.imgFollow = Utils.castView(view, R.id.img_follow, "field 'imgFollow'", ImageView.class);
    imgFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked switches on its id to either toggle following or
        // open the reporter's home screen.
        target.onViewClicked(p0);
      }
    });
    // item_bg is the same view that the base binding stored as itemBg; this second lookup only
    // adds the row click.
    view = Utils.findRequiredView(source, R.id.item_bg, "method 'onViewClicked'");
    itemBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowRecyclerAdapter.FollowReporterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutBg = null;
    target.imageView = null;
    target.reporterNameTv = null;
    target.reportersCountTv = null;
    target.imgFollow = null;

    // Detaching the listeners here keeps a reused row view from calling into a holder whose fields
    // are now null.
    imgFollowView.setOnClickListener(null);
    imgFollowView = null;
    itemBgView.setOnClickListener(null);
    itemBgView = null;

    super.unbind();
  }
}
