/*
 * Assigns SubChannelView's text view from source by id and clears it again on unbind, which may
 * run only once.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.TextView;

import com.aheading.news.langzhong.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubChannelView_ViewBinding implements Unbinder {
  private SubChannelView target;

  public SubChannelView_ViewBinding(SubChannelView target, View source) {
    this.target = target;

    // Throws if source lacks R.id.text or that view is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubChannelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
