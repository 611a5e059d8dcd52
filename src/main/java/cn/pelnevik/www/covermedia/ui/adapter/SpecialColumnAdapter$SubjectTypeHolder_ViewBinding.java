package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aheading.news.langzhong.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * R here is the app's R, so title resolves from it. title_layout and tv_more use the
 * app's fully qualified R. Each must match the holder's annotations.
 */
public class SpecialColumnAdapter$SubjectTypeHolder_ViewBinding implements Unbinder {
  private SpecialColumnAdapter$SubjectTypeHolder target;

  public SpecialColumnAdapter$SubjectTypeHolder_ViewBinding(SpecialColumnAdapter$SubjectTypeHolder target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.title_layout, "field 'mTitleContainer'", ViewGroup.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.tv_more, "field 'mMoreTv'", TextView.class);
  }

  /**
   * Nulls all three fields. Calling it again throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SpecialColumnAdapter$SubjectTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mTitleContainer = null;
    target.mMoreTv = null;
  }
}
