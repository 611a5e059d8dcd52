/*
 * Fills the three @BindView fields of NewsRecommendAdapter.SearchHolder from an item_search row
 * and clears them in unbind. SearchHolder's constructor reads boxSearch right after its super
 * call, so this binding has to have run by then.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsRecommendAdapter$SearchHolder_ViewBinding implements Unbinder {
  private NewsRecommendAdapter.SearchHolder target;

  public NewsRecommendAdapter$SearchHolder_ViewBinding(NewsRecommendAdapter.SearchHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view's type differs from
    // the field's type.
    target.boxSearch = Utils.findRequiredViewAsType(source, R.id.box_search, "field 'boxSearch'", RelativeLayout.class);
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.search_bg, "field 'searchBg'", LinearLayout.class);
    target.textViewSearch = Utils.findRequiredViewAsType(source, R.id.textView_search, "field 'textViewSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsRecommendAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind fail with IllegalStateException
    // rather than repeat.
    this.target = null;

    target.boxSearch = null;
    target.searchBg = null;
    target.textViewSearch = null;
  }
}
