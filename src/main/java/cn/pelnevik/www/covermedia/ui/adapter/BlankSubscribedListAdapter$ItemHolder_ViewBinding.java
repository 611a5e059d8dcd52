/*
 * Fills the four view fields of a subscribe-list item holder from its row view, and clears them
 * again on unbind. The constructor looks up each id in the given source view and throws if a view
 * is missing or is of the wrong class. Only the first unbind succeeds, because a second call finds
 * no target and throws.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class BlankSubscribedListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BlankSubscribedListAdapter.ItemHolder target;

  public BlankSubscribedListAdapter$ItemHolder_ViewBinding(BlankSubscribedListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subscribeStatus = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.subscribe_status, "field 'subscribeStatus'", ImageView.class);
    target.itemBg = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.item_bg, "field 'itemBg'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BlankSubscribedListAdapter.ItemHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.subscribeStatus = null;
    target.itemBg = null;
  }
}
