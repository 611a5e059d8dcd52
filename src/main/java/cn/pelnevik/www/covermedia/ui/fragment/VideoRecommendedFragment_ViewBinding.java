/*
 * Binds VideoRecommendedFragment's list field to the SuperRecyclerView with id
 * recycle_view_recommended in the given root; the lookup fails if the id is missing or the type
 * differs. unbind sets the field to null, and a second unbind throws.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class VideoRecommendedFragment_ViewBinding implements Unbinder {
  private VideoRecommendedFragment target;

  public VideoRecommendedFragment_ViewBinding(VideoRecommendedFragment target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_recommended, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoRecommendedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
  }
}
