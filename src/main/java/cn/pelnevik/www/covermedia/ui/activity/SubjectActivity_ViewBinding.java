/*
 * Looks up the recycler view and title bar of a SubjectActivity in the given view and assigns them
 * to its fields, after the parent binding has bound its own fields. It clears them again on
 * unbind.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class SubjectActivity_ViewBinding extends NewsSubjectActivity_ViewBinding {

  private SubjectActivity target;

  public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mToolBarLayout'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind finds target already null and throws. The subclass fields are cleared before
    // super.unbind() so the parent binding runs its own clearing last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolBarLayout = null;

    super.unbind();
  }
}
