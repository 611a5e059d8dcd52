/*
 * Fills the FlowLayout field of an AllTypeHolder from its inflated item view and clears it again
 * on unbind, which may run only once per binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.FlowLayout;

import com.aheading.news.langzhong.R;

public class SubjectAdapter$AllTypeHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.AllTypeHolder target;

  public SubjectAdapter$AllTypeHolder_ViewBinding(SubjectAdapter.AllTypeHolder target,
      View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'mListView'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    SubjectAdapter.AllTypeHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
