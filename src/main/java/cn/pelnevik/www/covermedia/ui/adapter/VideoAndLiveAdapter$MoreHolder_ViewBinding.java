/*
 * Fills the mMoreLiveBtn field of a VideoAndLiveAdapter$MoreHolder from source and nulls it again
 * in unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class VideoAndLiveAdapter$MoreHolder_ViewBinding implements Unbinder {
  private VideoAndLiveAdapter$MoreHolder target;

  public VideoAndLiveAdapter$MoreHolder_ViewBinding(VideoAndLiveAdapter$MoreHolder target,
      View source) {
    this.target = target;

    target.mMoreLiveBtn = Utils.findRequiredViewAsType(source, R.id.more_live, "field 'mMoreLiveBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAndLiveAdapter$MoreHolder target = this.target;
    // The target is cleared just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoreLiveBtn = null;
  }
}
