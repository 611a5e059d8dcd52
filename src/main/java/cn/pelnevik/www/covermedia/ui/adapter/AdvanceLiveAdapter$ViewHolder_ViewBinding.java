/*
 * Connects an AdvanceLiveAdapter.ViewHolder to its row view. The constructor finds the image,
 * title, time, book button and effect overlay by id and stores them in the holder, and unbind
 * nulls all five. Each lookup fails if its id is missing, and a second unbind throws
 * IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AdvanceLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvanceLiveAdapter.ViewHolder target;

  public AdvanceLiveAdapter$ViewHolder_ViewBinding(AdvanceLiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTextView'", TextView.class);
    // The book button is typed as ImageView to match the holder field that receives the booked or
    // unbooked icon.
    target.mBookBtn = Utils.findRequiredViewAsType(source, R.id.book_btn, "field 'mBookBtn'", ImageView.class);
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
  }

  @Override
  public void unbind() {
    AdvanceLiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mTimeTextView = null;
    target.mBookBtn = null;
    target.viewEffect = null;
  }
}
