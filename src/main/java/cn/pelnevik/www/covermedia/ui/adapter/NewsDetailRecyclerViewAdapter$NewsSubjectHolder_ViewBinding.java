/*
 * Binds a subject (topic) row: its label, background, title and image go into holder fields, and a
 * click anywhere on the root layout calls the holder's onItemClick. unbind nulls the four fields,
 * then detaches the root listener through the reference kept in this binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class NewsDetailRecyclerViewAdapter$NewsSubjectHolder_ViewBinding implements Unbinder {
  private NewsDetailRecyclerViewAdapter.NewsSubjectHolder target;

  /**
   * The root layout is never given to the holder. This field is the only reference the binding has
   * for removing its listener later.
   */
  private View rootView;

  public NewsDetailRecyclerViewAdapter$NewsSubjectHolder_ViewBinding(final NewsDetailRecyclerViewAdapter.NewsSubjectHolder target,
      View source) {
    this.target = target;

    View view;
    target.mSubjectBelong = Utils.findRequiredViewAsType(source, R.id.txt_subject_belong, "field 'mSubjectBelong'", TextView.class);
    target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", LinearLayout.class);
    target.mSubjectTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mSubjectTitle'", TextView.class);
    // Must be a BigSingleImageView; any other type under this id throws during construction.
    target.mSubjectImage = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mSubjectImage'", BigSingleImageView.class);
    // Looked up only to attach the click handler, so the description mentions just the method, not
    // a field.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onItemClick'");
    rootView = view;
    // Debounced: a rapid second tap before the first is processed does not call onItemClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailRecyclerViewAdapter.NewsSubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectBelong = null;
    target.mItemBg = null;
    target.mSubjectTitle = null;
    target.mSubjectImage = null;

    // Without this, the root view would keep the holder alive through the listener's captured
    // reference.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
