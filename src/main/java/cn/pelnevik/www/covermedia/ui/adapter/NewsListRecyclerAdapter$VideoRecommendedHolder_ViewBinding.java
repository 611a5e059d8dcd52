/*
 * Binds the background, praise, message and share icons, four text views and the video player of a
 * VideoRecommendedHolder, and clears all nine on unbind. It implements Unbinder directly instead
 * of extending the base content holder binding, so only the fields listed here are bound.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.media.exo.ListVideoView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$VideoRecommendedHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.VideoRecommendedHolder target;

  public NewsListRecyclerAdapter$VideoRecommendedHolder_ViewBinding(
      NewsListRecyclerAdapter.VideoRecommendedHolder target, View source) {
    this.target = target;

    // Each icon must be an AppCompatImageView. A plain ImageView at one of these ids fails the
    // typed lookup and throws at bind time.
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imageBg'", AppCompatImageView.class);
    target.imageParse = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imageParse'", AppCompatImageView.class);
    target.imageMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imageMessage'", AppCompatImageView.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imageShare'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    // The player is looked up at list_video_player, the same id the VideoListHolder binding uses,
    // and must be a ListVideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.list_video_player, "field 'videoView'", ListVideoView.class);
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.VideoRecommendedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind hits the null check above and throws.
    this.target = null;

    target.imageBg = null;
    target.imageParse = null;
    target.imageMessage = null;
    target.imageShare = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvPraiseNum = null;
    target.tvMessageNum = null;
    target.videoView = null;
  }
}
