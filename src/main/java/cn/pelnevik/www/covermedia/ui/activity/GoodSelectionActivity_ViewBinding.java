/*
 * Looks up the toolbar and frame layout by id and stores them in the activity's fields; unbind
 * clears both and throws if it has already run.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class GoodSelectionActivity_ViewBinding implements Unbinder {
  private GoodSelectionActivity target;

  public GoodSelectionActivity_ViewBinding(GoodSelectionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CoverToolBarLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoodSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once with IllegalStateException.
    this.target = null;

    target.toolbar = null;
    target.frameLayout = null;
  }
}
