/*
 * Finds the three views of NewsRecommendAdapter.RefreshHolder by id in the source view and assigns
 * them to its fields; unbind nulls them again. Each lookup throws if its id is missing, and for
 * textViewContent also if the view is not a TextView. A second unbind throws because target is
 * cleared first.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsRecommendAdapter$RefreshHolder_ViewBinding implements Unbinder {
  private NewsRecommendAdapter.RefreshHolder target;

  public NewsRecommendAdapter$RefreshHolder_ViewBinding(NewsRecommendAdapter.RefreshHolder target,
      View source) {
    this.target = target;

    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsRecommendAdapter.RefreshHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.viewEffect = null;
    target.textViewContent = null;
  }
}
