/*
 * Attaches a broadcast card holder's nine views from its row view and detaches them on unbind.
 * Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
 * class, makes the constructor throw. The timeline is taken as a plain View.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.MyImageView;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.LiveBroadcastVideoView;

import com.aheading.news.langzhong.R;

public class BroadcastAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BroadcastAdapter.ViewHolder target;

  /**
   * source is the holder's row view, and it is searched for each id below.
   */
  public BroadcastAdapter$ViewHolder_ViewBinding(BroadcastAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.images, "field 'mImageView'", MyImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'mHead'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", TextView.class);
    // The time view's id comes from the app R, matching the @BindView on mTime.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTimeLine = Utils.findRequiredView(source, R.id.timeline, "field 'mTimeLine'");
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", RelativeLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    // The video view is required even for cards without video, because the holder hides it rather
    // than leaving it out.
    target.dynamicVideoView = Utils.findRequiredViewAsType(source, R.id.dynamic_video_view, "field 'dynamicVideoView'", LiveBroadcastVideoView.class);
  }

  @Override
  public void unbind() {
    BroadcastAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of silently
    // succeeding.
    this.target = null;

    target.mImageView = null;
    target.mContent = null;
    target.mHead = null;
    target.mNickName = null;
    target.mTime = null;
    target.mTimeLine = null;
    target.mHeadLayout = null;
    target.mRoot = null;
    target.dynamicVideoView = null;
  }
}
