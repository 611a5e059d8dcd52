/*
 * Connects a VideoSmallVideoHolder to the views inside its row. The constructor looks up the
 * background image and the title under the given root and stores them in the holder's fields.
 * unbind later clears both fields so the holder no longer refers to those views. A view that is
 * missing or has the wrong type fails during construction, not at first use.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.imageview.RoundImageView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$VideoSmallVideoHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.VideoSmallVideoHolder target;

  public NewsListRecyclerAdapter$VideoSmallVideoHolder_ViewBinding(
      NewsListRecyclerAdapter.VideoSmallVideoHolder target, View source) {
    this.target = target;

    target.imageBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imageBg'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.VideoSmallVideoHolder target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.tvTitle = null;
  }
}
