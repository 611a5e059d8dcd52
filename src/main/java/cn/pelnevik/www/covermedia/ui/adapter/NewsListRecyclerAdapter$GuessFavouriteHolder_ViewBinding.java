/*
 * Looks up the five child views of a GuessFavouriteHolder row by resource id, stores them in the
 * holder's fields, and clears them again on unbind. The constructor does all lookups at once. Each
 * required lookup throws if its id is absent from source, so a layout that lacks any of the five
 * ids fails when the binding is built.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.LoopRecyclerViewPager;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$GuessFavouriteHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.GuessFavouriteHolder target;

  public NewsListRecyclerAdapter$GuessFavouriteHolder_ViewBinding(
      NewsListRecyclerAdapter.GuessFavouriteHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_subject_news, "field 'recyclerView'", LoopRecyclerViewPager.class);
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.textViewLabel = Utils.findRequiredViewAsType(source, R.id.textView_guess_label, "field 'textViewLabel'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.GuessFavouriteHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewEffect = null;
    target.itemBg = null;
    target.textViewLabel = null;
    target.headerView = null;
  }
}
