/*
 * Binds the ten view fields of a TopicHolder. These cover the subject labels, the nested news
 * list, the topic icon and divider line, the cover layout and cover image, and the header divider.
 * Every lookup is required and done in the constructor, so the row layout must contain all ten ids
 * at the types given here. unbind nulls the same ten fields and leaves the binding unusable.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.SingleImageView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$TopicHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.TopicHolder target;

  public NewsListRecyclerAdapter$TopicHolder_ViewBinding(NewsListRecyclerAdapter.TopicHolder target,
      View source) {
    this.target = target;

    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txt_subject, "field 'txtSubject'", TextView.class);
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txt_subject_name, "field 'txtSubjectName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_subject_news, "field 'recyclerView'", RecyclerView.class);
    // viewEffect, itemBg and mViewDividerHeader are typed as plain View, so only their presence is
    // checked, not their class.
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.topicIcon = Utils.findRequiredViewAsType(source, R.id.imageView_topic_icon, "field 'topicIcon'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.imageView_line, "field 'line'", ImageView.class);
    target.mLayoutTopicCover = Utils.findRequiredViewAsType(source, R.id.layout_topic_cover, "field 'mLayoutTopicCover'", ConstraintLayout.class);
    target.mImageTopicCover = Utils.findRequiredViewAsType(source, R.id.image_topic_cover, "field 'mImageTopicCover'", SingleImageView.class);
    target.mViewDividerHeader = Utils.findRequiredView(source, R.id.view_divider_header, "field 'mViewDividerHeader'");
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated unbind call throws instead of touching the
    // holder again.
    this.target = null;

    target.txtSubject = null;
    target.txtSubjectName = null;
    target.recyclerView = null;
    target.viewEffect = null;
    target.itemBg = null;
    target.topicIcon = null;
    target.line = null;
    target.mLayoutTopicCover = null;
    target.mImageTopicCover = null;
    target.mViewDividerHeader = null;
  }
}
