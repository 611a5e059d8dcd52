/*
 * Connects ChooseIntrerestActivity to its layout. The constructor looks up the container and the
 * submit button into the activity's fields, then wires the submit, change and back buttons to
 * setInterestToServer, getInterestFromServer and back through debouncing click listeners. unbind
 * reverses this once, nulling the fields and detaching each listener.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ChooseIntrerestActivity_ViewBinding implements Unbinder {
  private ChooseIntrerestActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View submitInterestView;

  private View changeInterestView;

  private View backView;

  public ChooseIntrerestActivity_ViewBinding(final ChooseIntrerestActivity target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    // One lookup serves both the mSubmitBtn field and its click handler; the description names
    // both in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.submit_interest_btn, "field 'mSubmitBtn' and method 'setInterestToServer'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_interest_btn, "field 'mSubmitBtn'", TextView.class);
    submitInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInterestToServer();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_interest_btn, "method 'getInterestFromServer'");
    changeInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getInterestFromServer();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseIntrerestActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mSubmitBtn = null;

    submitInterestView.setOnClickListener(null);
    submitInterestView = null;
    changeInterestView.setOnClickListener(null);
    changeInterestView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
