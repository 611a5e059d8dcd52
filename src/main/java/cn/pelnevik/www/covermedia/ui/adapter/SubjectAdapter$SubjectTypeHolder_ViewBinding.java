/*
 * Looks up the title text, its container and the more label in a SubjectTypeHolder's item view,
 * and releases all three on unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aheading.news.langzhong.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubjectAdapter$SubjectTypeHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.SubjectTypeHolder target;

  public SubjectAdapter$SubjectTypeHolder_ViewBinding(SubjectAdapter.SubjectTypeHolder target,
      View source) {
    this.target = target;

    // The title id comes from the imported app R, as in the holder's annotation. The other
    // two ids come from the app's R.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    // Each lookup throws if the layout lacks the id, and the quoted field name appears in the
    // message.
    target.mTitleContainer = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.title_layout, "field 'mTitleContainer'", ViewGroup.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.tv_more, "field 'mMoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectAdapter.SubjectTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of touching a released
    // holder.
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mTitleTextView = null;
    target.mTitleContainer = null;
    target.mMoreTv = null;
  }
}
