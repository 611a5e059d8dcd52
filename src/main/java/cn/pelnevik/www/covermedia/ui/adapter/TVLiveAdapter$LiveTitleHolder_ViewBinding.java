/*
 * Binds the title icon and title text of TVLiveAdapter.LiveTitleHolder from the source view,
 * throwing if a view is missing or of another type. unbind nulls both fields, and because it
 * clears the target first, a second call throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TVLiveAdapter$LiveTitleHolder_ViewBinding implements Unbinder {
  private TVLiveAdapter.LiveTitleHolder target;

  public TVLiveAdapter$LiveTitleHolder_ViewBinding(TVLiveAdapter.LiveTitleHolder target,
      View source) {
    this.target = target;

    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TVLiveAdapter.LiveTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIcon = null;
    target.title = null;
  }
}
