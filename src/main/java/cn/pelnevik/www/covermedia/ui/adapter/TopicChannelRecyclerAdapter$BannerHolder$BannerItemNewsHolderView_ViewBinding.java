/*
 * Attaches the views of one banner page to the fields of a BannerItemNewsHolderView, and detaches
 * them again. The constructor looks up each view under the given source view and stores it on the
 * target. unbind clears the same five fields and the stored target, so it can succeed only once
 * per binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class TopicChannelRecyclerAdapter$BannerHolder$BannerItemNewsHolderView_ViewBinding implements Unbinder {
  private TopicChannelRecyclerAdapter.BannerHolder.BannerItemNewsHolderView target;

  public TopicChannelRecyclerAdapter$BannerHolder$BannerItemNewsHolderView_ViewBinding(TopicChannelRecyclerAdapter.BannerHolder.BannerItemNewsHolderView target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing under source or the view has another type.
    // The quoted text only names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.imageInBanner = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageInBanner'", BigSingleImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.focusTopicIv = Utils.findRequiredViewAsType(source, R.id.iv_focus_topic, "field 'focusTopicIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicChannelRecyclerAdapter.BannerHolder.BannerItemNewsHolderView target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.imageInBanner = null;
    target.titleTv = null;
    target.focusTopicIv = null;
    target.descTv = null;
  }
}
