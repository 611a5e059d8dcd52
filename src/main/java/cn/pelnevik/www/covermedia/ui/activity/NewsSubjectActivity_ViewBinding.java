/*
 * Connects a NewsSubjectActivity to its layout: the constructor looks up the recycler view and
 * toolbar in the given source view, stores them in the activity's fields, and wires the back image
 * so a click calls the activity's back(). unbind() reverses this, nulling those fields and
 * detaching the listener; the target and the back view are kept between the two calls so unbind
 * can reach them.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class NewsSubjectActivity_ViewBinding implements Unbinder {
  private NewsSubjectActivity target;

  private View backView;

  public NewsSubjectActivity_ViewBinding(final NewsSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.mySuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'mySuperRecyclerView'", SuperRecyclerView.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mToolBarLayout'", CoverToolBarLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NewsSubjectActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySuperRecyclerView = null;
    target.mToolBarLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
