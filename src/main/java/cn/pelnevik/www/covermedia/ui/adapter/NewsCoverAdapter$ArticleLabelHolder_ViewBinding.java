/*
 * Finds the label background and label text views by id in the given root view and stores them on
 * the holder. unbind nulls both fields, and it can run only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsCoverAdapter$ArticleLabelHolder_ViewBinding implements Unbinder {
  private NewsCoverAdapter$ArticleLabelHolder target;

  public NewsCoverAdapter$ArticleLabelHolder_ViewBinding(NewsCoverAdapter$ArticleLabelHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has an incompatible type, naming the
    // field in the error.
    target.mLayoutLabelBg = Utils.findRequiredViewAsType(source, R.id.layout_label_bg, "field 'mLayoutLabelBg'", RelativeLayout.class);
    target.txtLabelName = Utils.findRequiredViewAsType(source, R.id.txt_new_content, "field 'txtLabelName'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsCoverAdapter$ArticleLabelHolder target = this.target;
    // A repeated unbind throws because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutLabelBg = null;
    target.txtLabelName = null;
  }
}
