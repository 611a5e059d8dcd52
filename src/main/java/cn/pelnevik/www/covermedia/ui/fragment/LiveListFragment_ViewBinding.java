/*
 * Binds the fragment's mLiveList field to the R.id.live_list view through findRequiredViewAsType,
 * which throws if the view is missing or of another type. unbind clears the field again; a second
 * unbind throws IllegalStateException because target is already null.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class LiveListFragment_ViewBinding implements Unbinder {
  private LiveListFragment target;

  public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
    this.target = target;

    target.mLiveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'mLiveList'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveList = null;
  }
}
