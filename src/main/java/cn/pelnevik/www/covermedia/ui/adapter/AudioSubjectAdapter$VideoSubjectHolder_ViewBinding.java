/*
 * Connects an AudioSubjectAdapter.VideoSubjectHolder to its row view. The constructor stores the
 * cover image, title, share icon, time and playing-status view in the holder, and attaches a
 * debouncing listener on the share icon that calls clickShare. unbind nulls those five fields and
 * detaches the listener; a second call throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.imageview.RoundImageView;

import com.aheading.news.langzhong.R;

public class AudioSubjectAdapter$VideoSubjectHolder_ViewBinding implements Unbinder {
  private AudioSubjectAdapter.VideoSubjectHolder target;

  /**
   * Held only so unbind can detach the share listener after the holder's fields are cleared.
   */
  private View shareView;

  public AudioSubjectAdapter$VideoSubjectHolder_ViewBinding(
      final AudioSubjectAdapter.VideoSubjectHolder target, View source) {
    this.target = target;

    target.subjectImg = Utils.findRequiredViewAsType(source, R.id.video_subject_img, "field 'subjectImg'", RoundImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.video_subject_title, "field 'title'", TextView.class);
    View view;
    // The share icon is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'clickShare'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", AppCompatImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.video_subject_time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredView(source, R.id.video_subject_playing_status, "field 'status'");
  }

  @Override
  public void unbind() {
    AudioSubjectAdapter.VideoSubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectImg = null;
    target.title = null;
    target.ivShare = null;
    target.time = null;
    target.status = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
