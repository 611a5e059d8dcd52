/*
 * Binds the news detail holder's views: the constructor first chains to the parent binding, then
 * finds the divider and label by id and fails if either is missing. unbind clears these two fields
 * before handing over to the parent.
 */
package cn.pelnevik.www.covermedia.ui.holder.topHot;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopHotNewsDetailViewHolder_ViewBinding extends TopHotAdviceDetailViewHolder_ViewBinding {
  private TopHotNewsDetailViewHolder target;

  public TopHotNewsDetailViewHolder_ViewBinding(TopHotNewsDetailViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mDividerView = Utils.findRequiredView(source, R.id.official_reply_divider, "field 'mDividerView'");
    target.mNewsLabel = Utils.findRequiredViewAsType(source, R.id.news_article_label_title, "field 'mNewsLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    TopHotNewsDetailViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDividerView = null;
    target.mNewsLabel = null;

    // The parent unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
