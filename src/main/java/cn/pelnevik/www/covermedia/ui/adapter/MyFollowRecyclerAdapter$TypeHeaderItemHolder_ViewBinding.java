/*
 * Wires a TypeHeaderItemHolder to its row view. It stores the header title and attaches three
 * separate listeners, on txt_more, img_more and item_bg, that all call onMoreClick, so a tap on
 * any of them opens the same "more" screen. Each of the three views is kept in its own field, so
 * unbind can remove all three listeners before it calls the base unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MyFollowRecyclerAdapter$TypeHeaderItemHolder_ViewBinding extends MyFollowRecyclerAdapter$BaseContentViewHolder_ViewBinding {
  private MyFollowRecyclerAdapter.TypeHeaderItemHolder target;

  private View txtMoreView;

  private View imgMoreView;

  private View itemBgView;

  public MyFollowRecyclerAdapter$TypeHeaderItemHolder_ViewBinding(
      final MyFollowRecyclerAdapter.TypeHeaderItemHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'mHeaderTitle'", TextView.class);
    // txt_more and img_more have no holder fields; they are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.txt_more, "method 'onMoreClick'");
    txtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onMoreClick'");
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_bg, "method 'onMoreClick'");
    itemBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowRecyclerAdapter.TypeHeaderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTitle = null;

    // All three listeners are removed, because each one holds the final target reference and would
    // otherwise still call onMoreClick.
    txtMoreView.setOnClickListener(null);
    txtMoreView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    itemBgView.setOnClickListener(null);
    itemBgView = null;

    super.unbind();
  }
}
