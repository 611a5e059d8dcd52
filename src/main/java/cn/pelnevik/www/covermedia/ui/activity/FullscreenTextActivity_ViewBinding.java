package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import com.aheading.news.langzhong.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.RobotEmotionTextView;

public class FullscreenTextActivity_ViewBinding implements Unbinder {
  private FullscreenTextActivity target;

  public FullscreenTextActivity_ViewBinding(FullscreenTextActivity target, View source) {
    this.target = target;

    // The text view id comes from the app R to match the field's annotation. The root id comes
    // from the app's R.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", RobotEmotionTextView.class);
    target.mRoot = Utils.findRequiredView(source, com.aheading.news.langzhong.R.id.rootView, "field 'mRoot'");
  }

  @Override
  public void unbind() {
    FullscreenTextActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mRoot = null;
  }
}
