/*
 * Binds the consent screen's five view fields by id and routes clicks on the confirm button,
 * checkbox image and protocol text to onConfirmClick, onCheckboxClick and onProtocolClick. Those
 * three views are each also kept in a field of their own so that unbind can detach their listeners
 * after target's fields are nulled. unbind may run once; a second call throws
 * IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CoverAuthorizeActivity_ViewBinding implements Unbinder {
  private CoverAuthorizeActivity target;

  private View viewConfirm;

  private View viewCheckbox;

  private View viewProtocol;

  public CoverAuthorizeActivity_ViewBinding(final CoverAuthorizeActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'mTxtAuthor'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_permission_declare, "field 'mListView'", ListView.class);
    // The view is found once and then cast for the typed field, and the same object is kept for
    // listener removal. The description string is used in the error raised if the id is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onConfirmClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_checkbox, "field 'mImgCheckbox' and method 'onCheckboxClick'");
    target.mImgCheckbox = Utils.castView(view, R.id.img_checkbox, "field 'mImgCheckbox'", ImageView.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_protocol, "field 'mUserProtocol' and method 'onProtocolClick'");
    target.mUserProtocol = Utils.castView(view, R.id.txt_user_protocol, "field 'mUserProtocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProtocolClick();
      }
    });
  }

  @Override
  public void unbind() {
    CoverAuthorizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so repeating unbind hits the check above rather than clearing the
    // listeners twice.
    this.target = null;

    target.mTxtAuthor = null;
    target.mListView = null;
    target.mBtnConfirm = null;
    target.mImgCheckbox = null;
    target.mUserProtocol = null;

    // Each listener is removed and its field dropped, so these views no longer hold a reference
    // back to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
