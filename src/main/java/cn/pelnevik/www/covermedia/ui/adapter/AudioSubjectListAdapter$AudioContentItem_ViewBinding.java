/*
 * Wires an audio track row's holder to its layout. The constructor finds the three text views by
 * id and type and stores them in the holder's fields, then attaches a debounced click listener to
 * the row background that calls the holder's play handler. unbind undoes this once, clearing the
 * fields and the listener; a second call throws.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AudioSubjectListAdapter$AudioContentItem_ViewBinding implements Unbinder {
  private AudioSubjectListAdapter.AudioContentItem target;

  /**
   * Kept so unbind can detach the click listener from the same background view it was set on.
   */
  private View viewItemBg;

  public AudioSubjectListAdapter$AudioContentItem_ViewBinding(final AudioSubjectListAdapter.AudioContentItem target,
                                                              View source) {
    this.target = target;

    View view;
    target.mAudioTitle = Utils.findRequiredViewAsType(source, R.id.txt_audio_title, "field 'mAudioTitle'", TextView.class);
    target.mAudioDuration = Utils.findRequiredViewAsType(source, R.id.txt_audio_duration, "field 'mAudioDuration'", TextView.class);
    target.mAudioDate = Utils.findRequiredViewAsType(source, R.id.txt_audio_date, "field 'mAudioDate'", TextView.class);
    // The background view is only a click target, so it is found without a type check and not
    // stored in the holder.
    view = Utils.findRequiredView(source, R.id.item_bg, "method 'onPlayAudioClick'");
    viewItemBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudioClick();
      }
    });
  }

  @Override
  public void unbind() {
    AudioSubjectListAdapter.AudioContentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudioTitle = null;
    target.mAudioDuration = null;
    target.mAudioDate = null;

    viewItemBg.setOnClickListener(null);
    viewItemBg = null;
  }
}
