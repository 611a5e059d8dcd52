/*
 * Attaches the live_list view to BaseVideoAndLiveListFragment's mLiveList when constructed over
 * the inflated layout, failing if the id is missing or has another type. unbind() nulls the field
 * and may run only once.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class BaseVideoAndLiveListFragment_ViewBinding implements Unbinder {
  private BaseVideoAndLiveListFragment target;

  public BaseVideoAndLiveListFragment_ViewBinding(BaseVideoAndLiveListFragment target,
      View source) {
    this.target = target;

    target.mLiveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'mLiveList'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseVideoAndLiveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveList = null;
  }
}
