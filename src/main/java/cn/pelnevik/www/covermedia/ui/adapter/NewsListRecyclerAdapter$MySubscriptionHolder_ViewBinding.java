/*
 * Fills the five view fields of a MySubscriptionHolder from its row layout and nulls them on
 * unbind. It uses the same ids as the GuessFavouriteHolder binding. Here, though,
 * recycler_subject_news must be a plain RecyclerView and header_view a RelativeLayout, so the two
 * holders need different layouts even though the ids match.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$MySubscriptionHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.MySubscriptionHolder target;

  public NewsListRecyclerAdapter$MySubscriptionHolder_ViewBinding(
      NewsListRecyclerAdapter.MySubscriptionHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_subject_news, "field 'recyclerView'", RecyclerView.class);
    // viewEffect and itemBg are taken as plain View, so any view type is accepted at these ids.
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.textViewLabel = Utils.findRequiredViewAsType(source, R.id.textView_guess_label, "field 'textViewLabel'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.MySubscriptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewEffect = null;
    target.itemBg = null;
    target.textViewLabel = null;
    target.headerView = null;
  }
}
