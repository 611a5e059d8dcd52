/*
 * Fills the ranking row holder's five view fields from its layout by id and type, and nulls them
 * in unbind. No listeners are attached, so unbind clears only fields. A missing or mistyped view
 * makes the constructor throw, and unbind throws if called after it has already run.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class BandAdapter$BandHolder_ViewBinding implements Unbinder {
  private BandAdapter.BandHolder target;

  public BandAdapter$BandHolder_ViewBinding(BandAdapter.BandHolder target, View source) {
    this.target = target;

    target.band_rank = Utils.findRequiredViewAsType(source, R.id.band_rank, "field 'band_rank'", TextView.class);
    target.icon_rank_top_3 = Utils.findRequiredViewAsType(source, R.id.icon_rank_top_3, "field 'icon_rank_top_3'", ImageView.class);
    target.band_name = Utils.findRequiredViewAsType(source, R.id.band_name, "field 'band_name'", TextView.class);
    target.band_count = Utils.findRequiredViewAsType(source, R.id.band_count, "field 'band_count'", TextView.class);
    target.band_img = Utils.findRequiredViewAsType(source, R.id.band_img, "field 'band_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    BandAdapter.BandHolder target = this.target;
    // target is nulled just below, which is what makes a repeat call stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.band_rank = null;
    target.icon_rank_top_3 = null;
    target.band_name = null;
    target.band_count = null;
    target.band_img = null;
  }
}
