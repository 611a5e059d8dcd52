/*
 * ButterKnife binding that looks up the toolbar and list views in the given root and assigns them
 * to ReporterHomeActivity's fields, failing if either id is missing or has the wrong type; unbind
 * sets both fields back to null.
 */
package cn.pelnevik.www.covermedia.reporter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class ReporterHomeActivity_ViewBinding implements Unbinder {
  private ReporterHomeActivity target;

  public ReporterHomeActivity_ViewBinding(ReporterHomeActivity target, View source) {
    this.target = target;

    target.coverToolBarLayout = Utils.findRequiredViewAsType(source, R.id.cover_tool_bar, "field 'coverToolBarLayout'", CoverToolBarLayout.class);
    target.mySuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_view, "field 'mySuperRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReporterHomeActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverToolBarLayout = null;
    target.mySuperRecyclerView = null;
  }
}
