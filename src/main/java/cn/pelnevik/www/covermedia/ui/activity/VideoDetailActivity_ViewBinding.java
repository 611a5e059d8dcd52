/*
 * Binds VideoDetailActivity's pager field from the given root view and clears it on unbind; a
 * second unbind throws because the target was already nulled.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;

import com.aheading.news.langzhong.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Throws, naming field 'vp', if the root lacks video_view_pager or it is not a CoverViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.video_view_pager, "field 'vp'", CoverViewPager.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
