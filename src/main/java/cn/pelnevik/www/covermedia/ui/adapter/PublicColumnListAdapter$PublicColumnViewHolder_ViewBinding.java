/*
 * Wires the four view fields of a public-column row holder to views looked up by id in the
 * inflated row. The constructor fills the fields, and unbind clears them again.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class PublicColumnListAdapter$PublicColumnViewHolder_ViewBinding implements Unbinder {
  private PublicColumnListAdapter.PublicColumnViewHolder target;

  public PublicColumnListAdapter$PublicColumnViewHolder_ViewBinding(PublicColumnListAdapter.PublicColumnViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the row or the view
    // has another type. The quoted field name only goes into that error message.
    target.columnImageView = Utils.findRequiredViewAsType(source, R.id.iv_column_image, "field 'columnImageView'", ImageView.class);
    target.redImageView = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'redImageView'", ImageView.class);
    target.columnNameView = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'columnNameView'", TextView.class);
    target.columnDescView = Utils.findRequiredViewAsType(source, R.id.tv_column_desc, "field 'columnDescView'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicColumnListAdapter.PublicColumnViewHolder target = this.target;
    // Unbind works only once: the line below nulls target, so a second call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnImageView = null;
    target.redImageView = null;
    target.columnNameView = null;
    target.columnDescView = null;
  }
}
