/*
 * Binds TextBroadcastFragment's tab layout, pager and thumb view on top of the views bound by
 * WebSocketDetailFragment_ViewBinding, and clears them again on unbind.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.view.ThumbFlyView;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;

import com.aheading.news.langzhong.R;

public class TextBroadcastFragment_ViewBinding extends WebSocketDetailFragment_ViewBinding {
  private TextBroadcastFragment target;

  public TextBroadcastFragment_ViewBinding(TextBroadcastFragment target, View source) {
    // The parent binding runs first, so inherited fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mThumbFlyView = Utils.findRequiredViewAsType(source, R.id.thumb_fly, "field 'mThumbFlyView'", ThumbFlyView.class);
  }

  /**
   * Nulls this class's fields and then calls super.unbind. A second call throws at the guard here,
   * before the parent is reached.
   */
  @Override
  public void unbind() {
    TextBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mThumbFlyView = null;

    super.unbind();
  }
}
