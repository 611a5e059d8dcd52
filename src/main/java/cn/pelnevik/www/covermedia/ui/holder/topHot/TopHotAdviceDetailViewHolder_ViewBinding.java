/*
 * Binds the reply block and its three labels on top of the base card views, and clears them on
 * unbind.
 */
package cn.pelnevik.www.covermedia.ui.holder.topHot;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopHotAdviceDetailViewHolder_ViewBinding extends BaseTopHotDetailViewHolder_ViewBinding {
  private TopHotAdviceDetailViewHolder target;

  public TopHotAdviceDetailViewHolder_ViewBinding(TopHotAdviceDetailViewHolder target,
      View source) {
    // The base constructor runs first and binds the shared views, so a layout lacking any of them
    // fails before these four lookups.
    super(target, source);

    this.target = target;

    target.mOfficialReplyLabelOrgName = Utils.findRequiredViewAsType(source, R.id.official_reply_label_org_name, "field 'mOfficialReplyLabelOrgName'", TextView.class);
    target.mOfficialReplyLabelReplyTime = Utils.findRequiredViewAsType(source, R.id.official_reply_label_reply_time, "field 'mOfficialReplyLabelReplyTime'", TextView.class);
    target.mOfficialReplyLabelContent = Utils.findRequiredViewAsType(source, R.id.official_reply_label_content, "field 'mOfficialReplyLabelContent'", TextView.class);
    // The reply container is looked up as a plain View because the holder only toggles its
    // visibility.
    target.mLayoutOfficialReply = Utils.findRequiredView(source, R.id.layout_official_reply, "field 'mLayoutOfficialReply'");
  }

  /**
   * Clears this level's fields and then lets the base binding clear the shared ones. Each level
   * keeps its own target, so each can detect a repeated unbind.
   */
  @Override
  public void unbind() {
    TopHotAdviceDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfficialReplyLabelOrgName = null;
    target.mOfficialReplyLabelReplyTime = null;
    target.mOfficialReplyLabelContent = null;
    target.mLayoutOfficialReply = null;

    super.unbind();
  }
}
