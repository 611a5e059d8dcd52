/*
 * Binds the topic card row's cover image, title, summary, read-count and dynamic-count views to
 * the holder, and clears them in unbind. Each lookup is required and typed, so a missing id or a
 * view of another class makes the constructor throw. After one unbind the target is null, and any
 * further call throws.
 */
package cn.pelnevik.www.covermedia.module.dynamic.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class DynamicDetailAdapter$TopicViewHolder_ViewBinding implements Unbinder {
  private DynamicDetailAdapter.TopicViewHolder target;

  public DynamicDetailAdapter$TopicViewHolder_ViewBinding(DynamicDetailAdapter.TopicViewHolder target,
                                                          View source) {
    this.target = target;

    // TopicViewHolder.bind writes into these fields. They are valid only between construction and
    // unbind.
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_detail_cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_topic_name, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_topic_summary, "field 'summary'", TextView.class);
    target.readCnt = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_readCnt, "field 'readCnt'", TextView.class);
    target.contentCnt = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_contentCnt, "field 'contentCnt'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailAdapter.TopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.title = null;
    target.summary = null;
    target.readCnt = null;
    target.contentCnt = null;
  }
}
