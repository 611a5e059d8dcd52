/*
 * Binds the single scrolling title view of a HotNewsViewHolder by id and drops that reference on
 * unbind. The lookup casts to AutoVerticalScrollTextView, so the view at title_scroll_tv must be
 * that type or binding fails.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.AutoVerticalScrollTextView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$HotNewsViewHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.HotNewsViewHolder target;

  public NewsListRecyclerAdapter$HotNewsViewHolder_ViewBinding(
      NewsListRecyclerAdapter.HotNewsViewHolder target, View source) {
    this.target = target;

    target.titleScrollTv = Utils.findRequiredViewAsType(source, R.id.title_scroll_tv, "field 'titleScrollTv'", AutoVerticalScrollTextView.class);
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.HotNewsViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleScrollTv = null;
  }
}
