/*
 * Looks up the toolbar and recycler view by id in source and stores them in
 * PublicColumnListActivity's fields. Each lookup throws if the id is missing or the view has
 * another type. unbind clears both fields and may run once; a second call throws
 * IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class PublicColumnListActivity_ViewBinding implements Unbinder {
  private PublicColumnListActivity target;

  public PublicColumnListActivity_ViewBinding(PublicColumnListActivity target, View source) {
    this.target = target;

    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBarLayout'", CoverToolBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_column_list_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    PublicColumnListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarLayout = null;
    target.recyclerView = null;
  }
}
