/*
 * Fills a TitleHolder's title text view from the holder's item view, and empties the field again
 * on unbind so the holder no longer keeps the view.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

/**
 * The day header's binding: it binds the header's title.
 */
public class AdvanceLiveAdapter$TitleHolder_ViewBinding implements Unbinder {
  private AdvanceLiveAdapter.TitleHolder target;

  public AdvanceLiveAdapter$TitleHolder_ViewBinding(AdvanceLiveAdapter.TitleHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvanceLiveAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a second unbind finds null and throws instead of
    // running twice.
    this.target = null;

    target.mTitleTextView = null;
  }
}
