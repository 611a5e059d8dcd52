/*
 * Connects MoreTopicActivity's toolbar field to the my_toolbar view and nulls it in unbind(). The
 * lookup fails at bind time if the view is missing or is not a CoverToolBarLayout, and a second
 * unbind() throws.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class MoreTopicActivity_ViewBinding implements Unbinder {
  private MoreTopicActivity target;

  public MoreTopicActivity_ViewBinding(MoreTopicActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mToolbar'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    MoreTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
