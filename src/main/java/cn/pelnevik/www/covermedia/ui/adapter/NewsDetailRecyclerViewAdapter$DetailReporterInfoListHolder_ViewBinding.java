/*
 * Gives the reporter-info row holder its container layout and releases it on unbind. The holder
 * fills this container with reporter entries itself.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsDetailRecyclerViewAdapter$DetailReporterInfoListHolder_ViewBinding implements Unbinder {
  private NewsDetailRecyclerViewAdapter.DetailReporterInfoListHolder target;

  public NewsDetailRecyclerViewAdapter$DetailReporterInfoListHolder_ViewBinding(NewsDetailRecyclerViewAdapter.DetailReporterInfoListHolder target,
      View source) {
    this.target = target;

    // Only the LinearLayout container is bound. The child views added to it are not tracked by
    // this binding and are not cleared by unbind.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailRecyclerViewAdapter.DetailReporterInfoListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
  }
}
