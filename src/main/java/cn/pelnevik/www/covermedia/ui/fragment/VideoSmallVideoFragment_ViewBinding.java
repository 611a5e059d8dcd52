/*
 * Binds the fragment's SuperRecyclerView. The constructor looks up R.id.recycle_view_small_video
 * in the source view and assigns it to the field. unbind clears that field once, and a second call
 * throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class VideoSmallVideoFragment_ViewBinding implements Unbinder {
  private VideoSmallVideoFragment target;

  public VideoSmallVideoFragment_ViewBinding(VideoSmallVideoFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the layout lacks this id, so the layout
    // must contain it.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_small_video, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoSmallVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
