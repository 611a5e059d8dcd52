/*
 * Connects an EventActivity to the views found under a source view. The constructor looks up each
 * required view by id, stores it in the activity's fields and attaches debounced click handlers
 * that call back into the activity. unbind reverses all of this and may run only once.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.eventlist.AsyncExpandableListView;

import com.aheading.news.langzhong.R;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  /**
   * Kept so unbind can detach the click listener; the same view is also stored in the activity as
   * mTipsBtn.
   */
  private View viewKnowledgeFloatBtn;

  private View viewCommentFloatBtn;

  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    target.mAsyncExpandableListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mAsyncExpandableListView'", AsyncExpandableListView.class);
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.knowledge_float_btn, "field 'mTipsBtn' and method 'clickTipsBtn'");
    target.mTipsBtn = view;
    viewKnowledgeFloatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTipsBtn();
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    // The comment button is held only in this binding, not in an activity field, so this reference
    // is the only handle for removing its listener.
    view = Utils.findRequiredView(source, R.id.comment_float_btn, "method 'clickCommentBtn'");
    viewCommentFloatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommentBtn();
      }
    });
  }

  @Override
  public void unbind() {
    EventActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAsyncExpandableListView = null;
    target.mBannerImage = null;
    target.mTipsBtn = null;
    target.mRoot = null;

    // Clearing the listeners drops the anonymous handlers, which capture the activity.
    viewKnowledgeFloatBtn.setOnClickListener(null);
    viewKnowledgeFloatBtn = null;
    viewCommentFloatBtn.setOnClickListener(null);
    viewCommentFloatBtn = null;
  }
}
