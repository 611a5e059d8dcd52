/*
 * Binds a GoodSelectionHolder's horizontal list and its more link, and routes taps on the link to
 * the holder's onClick through a debouncing listener. The link view is also kept in viewTvMore,
 * because unbind needs it to remove that listener after the holder's fields are nulled.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicChannelRecyclerAdapter$GoodSelectionHolder_ViewBinding implements Unbinder {
  private TopicChannelRecyclerAdapter.GoodSelectionHolder target;

  private View viewTvMore;

  public TopicChannelRecyclerAdapter$GoodSelectionHolder_ViewBinding(final TopicChannelRecyclerAdapter.GoodSelectionHolder target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The link is looked up once as a plain View and then cast, so one view serves both as the
    // field and as the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'moreTv' and method 'onClick'");
    target.moreTv = Utils.castView(view, R.id.tv_more, "field 'moreTv'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicChannelRecyclerAdapter.GoodSelectionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.moreTv = null;

    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
