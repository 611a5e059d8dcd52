/*
 * Binds a channel row: two divider views, and a channel label whose clicks call the holder's
 * goChannel. unbind nulls the fields and then detaches the listener through the view reference
 * kept here.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsDetailRecyclerViewAdapter$NewsChannelHolder_ViewBinding implements Unbinder {
  private NewsDetailRecyclerViewAdapter.NewsChannelHolder target;

  /**
   * Keeps the clickable view separately because the holder's mChannelView is nulled before the
   * listener is removed.
   */
  private View channelView;

  public NewsDetailRecyclerViewAdapter$NewsChannelHolder_ViewBinding(final NewsDetailRecyclerViewAdapter.NewsChannelHolder target,
      View source) {
    this.target = target;

    View view;
    // The dividers are taken as plain View with no cast, so any view type with these ids is
    // accepted.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    view = Utils.findRequiredView(source, R.id.txt_channel, "field 'mChannelView' and method 'goChannel'");
    target.mChannelView = Utils.castView(view, R.id.txt_channel, "field 'mChannelView'", TextView.class);
    channelView = view;
    // Clicks are debounced, so rapid taps call goChannel once instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChannel();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailRecyclerViewAdapter.NewsChannelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTop = null;
    target.lineBottom = null;
    target.mChannelView = null;

    // Clearing the listener releases the holder captured by the anonymous listener.
    channelView.setOnClickListener(null);
    channelView = null;
  }
}
