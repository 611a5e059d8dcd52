/*
 * Binds the text view of the "more live" row to MoreHolder.mMoreLiveBtn, and nulls it on unbind.
 * bindMoreCount writes styled text into this field, so the lookup must succeed when the holder is
 * created.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsLiveListAdapter$MoreHolder_ViewBinding implements Unbinder {
  private NewsLiveListAdapter.MoreHolder target;

  public NewsLiveListAdapter$MoreHolder_ViewBinding(NewsLiveListAdapter.MoreHolder target,
      View source) {
    this.target = target;

    target.mMoreLiveBtn = Utils.findRequiredViewAsType(source, R.id.more_live, "field 'mMoreLiveBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsLiveListAdapter.MoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoreLiveBtn = null;
  }
}
