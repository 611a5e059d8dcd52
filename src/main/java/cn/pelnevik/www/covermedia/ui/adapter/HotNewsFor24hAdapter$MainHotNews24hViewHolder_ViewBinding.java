/*
 * Connects the main 24-hour news holder to its layout: the time label and the card that will host
 * a nested content view are looked up in the row. The holder's own constructor then uses that
 * card, and unbind later clears both fields.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;
import com.bigman.wmzx.customcardview.library.CardView;

public class HotNewsFor24hAdapter$MainHotNews24hViewHolder_ViewBinding implements Unbinder {
  private HotNewsFor24hAdapter.MainHotNews24hViewHolder target;

  public HotNewsFor24hAdapter$MainHotNews24hViewHolder_ViewBinding(HotNewsFor24hAdapter.MainHotNews24hViewHolder target,
      View source) {
    this.target = target;

    target.tvTimeView = Utils.findRequiredViewAsType(source, R.id.tv_hot_news_time, "field 'tvTimeView'", TextView.class);
    // The card is typed as the custom CardView library class, so the layout must declare that
    // class for this cast to succeed.
    target.subViewContainer = Utils.findRequiredViewAsType(source, R.id.sub_view_container, "field 'subViewContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    HotNewsFor24hAdapter.MainHotNews24hViewHolder target = this.target;
    // Clearing this.target before the fields means a repeated unbind always takes the throwing
    // path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeView = null;
    target.subViewContainer = null;
  }
}
