/*
 * Finds the my_toolbar view in the source layout, checks that it is a CoverToolBarLayout and
 * stores it in SubChannelActivity. unbind clears the field and throws if it is called a second
 * time.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class SubChannelActivity_ViewBinding implements Unbinder {
  private SubChannelActivity target;

  public SubChannelActivity_ViewBinding(SubChannelActivity target, View source) {
    this.target = target;

    target.myToolBarLayout = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolBarLayout'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    SubChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolBarLayout = null;
  }
}
