/*
 * Binds the code container, banner and two text views of InviteActivity. It also attaches
 * debounced click listeners that call clip, share and back on the activity. The clicked views are
 * kept in fields so that unbind can remove their listeners as well as null the bound fields.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Kept only so unbind can detach the copy listener; the view is not stored on the activity.
   */
  private View viewCopyInviteCode;

  private View viewShare;

  private View viewBack;

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.input_code_container, "field 'mLayout'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    target.mInviteCodeTextView = Utils.findRequiredViewAsType(source, R.id.my_invite_code_textview, "field 'mInviteCodeTextView'", TextView.class);
    target.mInvitedNumTextView = Utils.findRequiredViewAsType(source, R.id.invited_num, "field 'mInvitedNumTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_my_invite_code_textview, "method 'clip'");
    viewCopyInviteCode = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so
    // one tap calls clip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clip();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Calling unbind a second time throws, so the target and listeners are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mBanner = null;
    target.mInviteCodeTextView = null;
    target.mInvitedNumTextView = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // a reference to it.
    viewCopyInviteCode.setOnClickListener(null);
    viewCopyInviteCode = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
