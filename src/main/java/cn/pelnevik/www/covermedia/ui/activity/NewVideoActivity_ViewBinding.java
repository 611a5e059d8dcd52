/*
 * Connects NewVideoActivity's annotated fields and its share click to views found under a given
 * root view, and detaches them again. The constructor looks up each view by id, failing when one
 * is absent or of the wrong type, and wires the share button through a debouncing listener that
 * calls share(). unbind clears the target, nulls the four view fields and removes the click
 * listener, and a second call throws.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.TvVideoView;

import com.aheading.news.langzhong.R;

public class NewVideoActivity_ViewBinding implements Unbinder {
  private NewVideoActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View shareButton;

  public NewVideoActivity_ViewBinding(final NewVideoActivity target, View source) {
    this.target = target;

    View view;
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", TvVideoView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", SuperRecyclerView.class);
    target.liveContainer = Utils.findRequiredViewAsType(source, R.id.live_container, "field 'liveContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.live_share_btn, "method 'share'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    NewVideoActivity target = this.target;
    // The target is dropped before the fields are nulled, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.listContainer = null;
    target.list = null;
    target.liveContainer = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
