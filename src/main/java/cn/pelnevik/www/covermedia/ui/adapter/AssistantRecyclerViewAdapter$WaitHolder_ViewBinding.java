/*
 * Gives a WaitHolder its gif image view from the row view and clears it in unbind. Only one target
 * is stored, so unbind works once and a second call throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AssistantRecyclerViewAdapter$WaitHolder_ViewBinding implements Unbinder {
  private AssistantRecyclerViewAdapter.WaitHolder target;

  public AssistantRecyclerViewAdapter$WaitHolder_ViewBinding(
      AssistantRecyclerViewAdapter.WaitHolder target, View source) {
    this.target = target;

    // The view under id gif must be an ImageView, because WaitHolder loads the waiting animation
    // into it.
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gifImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssistantRecyclerViewAdapter.WaitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
  }
}
