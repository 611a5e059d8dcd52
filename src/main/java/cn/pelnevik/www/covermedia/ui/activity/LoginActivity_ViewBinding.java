/*
 * Looks up each required view of the login screen by id in the source view, stores them in the
 * activity's fields, and attaches debounced click listeners that forward to the activity's
 * handlers. The private View fields keep every view that received a listener so that unbind can
 * detach it. unbind nulls the activity's fields and this binder's target. It must therefore follow
 * the constructor and can succeed at most once.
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

/**
 * Binds a LoginActivity's view fields and click handlers from the given root view. unbind()
 * reverses this and may run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that it already ran.
   */
  private LoginActivity target;

  /**
   * Each of these View fields holds a view that got a click listener, kept only so unbind can
   * remove it; views bound purely as fields, such as the dividers and layouts, have no slot here.
   */
  private View viewGetCode;

  private View viewHidePwd;

  private View viewLogin;

  private View viewLoginMode;

  private View viewRegister;

  private View viewForgetPassword;

  private View viewWechat;

  private View viewQq;

  private View viewWeibo;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, and the quoted description names
    // the field in that error, so the constructor fails rather than leaving a field null.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CoverToolBarLayout.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mTel'", EditText.class);
    target.mDivider1 = Utils.findRequiredView(source, R.id.divider1, "field 'mDivider1'");
    target.mPass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'mPass'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, then
    // reused for its listener; the description names both uses so a missing id reports each of
    // them.
    view = Utils.findRequiredView(source, R.id.hidePwd, "field 'mHidePwd' and method 'checkPwd'");
    target.mHidePwd = Utils.castView(view, R.id.hidePwd, "field 'mHidePwd'", TextView.class);
    viewHidePwd = view;
    // The debouncing listener ignores further clicks until its queued re-enable runs on the main
    // thread, so a fast double tap calls checkPwd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkPwd();
      }
    });
    target.mAuthCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'mAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'getCode'");
    target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // getCode receives the clicked view, unlike checkPwd and login, which take no argument.
        target.getCode(v);
      }
    });
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider2, "field 'mDivider2'");
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'login'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_mode, "field 'mLoginMode' and method 'switchMode'");
    target.mLoginMode = Utils.castView(view, R.id.login_mode, "field 'mLoginMode'", TextView.class);
    viewLoginMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchMode();
      }
    });
    target.mPasswordLayout = Utils.findRequiredView(source, R.id.login_layout, "field 'mPasswordLayout'");
    target.mCodeLayout = Utils.findRequiredView(source, R.id.input_code_container, "field 'mCodeLayout'");
    target.mThirdLoginDsc = Utils.findRequiredViewAsType(source, R.id.thrid_login_dsc, "field 'mThirdLoginDsc'", TextView.class);
    // register has no field in the activity, only a handler, so the listener slot is the only
    // reference to this view; forgetPassword below is the same.
    view = Utils.findRequiredView(source, R.id.register, "method 'register'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassword, "method 'forgetPassword'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPassword();
      }
    });
    // The three third-party login views all call thirdLogin(v), so that handler must tell them
    // apart from the view it is given.
    view = Utils.findRequiredView(source, R.id.wechat, "method 'thirdLogin'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.thirdLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'thirdLogin'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.thirdLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'thirdLogin'");
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.thirdLogin(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call stops here; without the check it would go on to viewGetCode, which is already
    // null, and fail there instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTel = null;
    target.mDivider1 = null;
    target.mPass = null;
    target.mHidePwd = null;
    target.mAuthCode = null;
    target.mGetCode = null;
    target.mDivider2 = null;
    target.mLogin = null;
    target.mLoginMode = null;
    target.mPasswordLayout = null;
    target.mCodeLayout = null;
    target.mThirdLoginDsc = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so these
    // views no longer keep it reachable.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewHidePwd.setOnClickListener(null);
    viewHidePwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginMode.setOnClickListener(null);
    viewLoginMode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
  }
}
