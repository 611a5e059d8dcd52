/*
 * Butter Knife view binding for ChannelHotDetailViewHolder. The constructor looks up each of the
 * eight annotated views in the item view by id and assigns it, cast to its type, to the holder's
 * field. unbind sets those fields back to null. The binding keeps a reference to the holder until
 * unbind, and a second unbind throws.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ChannelHotDetailViewHolder_ViewBinding implements Unbinder {
  private ChannelHotDetailViewHolder target;

  public ChannelHotDetailViewHolder_ViewBinding(ChannelHotDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type.
    target.labelArticle = Utils.findRequiredViewAsType(source, R.id.label_article, "field 'labelArticle'", TextView.class);
    target.labelTopic = Utils.findRequiredViewAsType(source, R.id.label_topic, "field 'labelTopic'", TextView.class);
    target.labelOfficialReply = Utils.findRequiredViewAsType(source, R.id.label_official_reply, "field 'labelOfficialReply'", TextView.class);
    target.labelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'labelName'", TextView.class);
    target.labelPublishTime = Utils.findRequiredViewAsType(source, R.id.label_publish_time, "field 'labelPublishTime'", TextView.class);
    target.labelContent = Utils.findRequiredViewAsType(source, R.id.label_content, "field 'labelContent'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mIconUserLevel = Utils.findRequiredViewAsType(source, R.id.icon_user_level, "field 'mIconUserLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelHotDetailViewHolder target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item's views.
    target.labelArticle = null;
    target.labelTopic = null;
    target.labelOfficialReply = null;
    target.labelName = null;
    target.labelPublishTime = null;
    target.labelContent = null;
    target.mImgAvatar = null;
    target.mIconUserLevel = null;
  }
}
