/*
 * Connects the topic list fragment's annotated view fields and its two click handlers to the
 * inflated layout, and undoes this in unbind. The constructor looks up each view by id, assigns it
 * to the fragment's field and attaches debouncing click listeners that call clickMore and
 * clickEmptyViewBtn. unbind nulls the fields, which the fragment null-checks before use, and
 * detaches the listeners; it can run only once.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class TopicListFragment_ViewBinding implements Unbinder {
  private TopicListFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View moreLayoutView;

  private View emptyViewBtnView;

  /**
   * Every lookup is required, so a missing id or a wrong view type fails here with the quoted
   * field description; the layout must keep all six ids.
   */
  public TopicListFragment_ViewBinding(final TopicListFragment target, View source) {
    this.target = target;

    target.mAllTopicList = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'mAllTopicList'", SuperRecyclerView.class);
    target.mMoreTextView = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMoreTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'mMoreContainer' and method 'clickMore'");
    target.mMoreContainer = Utils.castView(view, R.id.more_layout, "field 'mMoreContainer'", ViewGroup.class);
    moreLayoutView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMore();
      }
    });
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyContainer'", ViewGroup.class);
    target.mEmptyMessageView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyMessageView'", EmptyMessageView.class);
    view = Utils.findRequiredView(source, R.id.empty_view_btn, "field 'mEmptyViewBtn' and method 'clickEmptyViewBtn'");
    target.mEmptyViewBtn = Utils.castView(view, R.id.empty_view_btn, "field 'mEmptyViewBtn'", TextView.class);
    emptyViewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEmptyViewBtn();
      }
    });
  }

  @Override
  public void unbind() {
    TopicListFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllTopicList = null;
    target.mMoreTextView = null;
    target.mMoreContainer = null;
    target.mEmptyContainer = null;
    target.mEmptyMessageView = null;
    target.mEmptyViewBtn = null;

    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    emptyViewBtnView.setOnClickListener(null);
    emptyViewBtnView = null;
  }
}
