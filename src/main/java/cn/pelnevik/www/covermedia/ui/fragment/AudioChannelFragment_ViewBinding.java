/*
 * Butter Knife binding that finds the recycler view and the audio play bar by id in the given root
 * view and assigns them to AudioChannelFragment's fields; unbind clears both fields.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.audio.CoverAudioPlayBar;

import com.aheading.news.langzhong.R;

public class AudioChannelFragment_ViewBinding implements Unbinder {
  private AudioChannelFragment target;

  public AudioChannelFragment_ViewBinding(AudioChannelFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.mAudioPlayBar = Utils.findRequiredViewAsType(source, R.id.audio_bar, "field 'mAudioPlayBar'", CoverAudioPlayBar.class);
  }

  @Override
  public void unbind() {
    AudioChannelFragment target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.mAudioPlayBar = null;
  }
}
