/*
 * Binds the player, subscribe bar and brief text of BookVideoLiveDetailFragment from the inflated
 * layout, each one required and type-checked, and nulls all three in unbind(). The fragment's
 * onDestroyView call on mVideoView only works while the field is still set, that is, before
 * unbind(). A second unbind() throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.LiveSubscribeView;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.RtmpVideoView;

import com.aheading.news.langzhong.R;

public class BookVideoLiveDetailFragment_ViewBinding implements Unbinder {
  private BookVideoLiveDetailFragment target;

  public BookVideoLiveDetailFragment_ViewBinding(BookVideoLiveDetailFragment target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", RtmpVideoView.class);
    target.mLiveSubscribeView = Utils.findRequiredViewAsType(source, R.id.live_subscribed_view, "field 'mLiveSubscribeView'", LiveSubscribeView.class);
    target.mBriefTextView = Utils.findRequiredViewAsType(source, R.id.live_brief, "field 'mBriefTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BookVideoLiveDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mLiveSubscribeView = null;
    target.mBriefTextView = null;
  }
}
