/*
 * Looks up the video list fragment's recycler view and guide view by id and wires the back button
 * to backPressed(). unbind() nulls both fields, detaches the listener, and throws if called twice.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.VideoGuideView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class VideoDetailListFragment_ViewBinding implements Unbinder {
  private VideoDetailListFragment target;

  /**
   * Kept only so unbind() can remove its click listener; the button has no field in the fragment.
   */
  private View backButtonView;

  public VideoDetailListFragment_ViewBinding(final VideoDetailListFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.video_detail_list, "field 'list'", SuperRecyclerView.class);
    target.videoGuideView = Utils.findRequiredViewAsType(source, R.id.video_guide_view, "field 'videoGuideView'", VideoGuideView.class);
    view = Utils.findRequiredView(source, R.id.video_detail_back_btn, "method 'backPressed'");
    backButtonView = view;
    // Clicks are debounced, so a rapid double tap calls backPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backPressed();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.videoGuideView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
