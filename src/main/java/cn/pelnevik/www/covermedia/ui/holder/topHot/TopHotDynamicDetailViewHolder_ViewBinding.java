/*
 * Binds the topic icon, topic title and bottom action bar on top of the base card views, and
 * clears them on unbind.
 */
package cn.pelnevik.www.covermedia.ui.holder.topHot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicBottomActionView;

import com.aheading.news.langzhong.R;

public class TopHotDynamicDetailViewHolder_ViewBinding extends BaseTopHotDetailViewHolder_ViewBinding {
  private TopHotDynamicDetailViewHolder target;

  public TopHotDynamicDetailViewHolder_ViewBinding(TopHotDynamicDetailViewHolder target,
      View source) {
    // The base views are bound first, and all three ids here must also exist in the dynamic layout
    // or the lookup throws.
    super(target, source);

    this.target = target;

    target.mTopicIconTips = Utils.findRequiredViewAsType(source, R.id.dynamic_topic_icon_tips, "field 'mTopicIconTips'", ImageView.class);
    target.mTopicLabelTitle = Utils.findRequiredViewAsType(source, R.id.dynamic_topic_label_title, "field 'mTopicLabelTitle'", TextView.class);
    target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.dynamic_topic_layout_share, "field 'mLayoutShare'", DynamicBottomActionView.class);
  }

  /**
   * Clears this level's three fields before the base binding clears the shared six, each level
   * guarding its own repeated unbind.
   */
  @Override
  public void unbind() {
    TopHotDynamicDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicIconTips = null;
    target.mTopicLabelTitle = null;
    target.mLayoutShare = null;

    super.unbind();
  }
}
