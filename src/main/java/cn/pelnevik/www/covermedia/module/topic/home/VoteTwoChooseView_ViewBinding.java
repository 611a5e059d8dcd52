/*
 * Binds the views of VoteTwoChooseView and wires up its two buttons once the layout has been
 * inflated. The constructor looks up each view by id and assigns it to the target's
 * package-private fields, failing if an id is missing or has the wrong type. The two button views
 * are kept so unbind can remove their click listeners; unbind also nulls every field and may be
 * called only once.
 */
package cn.pelnevik.www.covermedia.module.topic.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class VoteTwoChooseView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the bindings as released.
   */
  private VoteTwoChooseView target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View leftButtonView;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View rightButtonView;

  public VoteTwoChooseView_ViewBinding(final VoteTwoChooseView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the view is absent or of
    // another type.
    target.ll_left_option = Utils.findRequiredViewAsType(source, R.id.ll_left_option, "field 'll_left_option'", FrameLayout.class);
    target.ll_right_option = Utils.findRequiredViewAsType(source, R.id.ll_right_option, "field 'll_right_option'", FrameLayout.class);
    target.tv_left_option = Utils.findRequiredViewAsType(source, R.id.tv_left_option, "field 'tv_left_option'", TextView.class);
    target.tv_right_option = Utils.findRequiredViewAsType(source, R.id.tv_right_option, "field 'tv_right_option'", TextView.class);
    target.tv_right_progress = Utils.findRequiredViewAsType(source, R.id.tv_right_progress, "field 'tv_right_progress'", TextView.class);
    target.tv_left_progress = Utils.findRequiredViewAsType(source, R.id.tv_left_progress, "field 'tv_left_progress'", TextView.class);
    // The button is looked up untyped first so the same View gets both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'tv_left_button' and method 'onClickLeft'");
    target.tv_left_button = Utils.castView(view, R.id.tv_left_button, "field 'tv_left_button'", TextView.class);
    leftButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClickLeft.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tv_right_button' and method 'onClickRight'");
    target.tv_right_button = Utils.castView(view, R.id.tv_right_button, "field 'tv_right_button'", TextView.class);
    rightButtonView = view;
    // Same debounced wiring for the right button, calling onClickRight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight();
      }
    });
    target.img_vote_vs = Utils.findRequiredViewAsType(source, R.id.img_vote_vs, "field 'img_vote_vs'", ImageView.class);
    target.image_left_done = Utils.findRequiredViewAsType(source, R.id.image_left_done, "field 'image_left_done'", ImageView.class);
    target.image_right_done = Utils.findRequiredViewAsType(source, R.id.image_right_done, "field 'image_right_done'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoteTwoChooseView target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left_option = null;
    target.ll_right_option = null;
    target.tv_left_option = null;
    target.tv_right_option = null;
    target.tv_right_progress = null;
    target.tv_left_progress = null;
    target.tv_left_button = null;
    target.tv_right_button = null;
    target.img_vote_vs = null;
    target.image_left_done = null;
    target.image_right_done = null;

    // Listeners are removed so the button views no longer hold this binding or the target.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
