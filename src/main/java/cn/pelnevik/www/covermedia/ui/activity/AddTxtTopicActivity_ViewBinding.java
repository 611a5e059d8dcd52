/*
 * Binds AddTxtTopicActivity's view fields by id and wires its click handlers, then undoes this on
 * unbind. The constructor finds each required view in source, casts it and stores it into the
 * target. The back, submit and location views get listeners that call onBack, onSubmit and
 * getLocation, and they are also kept in fields here so unbind can detach them. unbind nulls every
 * bound field and removes the three listeners. A second call throws because target is already
 * null.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.business.common.mediapick.ui.ImagePickView;
import cn.pelnevik.lib.views.emoji.EmotionEditText;
import cn.pelnevik.lib.views.emoji.EmotionPopuView;

import com.aheading.news.langzhong.R;

public class AddTxtTopicActivity_ViewBinding implements Unbinder {
  private AddTxtTopicActivity target;

  private View btnBackView;

  private View btnSubmitView;

  private View txtLocationView;

  public AddTxtTopicActivity_ViewBinding(final AddTxtTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onBack'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.txt_topic = Utils.findRequiredViewAsType(source, R.id.txt_topic, "field 'txt_topic'", TextView.class);
    target.imagePickView = Utils.findRequiredViewAsType(source, R.id.imagePickView, "field 'imagePickView'", ImagePickView.class);
    target.edit_topic = Utils.findRequiredViewAsType(source, R.id.edit_topic, "field 'edit_topic'", EmotionEditText.class);
    target.emotionPopuView = Utils.findRequiredViewAsType(source, R.id.emotionPopuView, "field 'emotionPopuView'", EmotionPopuView.class);
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txt_location' and method 'getLocation'");
    target.txt_location = Utils.castView(view, R.id.txt_location, "field 'txt_location'", TextView.class);
    txtLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
    target.edit_txt_counter = Utils.findRequiredViewAsType(source, R.id.edit_txt_counter, "field 'edit_txt_counter'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTxtTopicActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.btn_submit = null;
    target.txt_topic = null;
    target.imagePickView = null;
    target.edit_topic = null;
    target.emotionPopuView = null;
    target.txt_location = null;
    target.edit_txt_counter = null;

    // Removing the listeners stops the views from holding anonymous classes that refer to the
    // target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    txtLocationView.setOnClickListener(null);
    txtLocationView = null;
  }
}
