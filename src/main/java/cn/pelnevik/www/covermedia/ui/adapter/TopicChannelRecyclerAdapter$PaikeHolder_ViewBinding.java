/*
 * Binds a PaikeHolder's horizontal list and wires the rule link to the holder's onClick through a
 * debouncing listener. unbind nulls the list, removes that listener and forgets the link view.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicChannelRecyclerAdapter$PaikeHolder_ViewBinding implements Unbinder {
  private TopicChannelRecyclerAdapter.PaikeHolder target;

  private View viewTvRule;

  public TopicChannelRecyclerAdapter$PaikeHolder_ViewBinding(final TopicChannelRecyclerAdapter.PaikeHolder target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The rule link has no field on the holder, so it is looked up only to attach the listener,
    // and it is kept in viewTvRule for unbind.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicChannelRecyclerAdapter.PaikeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
  }
}
