/*
 * Binds SearchMultipleUserHolder's list, "more" link, title and divider views by id. Taps on the
 * "more" link go to onViewClicked through a debouncing listener. Only that link's view is kept, so
 * unbind can remove its listener after clearing the fields. A second unbind throws.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class SearchMultipleUserHolder_ViewBinding implements Unbinder {
  private SearchMultipleUserHolder target;

  private View viewClickMore;

  public SearchMultipleUserHolder_ViewBinding(final SearchMultipleUserHolder target,
      View source) {
    this.target = target;

    View view;
    target.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_more, "field 'clickMore' and method 'onViewClicked'");
    target.clickMore = Utils.castView(view, R.id.click_more, "field 'clickMore'", TextView.class);
    viewClickMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    // The divider is looked up without a cast because its field is a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    SearchMultipleUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userList = null;
    target.clickMore = null;
    target.categoryTv = null;
    target.divider = null;

    viewClickMore.setOnClickListener(null);
    viewClickMore = null;
  }
}
