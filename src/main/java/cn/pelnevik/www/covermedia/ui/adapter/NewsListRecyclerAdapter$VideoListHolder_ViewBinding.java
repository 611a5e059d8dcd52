/*
 * Adds the list video player of a VideoListHolder to the fields bound by the base content holder
 * binding. The base is bound first, and on unbind this field is released before the base.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.media.exo.ListVideoView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$VideoListHolder_ViewBinding extends NewsListRecyclerAdapter$BaseContentViewHolder_ViewBinding {
  private NewsListRecyclerAdapter.VideoListHolder target;

  public NewsListRecyclerAdapter$VideoListHolder_ViewBinding(NewsListRecyclerAdapter.VideoListHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.list_video_player, "field 'videoView'", ListVideoView.class);
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.VideoListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    // Passes the release on, so the base binding clears its own fields and its own target.
    super.unbind();
  }
}
