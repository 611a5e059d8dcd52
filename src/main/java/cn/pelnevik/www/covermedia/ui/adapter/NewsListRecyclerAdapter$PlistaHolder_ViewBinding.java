/*
 * Binds the image, label, text and background views of a PlistaHolder and sends taps on
 * imageView_delete to the holder's onDeleteClick. The delete view is looked up only for its
 * listener and is not stored in the holder, so this binding keeps its own reference in viewDelete.
 * unbind uses that reference to remove the listener after nulling the holder's fields.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$PlistaHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.PlistaHolder target;

  /**
   * Held only so unbind can detach the click listener. The listener refers to the holder, so
   * leaving it attached would keep the holder reachable from the view.
   */
  private View viewDelete;

  public NewsListRecyclerAdapter$PlistaHolder_ViewBinding(final NewsListRecyclerAdapter.PlistaHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", BigSingleImageView.class);
    target.imageViewLive = Utils.findRequiredViewAsType(source, R.id.image_label, "field 'imageViewLive'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtSource = Utils.findRequiredViewAsType(source, R.id.textView_source, "field 'mTxtSource'", TextView.class);
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", LinearLayout.class);
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    view = Utils.findRequiredView(source, R.id.imageView_delete, "method 'onDeleteClick'");
    viewDelete = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so a rapid
    // double tap reaches onDeleteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.PlistaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewLive = null;
    target.mTxtTitle = null;
    target.mTxtSource = null;
    target.itemBg = null;
    target.viewEffect = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
