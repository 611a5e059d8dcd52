/*
 * Wires the profile screen's views into a ProfileActivity and removes that wiring again. The
 * constructor looks up each view by id in source and stores it in a field of target. For six boxes
 * it also keeps the View here and attaches a click listener that calls a target method; the
 * unregister box gets only a listener. unbind must run once, after the constructor: it clears
 * target's view fields and the listeners, and the kept Views are how it reaches those listeners.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

/**
 * Holds target and the clickable Views so unbind can undo what the constructor set up; target
 * becomes null after unbind.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View boxPhoneView;

  private View avatarBoxView;

  private View ageBoxView;

  private View nicknameBoxView;

  private View genderBoxView;

  private View pwdModifyBoxView;

  private View unregisterBoxView;

  /**
   * Each lookup throws if the id is absent from source. castView also throws if the view is not of
   * the named class. So a layout missing any of these ids fails here, before the activity uses the
   * fields, and the string arguments only name the field or method in that error message.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.box_phone, "field 'boxPhone' and method 'setPhone'");
    target.boxPhone = Utils.castView(view, R.id.box_phone, "field 'boxPhone'", RelativeLayout.class);
    boxPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls setPhone once. target is final so the listener can call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_avatar, "field 'avatarBox' and method 'setAvatar'");
    target.avatarBox = Utils.castView(view, R.id.box_avatar, "field 'avatarBox'", RelativeLayout.class);
    avatarBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_age, "field 'ageBox' and method 'setAge'");
    target.ageBox = Utils.castView(view, R.id.box_age, "field 'ageBox'", RelativeLayout.class);
    ageBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_nickname, "field 'nicknameBox' and method 'setNickname'");
    target.nicknameBox = Utils.castView(view, R.id.box_nickname, "field 'nicknameBox'", RelativeLayout.class);
    nicknameBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_gender, "field 'genderBox' and method 'setGender'");
    target.genderBox = Utils.castView(view, R.id.box_gender, "field 'genderBox'", RelativeLayout.class);
    genderBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_password_modify, "field 'pwdModifyBox' and method 'modifyPassword'");
    target.pwdModifyBox = Utils.castView(view, R.id.box_password_modify, "field 'pwdModifyBox'", RelativeLayout.class);
    pwdModifyBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPassword();
      }
    });
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
    target.textViewNickname = Utils.findRequiredViewAsType(source, R.id.textView_nickname, "field 'textViewNickname'", TextView.class);
    target.textViewGender = Utils.findRequiredViewAsType(source, R.id.textView_gender, "field 'textViewGender'", TextView.class);
    target.textViewAge = Utils.findRequiredViewAsType(source, R.id.textView_age, "field 'textViewAge'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.imageViewPhoneArrow = Utils.findRequiredViewAsType(source, R.id.imageViewPhoneArrow, "field 'imageViewPhoneArrow'", ImageView.class);
    target.myToolBarLayout = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolBarLayout'", CoverToolBarLayout.class);
    // The unregister box has no field in target; only its View is kept, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.box_unregister, "method 'onViewClicked'");
    unregisterBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind call throws rather than clearing twice. this.target is cleared before the
    // field work, so that check holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxPhone = null;
    target.avatarBox = null;
    target.ageBox = null;
    target.nicknameBox = null;
    target.genderBox = null;
    target.pwdModifyBox = null;
    target.imageViewAvatar = null;
    target.textViewNickname = null;
    target.textViewGender = null;
    target.textViewAge = null;
    target.textViewPhone = null;
    target.imageViewPhoneArrow = null;
    target.myToolBarLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity after unbind.
    boxPhoneView.setOnClickListener(null);
    boxPhoneView = null;
    avatarBoxView.setOnClickListener(null);
    avatarBoxView = null;
    ageBoxView.setOnClickListener(null);
    ageBoxView = null;
    nicknameBoxView.setOnClickListener(null);
    nicknameBoxView = null;
    genderBoxView.setOnClickListener(null);
    genderBoxView = null;
    pwdModifyBoxView.setOnClickListener(null);
    pwdModifyBoxView = null;
    unregisterBoxView.setOnClickListener(null);
    unregisterBoxView = null;
  }
}
