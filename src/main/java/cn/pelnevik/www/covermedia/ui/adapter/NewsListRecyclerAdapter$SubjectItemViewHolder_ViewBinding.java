/*
 * Binds a SubjectItemViewHolder's background, image, title and top-label views from its row layout
 * and sets them back to null on unbind. The row must hold item_bg as a LinearLayout, and
 * imageView, textView_title and label_top with the image and text types used here. Otherwise
 * construction throws.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$SubjectItemViewHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.SubjectItemViewHolder target;

  public NewsListRecyclerAdapter$SubjectItemViewHolder_ViewBinding(
      NewsListRecyclerAdapter.SubjectItemViewHolder target, View source) {
    this.target = target;

    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'newsTitle'", TextView.class);
    target.mLabelTop = Utils.findRequiredViewAsType(source, R.id.label_top, "field 'mLabelTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.SubjectItemViewHolder target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.imageView = null;
    target.newsTitle = null;
    target.mLabelTop = null;
  }
}
