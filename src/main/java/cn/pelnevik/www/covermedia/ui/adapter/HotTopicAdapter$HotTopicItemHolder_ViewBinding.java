/*
 * Wires a hot-topic grid cell to its views: image, name and tag are looked up and cast, and the
 * rl_root container gets a debounced click listener that calls the holder's onClick. unbind clears
 * the fields and detaches that listener.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HotTopicAdapter$HotTopicItemHolder_ViewBinding implements Unbinder {
  private HotTopicAdapter.HotTopicItemHolder target;

  /**
   * The clicked view is kept here so unbind can remove the listener it installed.
   */
  private View rootView;

  public HotTopicAdapter$HotTopicItemHolder_ViewBinding(final HotTopicAdapter.HotTopicItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.tagIv = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'tagIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    rootView = view;
    // The debouncing listener drops a click that arrives too soon after a previous one, so one
    // quick double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HotTopicAdapter.HotTopicItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.nameTv = null;
    target.tagIv = null;

    // Removing the listener stops the recycled root view from calling back into a holder that is
    // no longer bound.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
