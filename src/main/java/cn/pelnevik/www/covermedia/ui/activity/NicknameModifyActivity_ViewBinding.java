/*
 * Binds a NicknameModifyActivity to its views: the constructor fills et_nickname and
 * myToolBarLayout from the source view and routes clicks on the complete button to complete(), and
 * unbind() clears those fields and the listener. Each required lookup fails with an error naming
 * the field or method if the id is absent or the view has the wrong type.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class NicknameModifyActivity_ViewBinding implements Unbinder {
  private NicknameModifyActivity target;

  private View completeView;

  public NicknameModifyActivity_ViewBinding(final NicknameModifyActivity target, View source) {
    this.target = target;

    View view;
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'et_nickname'", EditText.class);
    target.myToolBarLayout = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolBarLayout'", CoverToolBarLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonComplete, "method 'complete'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind() {
    NicknameModifyActivity target = this.target;
    // Guards against a second unbind, which would throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nickname = null;
    target.myToolBarLayout = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
