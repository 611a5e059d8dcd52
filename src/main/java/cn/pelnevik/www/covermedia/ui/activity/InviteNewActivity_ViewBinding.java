/*
 * Looks up the toolbar, the activated panel, the input field and the activate button of
 * InviteNewActivity. The button is stored in a field and also given a debounced click listener
 * that calls onViewClicked. unbind nulls the four fields and detaches the listener, and calling it
 * a second time throws.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class InviteNewActivity_ViewBinding implements Unbinder {
  private InviteNewActivity target;

  private View viewInviteCodeActive;

  public InviteNewActivity_ViewBinding(final InviteNewActivity target, View source) {
    this.target = target;

    View view;
    target.inviteToorbar = Utils.findRequiredViewAsType(source, R.id.invite_toorbar, "field 'inviteToorbar'", CoverToolBarLayout.class);
    target.inviteCodeActivatedLl = Utils.findRequiredViewAsType(source, R.id.invite_code_activated_ll, "field 'inviteCodeActivatedLl'", LinearLayout.class);
    target.inviteCodeInputEt = Utils.findRequiredViewAsType(source, R.id.invite_code_input_et, "field 'inviteCodeInputEt'", EditText.class);
    // One lookup serves both the field and the click method, so the same view instance is cast
    // below and given the listener.
    view = Utils.findRequiredView(source, R.id.invite_code_active, "field 'inviteCodeActiveTv' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before assigning it to the field.
    target.inviteCodeActiveTv = Utils.castView(view, R.id.invite_code_active, "field 'inviteCodeActiveTv'", TextView.class);
    viewInviteCodeActive = view;
    // Debouncing ignores a repeat tap that arrives before the listener re-enables itself, so one
    // tap sends one activation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteToorbar = null;
    target.inviteCodeActivatedLl = null;
    target.inviteCodeInputEt = null;
    target.inviteCodeActiveTv = null;

    // The listener captures the activity, so detaching it stops the button from keeping a
    // reference to it.
    viewInviteCodeActive.setOnClickListener(null);
    viewInviteCodeActive = null;
  }
}
