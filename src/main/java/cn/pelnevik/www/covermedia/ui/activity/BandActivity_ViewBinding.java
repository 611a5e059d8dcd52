/*
 * Butter Knife binding for BandActivity. The constructor looks up the toolbar, tab layout and
 * recycler view under the given root view and assigns them to the activity's fields, failing if
 * any is missing or of the wrong type. unbind nulls those fields and its own target reference.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class BandActivity_ViewBinding implements Unbinder {
  private BandActivity target;

  public BandActivity_ViewBinding(BandActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CoverToolBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    BandActivity target = this.target;
    // Because the first unbind nulls target, a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tabLayout = null;
    target.superRecyclerView = null;
  }
}
