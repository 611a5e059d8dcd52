/*
 * Connects the four view fields of a matrix grid item holder to views in the item layout, and
 * clears them on unbind. The constructor looks up each view by id and casts it to the field's
 * type. ButterKnife's Utils throws if a required view is missing, so the layout must contain all
 * four ids.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MatrixAdapter$MatrixItemHolder_ViewBinding implements Unbinder {
  private MatrixAdapter.MatrixItemHolder target;

  public MatrixAdapter$MatrixItemHolder_ViewBinding(MatrixAdapter.MatrixItemHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subscribeStatus = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.subscribe_status, "field 'subscribeStatus'", ImageView.class);
    target.itemBg = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.item_bg, "field 'itemBg'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MatrixAdapter.MatrixItemHolder target = this.target;
    // Unbinding is allowed only once. The first call nulls the stored target, so any later call
    // finds it empty and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.subscribeStatus = null;
    target.itemBg = null;
  }
}
