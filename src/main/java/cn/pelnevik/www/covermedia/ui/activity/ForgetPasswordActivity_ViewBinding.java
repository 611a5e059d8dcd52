/*
 * Connects a ForgetPasswordActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields, then attaches debounced click listeners
 * that call getCode, submit and checkPwd. The three clickable views are also kept here so unbind
 * can detach their listeners. unbind may run only once after construction; it clears every field
 * it set.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private ForgetPasswordActivity target;

  private View viewGetCode;

  private View viewSubmit;

  private View viewHidePwd;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mTel'", EditText.class);
    target.mDivider1 = Utils.findRequiredView(source, R.id.divider1, "field 'mDivider1'");
    // One lookup serves both the field and the click binding, and the description string names
    // both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'getCode'");
    target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", TextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap calls getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    target.mAuthCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'mAuthCode'", EditText.class);
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider2, "field 'mDivider2'");
    target.mPass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'mPass'", EditText.class);
    target.mDivider3 = Utils.findRequiredView(source, R.id.divider3, "field 'mDivider3'");
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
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
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.myToolBar, "field 'mToolBar'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTel = null;
    target.mDivider1 = null;
    target.mGetCode = null;
    target.mAuthCode = null;
    target.mDivider2 = null;
    target.mPass = null;
    target.mDivider3 = null;
    target.mSubmit = null;
    target.mHidePwd = null;
    target.mToolBar = null;

    // Removing the listeners means the views no longer point back to the activity through these
    // anonymous listeners.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewHidePwd.setOnClickListener(null);
    viewHidePwd = null;
  }
}
