/*
 * Fills the article header holder with thirteen views found by id and nulls all of them on unbind.
 * No listeners are attached here, so any clicks in the header are wired elsewhere. The views fall
 * into groups: audio controls, the title, source and time lines, and a second author block with
 * avatar, name, time and subscribe button.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.view.AutoSplitTextView;

import com.aheading.news.langzhong.R;

public class NewsDetailRecyclerViewAdapter$NewsTitleHolder_ViewBinding implements Unbinder {
  private NewsDetailRecyclerViewAdapter.NewsTitleHolder target;

  public NewsDetailRecyclerViewAdapter$NewsTitleHolder_ViewBinding(NewsDetailRecyclerViewAdapter.NewsTitleHolder target,
      View source) {
    this.target = target;

    // Audio control group: the container plus its play icon and label. The holder can toggle the
    // icon and text without searching the layout again.
    target.mLayoutAudioControl = Utils.findRequiredViewAsType(source, R.id.layout_audio_control, "field 'mLayoutAudioControl'", LinearLayout.class);
    target.mPlayIcon = Utils.findRequiredViewAsType(source, R.id.img_play_icon, "field 'mPlayIcon'", ImageView.class);
    target.mPlayLabel = Utils.findRequiredViewAsType(source, R.id.tv_play_label, "field 'mPlayLabel'", TextView.class);
    // The title view must be an AutoSplitTextView, so the layout must use that widget under
    // news_title.
    target.mNewsTitleTv = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mNewsTitleTv'", AutoSplitTextView.class);
    // Source text, channel-subscription status icon and event time; the whole source line is bound
    // separately below as mSourceLayout.
    target.mSourceTv = Utils.findRequiredViewAsType(source, R.id.source, "field 'mSourceTv'", TextView.class);
    target.mSubChlStatusIV = Utils.findRequiredViewAsType(source, R.id.sub_channel, "field 'mSubChlStatusIV'", ImageView.class);
    target.mHappenTime = Utils.findRequiredViewAsType(source, R.id.happen_time, "field 'mHappenTime'", TextView.class);
    // The haoti block is a second author area with its own avatar, name, time and subscribe
    // button, held together by mHaotiLayout.
    target.mHaotiLayout = Utils.findRequiredViewAsType(source, R.id.haoti_layout, "field 'mHaotiLayout'", RelativeLayout.class);
    target.mHaotiAvatar = Utils.findRequiredViewAsType(source, R.id.haoti_avatar, "field 'mHaotiAvatar'", ImageView.class);
    target.mHaotiName = Utils.findRequiredViewAsType(source, R.id.haoti_name, "field 'mHaotiName'", TextView.class);
    target.mHaotiTime = Utils.findRequiredViewAsType(source, R.id.haoti_time, "field 'mHaotiTime'", TextView.class);
    // The subscribe control is an ImageView found under id btn_subscribe, so it must not be a
    // Button subclass that is not an ImageView.
    target.mHaotiSubscribe = Utils.findRequiredViewAsType(source, R.id.btn_subscribe, "field 'mHaotiSubscribe'", ImageView.class);
    target.mSourceLayout = Utils.findRequiredViewAsType(source, R.id.source_layout, "field 'mSourceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailRecyclerViewAdapter.NewsTitleHolder target = this.target;
    // Rejects a repeated unbind before touching any field, so the nulling below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAudioControl = null;
    target.mPlayIcon = null;
    target.mPlayLabel = null;
    target.mNewsTitleTv = null;
    target.mSourceTv = null;
    target.mSubChlStatusIV = null;
    target.mHappenTime = null;
    target.mHaotiLayout = null;
    target.mHaotiAvatar = null;
    target.mHaotiName = null;
    target.mHaotiTime = null;
    target.mHaotiSubscribe = null;
    target.mSourceLayout = null;
  }
}
