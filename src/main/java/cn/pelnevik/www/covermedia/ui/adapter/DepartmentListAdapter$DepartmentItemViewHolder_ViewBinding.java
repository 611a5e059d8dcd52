/*
 * Resolves the medal, logo, red dot and name views of a department row by id and assigns them to
 * the holder. A missing id fails the constructor with the quoted field name. unbind nulls the four
 * fields and throws if called again.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class DepartmentListAdapter$DepartmentItemViewHolder_ViewBinding implements Unbinder {
  private DepartmentListAdapter.DepartmentItemViewHolder target;

  public DepartmentListAdapter$DepartmentItemViewHolder_ViewBinding(DepartmentListAdapter.DepartmentItemViewHolder target,
      View source) {
    this.target = target;

    target.mImMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'mImMedal'", ImageView.class);
    target.mImgDepartLogo = Utils.findRequiredViewAsType(source, R.id.img_depart_logo, "field 'mImgDepartLogo'", ImageView.class);
    target.mImdRed = Utils.findRequiredViewAsType(source, R.id.img_red_point, "field 'mImdRed'", ImageView.class);
    target.mTxtDepartName = Utils.findRequiredViewAsType(source, R.id.txt_department_name, "field 'mTxtDepartName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing makes a repeated unbind
    // fail fast rather than repeat the work.
    DepartmentListAdapter.DepartmentItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImMedal = null;
    target.mImgDepartLogo = null;
    target.mImdRed = null;
    target.mTxtDepartName = null;
  }
}
