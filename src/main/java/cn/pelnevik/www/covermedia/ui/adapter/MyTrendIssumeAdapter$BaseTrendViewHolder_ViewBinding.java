/*
 * Finds the dynamic item view by id in a trend row's root view, stores it in the holder's mView,
 * and sets it back to null on unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemView;

import com.aheading.news.langzhong.R;

public class MyTrendIssumeAdapter$BaseTrendViewHolder_ViewBinding implements Unbinder {
  private MyTrendIssumeAdapter.BaseTrendViewHolder target;

  public MyTrendIssumeAdapter$BaseTrendViewHolder_ViewBinding(
      MyTrendIssumeAdapter.BaseTrendViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks dynamic_info_view or that view is not a DynamicItemView.
    target.mView = Utils.findRequiredViewAsType(source, R.id.dynamic_info_view, "field 'mView'", DynamicItemView.class);
  }

  @Override
  public void unbind() {
    MyTrendIssumeAdapter.BaseTrendViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target before clearing mView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
