/*
 * Looks up an ad row's title text and image by id in the row view and stores them on the holder's
 * fields. unbind clears both fields and can succeed only once per binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aheading.news.langzhong.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsDetailRecyclerViewAdapter$AdHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null on the first unbind, and that null is
   * how a repeated unbind is detected.
   */
  private NewsDetailRecyclerViewAdapter.AdHolder target;

  public NewsDetailRecyclerViewAdapter$AdHolder_ViewBinding(NewsDetailRecyclerViewAdapter.AdHolder target,
      View source) {
    this.target = target;

    // A lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view has another type, so the row layout and the holder must agree.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.ads_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailRecyclerViewAdapter.AdHolder target = this.target;
    // A second call fails loudly instead of nulling fields that may already belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
  }
}
