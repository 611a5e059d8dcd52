/*
 * Binds the four views of TimeLineAdapter$ViewHolder. The timeline view is taken as a plain View,
 * while time, title and content must be TextViews. unbind clears its own target and then nulls all
 * four fields, so a second call throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TimeLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeLineAdapter$ViewHolder target;

  public TimeLineAdapter$ViewHolder_ViewBinding(TimeLineAdapter$ViewHolder target, View source) {
    this.target = target;

    target.mTimeline = Utils.findRequiredView(source, R.id.timeline, "field 'mTimeline'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeLineAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeline = null;
    target.mTime = null;
    target.mTitle = null;
    target.mContent = null;
  }
}
