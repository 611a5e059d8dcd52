/*
 * ButterKnife binding for DynamicVideoImageView: the constructor looks up the cover and time views
 * by id, each required and type-checked, and writes them into target; unbind nulls both after
 * clearing target, so calling it twice throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class DynamicVideoImageView_ViewBinding implements Unbinder {
  private DynamicVideoImageView target;

  public DynamicVideoImageView_ViewBinding(DynamicVideoImageView target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_video_image, "field 'cover'", BigSingleImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_video_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicVideoImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.time = null;
  }
}
