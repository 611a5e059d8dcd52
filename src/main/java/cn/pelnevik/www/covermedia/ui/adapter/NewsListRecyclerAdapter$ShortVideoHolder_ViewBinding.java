/*
 * Binds the title, nested list, effect, background and topic icon views of a ShortVideoHolder from
 * its row and releases them on unbind. Each lookup is required, so the row layout must contain all
 * five ids. It also needs a TextView at textView_title, a RecyclerView at recycler_subject_news
 * and an ImageView at imageView_topic_icon.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$ShortVideoHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.ShortVideoHolder target;

  public NewsListRecyclerAdapter$ShortVideoHolder_ViewBinding(
      NewsListRecyclerAdapter.ShortVideoHolder target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_subject_news, "field 'recyclerView'", RecyclerView.class);
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.topicIcon = Utils.findRequiredViewAsType(source, R.id.imageView_topic_icon, "field 'topicIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.ShortVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call throws rather than clearing twice.
    this.target = null;

    target.textViewTitle = null;
    target.recyclerView = null;
    target.viewEffect = null;
    target.itemBg = null;
    target.topicIcon = null;
  }
}
