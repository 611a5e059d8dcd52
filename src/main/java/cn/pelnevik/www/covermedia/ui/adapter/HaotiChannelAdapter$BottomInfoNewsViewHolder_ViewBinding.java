/*
 * Attaches the summary, share, comment and like views of a bottom-info news card to its holder, on
 * top of the header and content views the superclass binding attaches first. The constructor runs
 * the superclass lookups before its own, and unbind clears this layer's fields before handing off
 * to the superclass, so one unbind call releases both layers. Each view is looked up by id in the
 * inflated row and cast to the field's declared type.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiChannelAdapter$BottomInfoNewsViewHolder_ViewBinding extends HaotiChannelAdapter$NewsViewHolder_ViewBinding {
  private HaotiChannelAdapter.BottomInfoNewsViewHolder target7;

  public HaotiChannelAdapter$BottomInfoNewsViewHolder_ViewBinding(HaotiChannelAdapter.BottomInfoNewsViewHolder target7,
      View source7) {
    // The base news views are bound first, so this holder's avatar, name, content and cover are
    // set before the bottom-bar views below.
    super(target7, source7);

    this.target7 = target7;

    // A required lookup throws if the row's layout has no view with this id, so every layout used
    // with this holder must contain all eight ids.
    target7.summary = Utils.findRequiredViewAsType(source7, R.id.tv_haoti_summary, "field 'summary'", TextView.class);
    target7.shareCount = Utils.findRequiredViewAsType(source7, R.id.tv_haoti_share_count, "field 'shareCount'", TextView.class);
    target7.shareLayout = Utils.findRequiredViewAsType(source7, R.id.ll_haoti_share_layout, "field 'shareLayout'", LinearLayout.class);
    target7.commentCount = Utils.findRequiredViewAsType(source7, R.id.tv_haoti_comment_count, "field 'commentCount'", TextView.class);
    target7.commentLayout = Utils.findRequiredViewAsType(source7, R.id.ll_haoti_comment_layout, "field 'commentLayout'", LinearLayout.class);
    target7.likeImage = Utils.findRequiredViewAsType(source7, R.id.iv_haoti_like_image, "field 'likeImage'", ImageView.class);
    target7.likeCount = Utils.findRequiredViewAsType(source7, R.id.tv_haoti_like_count, "field 'likeCount'", TextView.class);
    target7.likeLayout = Utils.findRequiredViewAsType(source7, R.id.ll_haoti_like_layout, "field 'likeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HaotiChannelAdapter.BottomInfoNewsViewHolder target7 = this.target7;
    // A second unbind fails fast here instead of silently nulling fields that are already null.
    if (target7 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target7 = null;

    target7.summary = null;
    target7.shareCount = null;
    target7.shareLayout = null;
    target7.commentCount = null;
    target7.commentLayout = null;
    target7.likeImage = null;
    target7.likeCount = null;
    target7.likeLayout = null;

    // Runs last so the base fields are cleared only after this layer's fields.
    super.unbind();
  }
}
