/*
 * Binds EventListActivity's list and toolbar fields to required views under the source view. No
 * click handlers are attached, so unbind only has to null the two fields.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class EventListActivity_ViewBinding implements Unbinder {
  private EventListActivity target;

  public EventListActivity_ViewBinding(EventListActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.event_news_list, "field 'mListView'", SuperRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.myToolBar, "field 'mToolbar'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    EventListActivity target = this.target;
    // The first unbind clears target, so any later call throws here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mToolbar = null;
  }
}
