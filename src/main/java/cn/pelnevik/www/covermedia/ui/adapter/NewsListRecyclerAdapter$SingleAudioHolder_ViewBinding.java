/*
 * Binds the views of a SingleAudioHolder and wires two click targets: the cover image calls
 * onImageClick and the content layout calls onGoDetailClick. The binding keeps both clicked views
 * in its own fields. unbind uses them to remove the listeners after clearing the holder's six view
 * fields.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$SingleAudioHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.SingleAudioHolder target;

  private View viewImage;

  private View viewLayoutContent;

  public NewsListRecyclerAdapter$SingleAudioHolder_ViewBinding(
      final NewsListRecyclerAdapter.SingleAudioHolder target, View source) {
    this.target = target;

    View view;
    // imageView is both a field and a click target. The view is found once as a plain View and
    // then cast, so the same instance gets the listener and goes into the holder.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onImageClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick();
      }
    });
    target.imageViewCrop = Utils.findRequiredViewAsType(source, R.id.imageView_crop, "field 'imageViewCrop'", ImageViewCrop.class);
    target.mAudioDuration = Utils.findRequiredViewAsType(source, R.id.audio_duration, "field 'mAudioDuration'", TextView.class);
    target.mAudioTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mAudioTitle'", TextView.class);
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", RelativeLayout.class);
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    // layout_content is bound only for its click handler. The holder has no field for it, so
    // viewLayoutContent is the only reference kept.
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
    NewsListRecyclerAdapter.SingleAudioHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewCrop = null;
    target.mAudioDuration = null;
    target.mAudioTitle = null;
    target.itemBg = null;
    target.viewEffect = null;

    // Removing the listeners drops the anonymous handlers, which hold the final target captured in
    // the constructor.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewLayoutContent.setOnClickListener(null);
    viewLayoutContent = null;
  }
}
