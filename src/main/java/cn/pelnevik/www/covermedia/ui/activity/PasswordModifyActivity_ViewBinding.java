/*
 * Binds a PasswordModifyActivity to its layout: three password fields, the toolbar and the
 * complete button are looked up in the source view and stored on the activity, and clicks on the
 * button call updatePassword(). unbind() undoes this once, clearing every field it set and the
 * button's listener.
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

public class PasswordModifyActivity_ViewBinding implements Unbinder {
  private PasswordModifyActivity target;

  private View completeView;

  public PasswordModifyActivity_ViewBinding(final PasswordModifyActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.editText_oldPassword, "field 'etOldPassword'", EditText.class);
    target.ettNewPassword = Utils.findRequiredViewAsType(source, R.id.editText_newPassword, "field 'ettNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editText_confirmPassword, "field 'etConfirmPassword'", EditText.class);
    // The complete button is both a field and a click target, so it is found once, cast to
    // TextView for completeBtn, and kept as completeView for unbinding.
    view = Utils.findRequiredView(source, R.id.buttonComplete, "field 'completeBtn' and method 'updatePassword'");
    target.completeBtn = Utils.castView(view, R.id.buttonComplete, "field 'completeBtn'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePassword();
      }
    });
    target.myToolBarLayout = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolBarLayout'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    PasswordModifyActivity target = this.target;
    // Throws on a second call, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.ettNewPassword = null;
    target.etConfirmPassword = null;
    target.completeBtn = null;
    target.myToolBarLayout = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
