/*
 * Connects AddVideoTopicActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields and wires the back and submit buttons to back() and submit().
 * unbind() reverses this once, clearing the fields and detaching both click listeners.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.emoji.EmotionEditText;
import cn.pelnevik.lib.views.emoji.EmotionPopuView;

import com.aheading.news.langzhong.R;

public class AddVideoTopicActivity_ViewBinding implements Unbinder {
  private AddVideoTopicActivity target;

  /**
   * The two clickable views are kept so unbind() can remove their listeners.
   */
  private View viewBtnBack;

  private View viewBtnSubmit;

  public AddVideoTopicActivity_ViewBinding(final AddVideoTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout; the description names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'back'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    viewBtnBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps does not call the
    // target method several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.edit_topic = Utils.findRequiredViewAsType(source, R.id.edit_topic, "field 'edit_topic'", EmotionEditText.class);
    target.emotionPopuView = Utils.findRequiredViewAsType(source, R.id.emotionPopuView, "field 'emotionPopuView'", EmotionPopuView.class);
    target.video_cover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'video_cover'", ImageView.class);
    target.edit_txt_counter = Utils.findRequiredViewAsType(source, R.id.edit_txt_counter, "field 'edit_txt_counter'", TextView.class);
  }

  @Override
  public void unbind() {
    AddVideoTopicActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.btn_submit = null;
    target.edit_topic = null;
    target.emotionPopuView = null;
    target.video_cover = null;
    target.edit_txt_counter = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
