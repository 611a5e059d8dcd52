/*
 * Assigns the four view fields of a SubjectItemViewHolder from the source view and nulls them in
 * unbind. Each lookup requires the view to exist and to have the field's type. A layout missing
 * any of the four ids therefore fails at construction.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class SubjectItemViewHolder_ViewBinding implements Unbinder {
  private SubjectItemViewHolder target;

  public SubjectItemViewHolder_ViewBinding(SubjectItemViewHolder target, View source) {
    this.target = target;

    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", BigSingleImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'newsTitle'", TextView.class);
    target.mLabelTop = Utils.findRequiredViewAsType(source, R.id.label_top, "field 'mLabelTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubjectItemViewHolder target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat throws rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.imageView = null;
    target.newsTitle = null;
    target.mLabelTop = null;
  }
}
