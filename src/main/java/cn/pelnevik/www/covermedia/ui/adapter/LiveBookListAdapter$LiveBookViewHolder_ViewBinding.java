/*
 * Binding for the live-booking row holder: looks up the cover, title, date and order views in the
 * row and stores each, cast to its expected type, into the holder's fields. unbind sets all four
 * to null and may be called only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveBookListAdapter$LiveBookViewHolder_ViewBinding implements Unbinder {
  private LiveBookListAdapter$LiveBookViewHolder target;

  public LiveBookListAdapter$LiveBookViewHolder_ViewBinding(LiveBookListAdapter$LiveBookViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of these ids fails at bind time rather
    // than later when a field is used.
    target.liveCoverView = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'liveCoverView'", ImageView.class);
    target.liveTitleView = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'liveTitleView'", TextView.class);
    target.liveDateView = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'liveDateView'", TextView.class);
    target.liveOrderView = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'liveOrderView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveBookListAdapter$LiveBookViewHolder target = this.target;
    // After the first unbind target is null, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveCoverView = null;
    target.liveTitleView = null;
    target.liveDateView = null;
    target.liveOrderView = null;
  }
}
