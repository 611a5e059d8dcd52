/*
 * Connects the sort bar holder to its layout. Four views are found by id, and each gets a
 * debounced click listener: the two sort views call onSortAudioClick and the two play views call
 * onPlayAudioClick. Only the sort icon is also cast and stored in a holder field. The four view
 * fields keep those views so unbind can remove every listener; unbind also clears the holder's
 * field and may run only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AudioSubjectListAdapter$AudioSortHead_ViewBinding implements Unbinder {
  private AudioSubjectListAdapter.AudioSortHead target;

  private View viewImgSortAudio;

  private View viewImgPlayAudio;

  private View viewTxtPlayAudio;

  private View viewTxtSortAudio;

  public AudioSubjectListAdapter$AudioSortHead_ViewBinding(final AudioSubjectListAdapter.AudioSortHead target,
                                                           View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.img_sortAudio, "field 'mImgSortAudio' and method 'onSortAudioClick'");
    // The cast checks that the view at img_sortAudio is an ImageView before it is stored; the same
    // view is then used as a click target.
    target.mImgSortAudio = Utils.castView(view, R.id.img_sortAudio, "field 'mImgSortAudio'", ImageView.class);
    viewImgSortAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortAudioClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_playAudio, "method 'onPlayAudioClick'");
    viewImgPlayAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudioClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_playAudio, "method 'onPlayAudioClick'");
    viewTxtPlayAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudioClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sortAudio, "method 'onSortAudioClick'");
    viewTxtSortAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortAudioClick();
      }
    });
  }

  @Override
  public void unbind() {
    AudioSubjectListAdapter.AudioSortHead target = this.target;
    // Nulling target before clearing anything makes a second unbind throw here instead of calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSortAudio = null;

    viewImgSortAudio.setOnClickListener(null);
    viewImgSortAudio = null;
    viewImgPlayAudio.setOnClickListener(null);
    viewImgPlayAudio = null;
    viewTxtPlayAudio.setOnClickListener(null);
    viewTxtPlayAudio = null;
    viewTxtSortAudio.setOnClickListener(null);
    viewTxtSortAudio = null;
  }
}
