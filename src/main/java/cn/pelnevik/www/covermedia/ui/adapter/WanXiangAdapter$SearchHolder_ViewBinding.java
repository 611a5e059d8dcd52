/*
 * ButterKnife binding for WanXiangAdapter$SearchHolder. The constructor finds box_search,
 * search_bg and textView_search in the source view and casts each to its field's type, and unbind
 * nulls all three fields.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class WanXiangAdapter$SearchHolder_ViewBinding implements Unbinder {
  private WanXiangAdapter$SearchHolder target;

  public WanXiangAdapter$SearchHolder_ViewBinding(WanXiangAdapter$SearchHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not of the requested class,
    // and names the field in the message.
    target.boxSearch = Utils.findRequiredViewAsType(source, R.id.box_search, "field 'boxSearch'", RelativeLayout.class);
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.search_bg, "field 'searchBg'", LinearLayout.class);
    target.textViewSearch = Utils.findRequiredViewAsType(source, R.id.textView_search, "field 'textViewSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    WanXiangAdapter$SearchHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxSearch = null;
    target.searchBg = null;
    target.textViewSearch = null;
  }
}
