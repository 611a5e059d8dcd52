/*
 * Looks up the shared header and content views of a news card (avatar, name, follow icon, title,
 * optional cover) in the inflated row and stores them on the holder, and clears them again on
 * unbind. It is the base layer that the small-card and bottom-info bindings extend through their
 * super calls.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiChannelAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private HaotiChannelAdapter.NewsViewHolder target;

  public HaotiChannelAdapter$NewsViewHolder_ViewBinding(HaotiChannelAdapter.NewsViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_haoti_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_haoti_name, "field 'name'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.ll_haoti_name_layout, "field 'nameLayout'", LinearLayout.class);
    target.subscribeStatus = Utils.findRequiredViewAsType(source, R.id.iv_haoti_subscribe, "field 'subscribeStatus'", ImageView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.ll_haoti_user_layout, "field 'userLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_haoti_content, "field 'content'", TextView.class);
    // The cover is the only optional lookup: a layout without this id leaves the field null, which
    // is why the holder's bindView checks cover for null before loading an image.
    target.cover = Utils.findOptionalViewAsType(source, R.id.iv_haoti_image, "field 'cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    HaotiChannelAdapter.NewsViewHolder target = this.target;
    // Guards against unbinding twice by throwing once the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.nameLayout = null;
    target.subscribeStatus = null;
    target.userLayout = null;
    target.content = null;
    target.cover = null;
  }
}
