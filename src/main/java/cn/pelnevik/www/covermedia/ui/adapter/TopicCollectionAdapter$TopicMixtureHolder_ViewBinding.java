/*
 * Looks up the nested list, follow icon and title of a mixture row by id and stores them in the
 * holder; unbind nulls the same three fields.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicCollectionAdapter$TopicMixtureHolder_ViewBinding implements Unbinder {
  private TopicCollectionAdapter.TopicMixtureHolder target;

  public TopicCollectionAdapter$TopicMixtureHolder_ViewBinding(TopicCollectionAdapter.TopicMixtureHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // focusIv is the icon that FollowCallback and UnfollowCallback later reach through the holder
    // to swap images, so this id must exist in the mixture layout.
    target.focusIv = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'focusIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicCollectionAdapter.TopicMixtureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.focusIv = null;
    target.titleTv = null;
  }
}
