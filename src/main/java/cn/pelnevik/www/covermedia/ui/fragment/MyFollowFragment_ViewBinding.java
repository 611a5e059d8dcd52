/*
 * Binds the four shared follow-page view fields, and nulls them on unbind. Each lookup throws if
 * its id is missing from the layout. Subclass bindings call this constructor first, then add click
 * listeners on the same layout_more_topic view bound here as mAddMoreLayout.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class MyFollowFragment_ViewBinding implements Unbinder {
  private MyFollowFragment target;

  public MyFollowFragment_ViewBinding(MyFollowFragment target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", LinearLayout.class);
    target.mAddMoreTips = Utils.findRequiredViewAsType(source, R.id.img_more_topic, "field 'mAddMoreTips'", ImageView.class);
    target.mAddMoreLayout = Utils.findRequiredViewAsType(source, R.id.layout_more_topic, "field 'mAddMoreLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowFragment target = this.target;
    // This check runs after a subclass binding has already cleared its own state. A second unbind
    // through a subclass throws in the subclass before reaching this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.mLayoutBg = null;
    target.mAddMoreTips = null;
    target.mAddMoreLayout = null;
  }
}
