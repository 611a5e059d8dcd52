/*
 * Looks up the toolbar and the recycler list of HotNewsFor24hActivity by id, failing if either
 * view is missing or has another type. unbind sets both fields back to null.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class HotNewsFor24hActivity_ViewBinding implements Unbinder {
  private HotNewsFor24hActivity target;

  public HotNewsFor24hActivity_ViewBinding(HotNewsFor24hActivity target, View source) {
    this.target = target;

    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBarLayout'", CoverToolBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    HotNewsFor24hActivity target = this.target;
    // Calling unbind a second time throws, so the target is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarLayout = null;
    target.recyclerView = null;
  }
}
