/*
 * Looks up the back icon of a TopHotActivity in the given view and assigns it to mIconBack. unbind
 * clears it and throws if it is called a second time.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopHotActivity_ViewBinding implements Unbinder {
  private TopHotActivity target;

  public TopHotActivity_ViewBinding(TopHotActivity target, View source) {
    this.target = target;

    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopHotActivity target = this.target;
    // Clearing this.target first means a repeated unbind fails fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconBack = null;
  }
}
