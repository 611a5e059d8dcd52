/*
 * Binds the two views of a loading-row holder from an inflated row and clears them again. The
 * constructor looks up each view by id and checks its type; unbind may run only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class BaseRobotRecyclerViewAdapter$ProgressBarHolder_ViewBinding implements Unbinder {
  private BaseRobotRecyclerViewAdapter.ProgressBarHolder holder;

  public BaseRobotRecyclerViewAdapter$ProgressBarHolder_ViewBinding(BaseRobotRecyclerViewAdapter.ProgressBarHolder target,
      View source) {
    this.holder = target;

    // A lookup fails with an exception naming the field when the row has no view with this id, or
    // when the view is of another type.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
    target.textViewLoadMore = Utils.findRequiredViewAsType(source, R.id.textView_click_load_more, "field 'textViewLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseRobotRecyclerViewAdapter.ProgressBarHolder target = this.holder;
    // The stored holder doubles as a guard: once unbind has cleared it, a second call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.progressWheel = null;
    target.textViewLoadMore = null;
  }
}
