/*
 * Connects a RegisterActivity's annotated fields to views found under a source view, and routes
 * clicks on four of those views to activity methods. The constructor fills every field in a single
 * pass. Each required lookup throws IllegalStateException when the id is missing or the view has
 * the wrong type, and the error names the quoted field or method. The four clickable views are
 * also kept in this class so that unbind can detach their listeners. unbind works only once,
 * because it clears target first.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active. unbind sets it to null, and that is what makes a
   * second unbind fail.
   */
  private RegisterActivity target;

  /**
   * Clickable views are kept apart from the activity's fields, so their listeners can still be
   * removed after those fields have been nulled.
   */
  private View viewGetCode;

  private View viewRegister;

  private View viewUserIterms;

  private View viewHidePwd;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Clickable views are first fetched as a plain View. The same reference can then be cast into
    // the typed field and also receive the listener.
    View view;
    target.mTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mTel'", EditText.class);
    target.mDivider1 = Utils.findRequiredView(source, R.id.divider1, "field 'mDivider1'");
    target.mAuthCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'mAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'getCode'");
    target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", TextView.class);
    viewGetCode = view;
    // Butterknife's debouncing listener drops clicks that arrive before the previous click has
    // been handled, so a quick double tap calls getCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider2, "field 'mDivider2'");
    target.mPass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'mPass'", EditText.class);
    target.mDivider3 = Utils.findRequiredView(source, R.id.divider3, "field 'mDivider3'");
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'getCode'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.user_iterms, "field 'mUserIterms' and method 'readTerms'");
    target.mUserIterms = Utils.castView(view, R.id.user_iterms, "field 'mUserIterms'", TextView.class);
    viewUserIterms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.hidePwd, "field 'mHidePwd' and method 'checkPwd'");
    target.mHidePwd = Utils.castView(view, R.id.hidePwd, "field 'mHidePwd'", TextView.class);
    viewHidePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkPwd();
      }
    });
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBarLayout'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the clearing below, so any later unbind
    // hits the check above and throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTel = null;
    target.mDivider1 = null;
    target.mAuthCode = null;
    target.mGetCode = null;
    target.mDivider2 = null;
    target.mPass = null;
    target.mDivider3 = null;
    target.mRegister = null;
    target.mCheckbox = null;
    target.mUserIterms = null;
    target.mHidePwd = null;
    target.mToolBarLayout = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewUserIterms.setOnClickListener(null);
    viewUserIterms = null;
    viewHidePwd.setOnClickListener(null);
    viewHidePwd = null;
  }
}
