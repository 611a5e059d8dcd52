/*
 * ButterKnife binding for WanXiangAdapter$RefreshHolder. It looks up the item_bg, view_effect and
 * textView_content children of the source view, stores them in the holder, and nulls them again in
 * unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class WanXiangAdapter$RefreshHolder_ViewBinding implements Unbinder {
  private WanXiangAdapter$RefreshHolder target;

  public WanXiangAdapter$RefreshHolder_ViewBinding(WanXiangAdapter$RefreshHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails if the layout lacks the id, and names the quoted field in the
    // message.
    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    WanXiangAdapter$RefreshHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.viewEffect = null;
    target.textViewContent = null;
  }
}
