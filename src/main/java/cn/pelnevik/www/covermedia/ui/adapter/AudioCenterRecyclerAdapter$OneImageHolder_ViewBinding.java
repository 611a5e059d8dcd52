/*
 * Binds the single-image audio row. It extends the shared content binding, adds the image, crop
 * and duration views, and routes taps on the image and on the content area to the holder's click
 * methods. Both listeners are ButterKnife debouncing wrappers, so a rapid repeat tap does not
 * reach the handler twice. unbind reverses each step and ends by calling the base unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;

import com.aheading.news.langzhong.R;

public class AudioCenterRecyclerAdapter$OneImageHolder_ViewBinding extends AudioCenterRecyclerAdapter$BaseContentViewHolder_ViewBinding {
  /**
   * This class keeps its own target reference because the base class's field is private; each
   * class nulls its own reference on unbind.
   */
  private AudioCenterRecyclerAdapter.OneImageHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it.
   */
  private View viewImageView;

  private View viewLayoutContent;

  public AudioCenterRecyclerAdapter$OneImageHolder_ViewBinding(
      final AudioCenterRecyclerAdapter.OneImageHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same looked-up view serves both as the imageView field and as the source of
    // onImageClick.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onImageClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    viewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick();
      }
    });
    target.imageViewCrop = Utils.findRequiredViewAsType(source, R.id.imageView_crop, "field 'imageViewCrop'", ImageViewCrop.class);
    target.mAudioDuration = Utils.findRequiredViewAsType(source, R.id.audio_duration, "field 'mAudioDuration'", TextView.class);
    // The content area is looked up only for its click handler, so no holder field receives it.
    view = Utils.findRequiredView(source, R.id.layout_content, "method 'onGoDetailClick'");
    viewLayoutContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoDetailClick();
      }
    });
  }

  @Override
  public void unbind() {
    AudioCenterRecyclerAdapter.OneImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewCrop = null;
    target.mAudioDuration = null;

    viewImageView.setOnClickListener(null);
    viewImageView = null;
    viewLayoutContent.setOnClickListener(null);
    viewLayoutContent = null;

    // The base fields are cleared last, after this class has already removed its listeners and
    // dropped its own fields.
    super.unbind();
  }
}
