/*
 * Binds the date-title row holder to its layout by finding tv_hot_news_time in the inflated row
 * and storing it as a TextView. unbind clears that reference and can run only once per binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HotNewsFor24hAdapter$HotNewsDateTitleViewHolder_ViewBinding implements Unbinder {
  private HotNewsFor24hAdapter.HotNewsDateTitleViewHolder target;

  public HotNewsFor24hAdapter$HotNewsDateTitleViewHolder_ViewBinding(HotNewsFor24hAdapter.HotNewsDateTitleViewHolder target,
      View source) {
    this.target = target;

    target.tvTimeView = Utils.findRequiredViewAsType(source, R.id.tv_hot_news_time, "field 'tvTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    HotNewsFor24hAdapter.HotNewsDateTitleViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeView = null;
  }
}
