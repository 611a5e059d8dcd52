/*
 * Binds the toolbar of a GovernmentListActivity by id and clears it on unbind, which throws if
 * called twice. The activity finds the fragment container on its own through findFragmentById.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class GovernmentListActivity_ViewBinding implements Unbinder {
  private GovernmentListActivity target;

  public GovernmentListActivity_ViewBinding(GovernmentListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    GovernmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
