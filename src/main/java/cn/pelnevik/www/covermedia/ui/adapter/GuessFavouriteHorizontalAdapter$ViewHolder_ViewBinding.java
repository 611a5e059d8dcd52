/*
 * Looks up the eight views of a horizontal subject card by id and assigns them to the adapter's
 * ViewHolder, covering both the subject content and the more tile. Every lookup is required, so
 * the card layout must contain all the ids, each of the declared class. unbind nulls each field
 * and this binding's target, so it can run only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class GuessFavouriteHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessFavouriteHorizontalAdapter.ViewHolder target;

  public GuessFavouriteHorizontalAdapter$ViewHolder_ViewBinding(
      GuessFavouriteHorizontalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemBg = Utils.findRequiredViewAsType(source, R.id.sub_item_bg, "field 'itemBg'", ViewGroup.class);
    target.imageViewMain = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'imageViewMain'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'textViewTitle'", TextView.class);
    // The subscribe control is looked up as a TextView, which matches the holder field's declared
    // type.
    target.imageViewSubscribe = Utils.findRequiredViewAsType(source, R.id.is_subscribed, "field 'imageViewSubscribe'", TextView.class);
    target.textViewBrief = Utils.findRequiredViewAsType(source, R.id.topic_desc, "field 'textViewBrief'", TextView.class);
    target.imageViewAuthor = Utils.findRequiredViewAsType(source, R.id.item_author_bg, "field 'imageViewAuthor'", ImageView.class);
    // The more tile is only shown or hidden and given a background, so it is found as a plain View
    // with no class check.
    target.mMoreView = Utils.findRequiredView(source, R.id.more, "field 'mMoreView'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    GuessFavouriteHorizontalAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.imageViewMain = null;
    target.textViewTitle = null;
    target.imageViewSubscribe = null;
    target.textViewBrief = null;
    target.imageViewAuthor = null;
    target.mMoreView = null;
    target.mContainer = null;
  }
}
