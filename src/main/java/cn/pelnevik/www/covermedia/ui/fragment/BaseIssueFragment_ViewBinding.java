/*
 * Binds and clears the two views of BaseIssueFragment by id. The constructor looks each one up in
 * the inflated layout and assigns it to the fragment's fields. unbind() sets them back to null,
 * which is why the fragment null-checks them before use.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class BaseIssueFragment_ViewBinding implements Unbinder {
  private BaseIssueFragment target;

  public BaseIssueFragment_ViewBinding(BaseIssueFragment target, View source) {
    this.target = target;

    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", ConstraintLayout.class);
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecylerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseIssueFragment target = this.target;
    // A second unbind() fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutBg = null;
    target.mRecylerView = null;
  }
}
