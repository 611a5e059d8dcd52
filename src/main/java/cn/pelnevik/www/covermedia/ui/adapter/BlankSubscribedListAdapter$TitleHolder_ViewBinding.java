/*
 * Binds the title widget and the divider of a subscribe-list title holder to views found in its
 * row, and nulls them on unbind. The divider is looked up as a plain View with no type check, and
 * a second unbind throws because the target is already cleared.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.TitleInListView;

import com.aheading.news.langzhong.R;

public class BlankSubscribedListAdapter$TitleHolder_ViewBinding implements Unbinder {
  private BlankSubscribedListAdapter.TitleHolder target;

  public BlankSubscribedListAdapter$TitleHolder_ViewBinding(BlankSubscribedListAdapter.TitleHolder target,
      View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleInListView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    BlankSubscribedListAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mDivider = null;
  }
}
