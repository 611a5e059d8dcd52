/*
 * Connects a NewsClueActivity to the views of its clue submission form, including image and video
 * pickers, a clue editor, a phone field, public and private options and a location row. Seven
 * views get debounced click listeners that forward to activity methods, and each of them is also
 * kept in a field of this binding. unbind nulls the activity's view fields and removes those
 * listeners, and it may be called only once.
 */
package cn.pelnevik.business.advise.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.business.common.mediapick.ui.ClueImagePickView;
import cn.pelnevik.lib.views.emoji.EmotionEditText;

import app.resources.drawable.ViewIds;

public class NewsClueActivity_ViewBinding implements Unbinder {
  private NewsClueActivity target;

  /**
   * These seven fields keep each clickable view so unbind can clear its listener; only the
   * location row has no matching activity field.
   */
  private View ruleView;

  private View submitView;

  private View phoneView;

  private View backView;

  private View publicView;

  private View privateView;

  private View locationView;

  public NewsClueActivity_ViewBinding(NewsClueActivity target, View source) {
    this.target = target;

    // Clickable views that also have an activity field use findRequiredView and then castView, so
    // one lookup serves both the field and the listener.
    View rule = Utils.findRequiredView(source, ViewIds.iv_advise_rule, "field 'ruleImageView' and method 'onCheckRule'");
    target.ruleImageView = Utils.castView(rule, ViewIds.iv_advise_rule, "field 'ruleImageView'", ImageView.class);
    ruleView = rule;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap does not call
    // the handler twice.
    rule.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckRule();
      }
    });
    target.textTitleView = Utils.findRequiredViewAsType(source, ViewIds.txt_title, "field 'textTitleView'", TextView.class);
    // The submit control only needs to be a TextView subclass, so a button in the layout passes
    // castView's type check because Button extends TextView.
    View submit = Utils.findRequiredView(source, ViewIds.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = Utils.castView(submit, ViewIds.btn_submit, "field 'btn_submit'", TextView.class);
    submitView = submit;
    submit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    target.imagePickView = Utils.findRequiredViewAsType(source, ViewIds.imagePickView, "field 'imagePickView'", ClueImagePickView.class);
    target.videoPickView = Utils.findRequiredViewAsType(source, ViewIds.videoPickView, "field 'videoPickView'", ClueImagePickView.class);
    target.editNewsClue = Utils.findRequiredViewAsType(source, ViewIds.edit_clue, "field 'editNewsClue'", EmotionEditText.class);
    // The phone field is bound as an AppCompatTextView rather than an editor, and tapping it calls
    // onPhoneClick.
    View phone = Utils.findRequiredView(source, ViewIds.edit_phone, "field 'editPhone' and method 'onPhoneClick'");
    target.editPhone = Utils.castView(phone, ViewIds.edit_phone, "field 'editPhone'", AppCompatTextView.class);
    phoneView = phone;
    phone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneClick();
      }
    });
    target.txtContentSize = Utils.findRequiredViewAsType(source, ViewIds.txt_content_size, "field 'txtContentSize'", AppCompatTextView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, ViewIds.img_msg, "field 'imgMsg'", AppCompatImageView.class);
    View back = Utils.findRequiredView(source, ViewIds.img_back, "field 'img_back' and method 'onBack'");
    target.img_back = Utils.castView(back, ViewIds.img_back, "field 'img_back'", ImageView.class);
    backView = back;
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // The public and private options are separate views with separate handlers, onSelectPublic and
    // onSelectPrivate.
    View publicOption = Utils.findRequiredView(source, ViewIds.tv_public, "field 'tvPublicView' and method 'onSelectPublic'");
    target.tvPublicView = Utils.castView(publicOption, ViewIds.tv_public, "field 'tvPublicView'", TextView.class);
    publicView = publicOption;
    publicOption.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPublic();
      }
    });
    View privateOption = Utils.findRequiredView(source, ViewIds.tv_private, "field 'tvPrivateView' and method 'onSelectPrivate'");
    target.tvPrivateView = Utils.castView(privateOption, ViewIds.tv_private, "field 'tvPrivateView'", TextView.class);
    privateView = privateOption;
    privateOption.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPrivate();
      }
    });
    // The location text and anonymous check box are bound without listeners; clicks for location
    // are handled by the separate row bound below.
    target.tvLocationView = Utils.findRequiredViewAsType(source, ViewIds.tv_advise_location, "field 'tvLocationView'", TextView.class);
    target.cbAnonymousCheckView = Utils.findRequiredViewAsType(source, ViewIds.cb_anonymous, "field 'cbAnonymousCheckView'", CheckBox.class);
    // The location row is bound only for its click, so no activity field receives it.
    View location = Utils.findRequiredView(source, ViewIds.rl_advise_location, "method 'onLocationClick'");
    locationView = location;
    location.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsClueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // the views again.
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after release.
    target.ruleImageView = null;
    target.textTitleView = null;
    target.btn_submit = null;
    target.imagePickView = null;
    target.videoPickView = null;
    target.editNewsClue = null;
    target.editPhone = null;
    target.txtContentSize = null;
    target.imgMsg = null;
    target.img_back = null;
    target.tvPublicView = null;
    target.tvPrivateView = null;
    target.tvLocationView = null;
    target.cbAnonymousCheckView = null;

    // Each listener set in the constructor is removed here, so the anonymous listeners, which
    // capture target, stop referencing the activity.
    ruleView.setOnClickListener(null);
    ruleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    publicView.setOnClickListener(null);
    publicView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
