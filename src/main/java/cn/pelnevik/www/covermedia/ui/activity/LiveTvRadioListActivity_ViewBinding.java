/*
 * Looks up the toolbar and list views by id under the given root view and assigns them to the
 * activity's toolBar and superRecyclerView fields, failing if either is missing or of the wrong
 * type. unbind clears both fields and drops the target, and calling unbind a second time throws
 * IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class LiveTvRadioListActivity_ViewBinding implements Unbinder {
  private LiveTvRadioListActivity target;

  public LiveTvRadioListActivity_ViewBinding(LiveTvRadioListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.ll_live_toolbar, "field 'toolBar'", CoverToolBarLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.srv_live_list, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveTvRadioListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.superRecyclerView = null;
  }
}
