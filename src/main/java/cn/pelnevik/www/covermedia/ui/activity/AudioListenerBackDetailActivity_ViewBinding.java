/*
 * Connects each bound view field of the audio detail activity to the view with the matching id
 * under a root view, checking that the view exists and has the field's type. unbind clears the
 * same fields and drops the activity reference, throwing if it is called a second time.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.imageview.RoundImageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.TvVideoView;

import com.aheading.news.langzhong.R;

public class AudioListenerBackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to detect a repeated call.
   */
  private AudioListenerBackDetailActivity target;

  public AudioListenerBackDetailActivity_ViewBinding(AudioListenerBackDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout, and the quoted field
    // name appears in that error message.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", TvVideoView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tvAudioName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", AppCompatImageView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", RoundImageView.class);
    target.imgPre = Utils.findRequiredViewAsType(source, R.id.img_pre, "field 'imgPre'", AppCompatImageView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", AppCompatImageView.class);
    target.imgPlayStatus = Utils.findRequiredViewAsType(source, R.id.img_play_status, "field 'imgPlayStatus'", AppCompatImageView.class);
    target.recycleViewListenerList = Utils.findRequiredViewAsType(source, R.id.recycle_view_listener_list, "field 'recycleViewListenerList'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    AudioListenerBackDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields assigned in the constructor, so the activity no longer holds its
    // views after unbinding.
    target.player = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvFrom = null;
    target.tvAudioName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.seekBar = null;
    target.tvShare = null;
    target.imgIcon = null;
    target.imgPre = null;
    target.imgNext = null;
    target.imgPlayStatus = null;
    target.recycleViewListenerList = null;
  }
}
