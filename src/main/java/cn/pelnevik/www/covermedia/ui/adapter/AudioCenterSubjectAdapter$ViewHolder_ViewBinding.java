/*
 * Connects an AudioCenterSubjectAdapter.ViewHolder to its row view. The constructor stores six
 * views in the holder and installs debouncing click listeners: the cover image calls onImageClick
 * and the content area calls onGoDetailClick. unbind nulls the holder's fields, detaches both
 * listeners and drops its own references to those views. It throws IllegalStateException if called
 * twice.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;

import com.aheading.news.langzhong.R;

public class AudioCenterSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioCenterSubjectAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the cover's click listener; goDetailView does the same for the
   * content area.
   */
  private View imageClickView;

  private View goDetailView;

  public AudioCenterSubjectAdapter$ViewHolder_ViewBinding(
      final AudioCenterSubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the imageView field and its click handler, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onImageClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.imageViewCrop = Utils.findRequiredViewAsType(source, R.id.imageView_crop, "field 'imageViewCrop'", ImageViewCrop.class);
    target.mAudioDuration = Utils.findRequiredViewAsType(source, R.id.audio_duration, "field 'mAudioDuration'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    // layout_content is only a click target; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.layout_content, "method 'onGoDetailClick'");
    goDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoDetailClick();
      }
    });
  }

  @Override
  public void unbind() {
    AudioCenterSubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewCrop = null;
    target.mAudioDuration = null;
    target.textViewTitle = null;
    target.itemBg = null;
    target.viewEffect = null;

    // Removing the listeners stops these views from calling back into a holder whose fields are
    // now null.
    imageClickView.setOnClickListener(null);
    imageClickView = null;

    goDetailView.setOnClickListener(null);
    goDetailView = null;
  }
}
