/*
 * Extends the parent detail binding with this fragment's root layout, player, mask and confirm
 * container, and wires the back button to back(). The parent constructor binds the shared views
 * first. unbind() clears this class's fields and listener, then calls the parent's unbind().
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.NewsDetailFragmentLinearLayout;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.NormalVideoView;

import com.aheading.news.langzhong.R;

public class VideoDetailFragment_ViewBinding extends GenericDetailFragment_ViewBinding {
  private VideoDetailFragment target;

  private View backView;

  public VideoDetailFragment_ViewBinding(final VideoDetailFragment target, View source) {
    // The parent binds its fields first, so a missing shared view throws before any lookup below
    // runs.
    super(target, source);

    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", NewsDetailFragmentLinearLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", NormalVideoView.class);
    target.mMask = Utils.findRequiredView(source, R.id.player_mask, "field 'mMask'");
    target.mConfirmContainer = Utils.findRequiredViewAsType(source, R.id.confirm_container, "field 'mConfirmContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.video_detail_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailFragment target = this.target;
    // This class keeps its own target reference, so a second call throws here, before the parent's
    // own check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mVideoPlayer = null;
    target.mMask = null;
    target.mConfirmContainer = null;

    backView.setOnClickListener(null);
    backView = null;

    // The parent's unbind runs last, after this class's fields and listener are cleared.
    super.unbind();
  }
}
