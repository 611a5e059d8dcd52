/*
 * Binds FeedbackActivity's fields to views looked up by id in the given root view, and routes
 * clicks on the submit button, the three delete icons and the three image slots to the activity's
 * handlers. It keeps each clicked view so that unbind can detach its listener, and it clears the
 * activity's fields so the views are not held after unbinding.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.MultiRowRadioGroup;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings are already released.
   */
  private FeedbackActivity target;

  /**
   * Views with click listeners, kept only so unbind can remove those listeners.
   */
  private View viewSubmit;

  private View viewPic1Del;

  private View viewPic2Del;

  private View viewPic3Del;

  private View viewPic1;

  private View viewPic2;

  private View viewPic3;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing or the view has another type. So
    // the layout must contain every bound id.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_qq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'et_qq'", EditText.class);
    target.ll_image_container = Utils.findRequiredViewAsType(source, R.id.ll_image_container, "field 'll_image_container'", LinearLayout.class);
    // The description string is used only in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.button_logout, "field 'submitBtn' and method 'submit'");
    target.submitBtn = Utils.castView(view, R.id.button_logout, "field 'submitBtn'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.myToolBarLayout = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolBarLayout'", CoverToolBarLayout.class);
    target.mFeedbackTypeRG = Utils.findRequiredViewAsType(source, R.id.feedback_type, "field 'mFeedbackTypeRG'", MultiRowRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.pic1_del, "field 'pic1Del' and method 'delPic1'");
    target.pic1Del = Utils.castView(view, R.id.pic1_del, "field 'pic1Del'", ImageView.class);
    viewPic1Del = view;
    // Each delete icon calls its own method, which clears the matching slot index.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delPic1();
      }
    });
    view = Utils.findRequiredView(source, R.id.pic2_del, "field 'pic2Del' and method 'delPic2'");
    target.pic2Del = Utils.castView(view, R.id.pic2_del, "field 'pic2Del'", ImageView.class);
    viewPic2Del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delPic2();
      }
    });
    view = Utils.findRequiredView(source, R.id.pic3_del, "field 'pic3Del' and method 'delPic3'");
    target.pic3Del = Utils.castView(view, R.id.pic3_del, "field 'pic3Del'", ImageView.class);
    viewPic3Del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delPic3();
      }
    });
    // All three image views call the same clickPic, so any slot tap starts the same pick flow.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'pic1' and method 'clickPic'");
    target.pic1 = Utils.castView(view, R.id.iv_pic1, "field 'pic1'", ImageView.class);
    viewPic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'pic2' and method 'clickPic'");
    target.pic2 = Utils.castView(view, R.id.iv_pic2, "field 'pic2'", ImageView.class);
    viewPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'pic3' and method 'clickPic'");
    target.pic3 = Utils.castView(view, R.id.iv_pic3, "field 'pic3'", ImageView.class);
    viewPic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPic();
      }
    });
  }

  /**
   * May be called only once. The target is cleared before its fields, so a second call fails at
   * the null check.
   */
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Signals a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.et_qq = null;
    target.ll_image_container = null;
    target.submitBtn = null;
    target.myToolBarLayout = null;
    target.mFeedbackTypeRG = null;
    target.pic1Del = null;
    target.pic2Del = null;
    target.pic3Del = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;

    // Removing the listeners stops clicks from reaching the activity once its fields are null.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewPic1Del.setOnClickListener(null);
    viewPic1Del = null;
    viewPic2Del.setOnClickListener(null);
    viewPic2Del = null;
    viewPic3Del.setOnClickListener(null);
    viewPic3Del = null;
    viewPic1.setOnClickListener(null);
    viewPic1 = null;
    viewPic2.setOnClickListener(null);
    viewPic2 = null;
    viewPic3.setOnClickListener(null);
    viewPic3 = null;
  }
}
