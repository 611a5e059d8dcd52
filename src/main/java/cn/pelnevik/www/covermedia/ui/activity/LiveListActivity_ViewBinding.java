/*
 * Looks up the toolbar and list views by id under the given root view and assigns them to the
 * activity's fields, failing if either is missing or of the wrong type. unbind clears both fields
 * and drops the target, and a second unbind throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.ll_live_toolbar, "field 'toolbar'", CoverToolBarLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.srv_live_list, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.superRecyclerView = null;
  }
}
