/*
 * ButterKnife binding for VideoSubjectHolder. It fills the image, title, time and status fields
 * from the item view and sends clicks on the share icon to clickShare through a debouncing
 * listener. unbind clears those fields, detaches the listener, and throws if it is called a second
 * time.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageFourThree;

import com.aheading.news.langzhong.R;

public class VideoSubjectAdapter$VideoSubjectHolder_ViewBinding implements Unbinder {
  private VideoSubjectAdapter.VideoSubjectHolder target;

  /**
   * Held only so that unbind can remove the share click listener.
   */
  private View shareView;

  public VideoSubjectAdapter$VideoSubjectHolder_ViewBinding(
      final VideoSubjectAdapter.VideoSubjectHolder target, View source) {
    this.target = target;

    target.subjectImg = Utils.findRequiredViewAsType(source, R.id.video_subject_img, "field 'subjectImg'", ImageFourThree.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.video_subject_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.video_subject_time, "field 'time'", TextView.class);
    // status is bound as a plain View because VideoSubjectHolder only toggles its visibility.
    target.status = Utils.findRequiredView(source, R.id.video_subject_playing_status, "field 'status'");
    shareView = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  public void unbind() {
    VideoSubjectAdapter.VideoSubjectHolder target = this.target;
    // The check throws on a repeated unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectImg = null;
    target.title = null;
    target.time = null;
    target.status = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
