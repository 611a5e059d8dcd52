/*
 * Binds toolBar to R.id.ll_live_toolbar and superRecyclerView to R.id.srv_live_list through
 * findRequiredViewAsType, which throws if either view is missing or of another type. unbind nulls
 * both fields so the fragment keeps no views after teardown.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class LiveTvRadioListFragment_ViewBinding implements Unbinder {
  private LiveTvRadioListFragment target;

  public LiveTvRadioListFragment_ViewBinding(LiveTvRadioListFragment target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.ll_live_toolbar, "field 'toolBar'", CoverToolBarLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.srv_live_list, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveTvRadioListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.superRecyclerView = null;
  }
}
