/*
 * Looks up the toolbar, recycler view, edit-feedback text and its frame in the source view and
 * stores them in FeedBackMsgActivity's fields; unbind clears them. Every lookup is required, so a
 * missing id or a view of the wrong type makes the constructor throw instead of leaving a null
 * field.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class FeedBackMsgActivity_ViewBinding implements Unbinder {
  private FeedBackMsgActivity target;

  public FeedBackMsgActivity_ViewBinding(FeedBackMsgActivity target, View source) {
    this.target = target;

    // The quoted field name is the description used in the error raised when this view is missing
    // or of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CoverToolBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btn_feedback = Utils.findRequiredViewAsType(source, R.id.btn_edit_feedback, "field 'btn_feedback'", TextView.class);
    target.btn_feedback_layout = Utils.findRequiredViewAsType(source, R.id.btn_edit_feedback_layout, "field 'btn_feedback_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackMsgActivity target = this.target;
    // This guard makes unbind single-use: target is nulled right after it, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.btn_feedback = null;
    target.btn_feedback_layout = null;
  }
}
