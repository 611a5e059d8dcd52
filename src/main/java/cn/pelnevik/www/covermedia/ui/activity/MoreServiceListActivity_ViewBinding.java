/*
 * Connects MoreServiceListActivity's toolbar and grid list fields to views in the inflated layout
 * and clears them again in unbind(). The ButterKnife lookups fail at bind time if either view is
 * missing or has another type. unbind() may run once; calling it a second time throws.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class MoreServiceListActivity_ViewBinding implements Unbinder {
  private MoreServiceListActivity target;

  public MoreServiceListActivity_ViewBinding(MoreServiceListActivity target, View source) {
    this.target = target;

    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBarLayout'", CoverToolBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.more_service_list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreServiceListActivity target = this.target;
    // A second unbind() finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarLayout = null;
    target.recyclerView = null;
  }
}
