/*
 * Finds the three views of LiveHomeTabFragment in source by id and clears them again on unbind.
 * The tab layout and pager are cast to their field types, while top_container_bg stays a plain
 * View.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;

import com.aheading.news.langzhong.R;

public class LiveHomeTabFragment_ViewBinding implements Unbinder {
  private LiveHomeTabFragment target;

  public LiveHomeTabFragment_ViewBinding(LiveHomeTabFragment target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.live_video_tablayout, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.live_video_viewpager, "field 'vp'", CoverViewPager.class);
    target.topContainer = Utils.findRequiredView(source, R.id.top_container_bg, "field 'topContainer'");
  }

  @Override
  public void unbind() {
    LiveHomeTabFragment target = this.target;
    // A second unbind throws because target is already null. Otherwise all three fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.vp = null;
    target.topContainer = null;
  }
}
