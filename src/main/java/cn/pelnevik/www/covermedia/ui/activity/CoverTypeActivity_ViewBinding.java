/*
 * Binds the three views that CoverTypeActivity marks with @BindView. The constructor looks up each
 * one by id in the source view and casts it to the field's declared type. unbind clears those
 * fields and the activity reference, so a second unbind throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class CoverTypeActivity_ViewBinding implements Unbinder {
  private CoverTypeActivity activity;

  public CoverTypeActivity_ViewBinding(CoverTypeActivity activity, View source) {
    this.activity = activity;
    activity.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mToolBarLayout'", CoverToolBarLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
    activity.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyMessageView.class);
  }

  @Override
  public void unbind() {
    CoverTypeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mToolBarLayout = null;
    activity.mRecyclerView = null;
    activity.mEmptyView = null;
  }
}
