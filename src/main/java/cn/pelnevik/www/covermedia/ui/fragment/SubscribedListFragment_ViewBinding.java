/*
 * Binds the views of SubscribedListFragment's layout to the fragment's fields and routes clicks on
 * five views to fragment methods through ButterKnife's DebouncingOnClickListener, which drops
 * clicks that come in quick succession. The constructor does all lookups and listener wiring at
 * once, and unbind() reverses it by nulling the fragment's fields and detaching each listener.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.TitleInListView;

import com.aheading.news.langzhong.R;

public class SubscribedListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are already cleared, and a second
   * unbind() then throws.
   */
  private SubscribedListFragment target;

  /**
   * This view and the four below are held only so that unbind() can remove their click listeners.
   */
  private View completeBtnView;

  private View allTopicBtnView;

  private View allCoverBtnView;

  private View allEventBtnView;

  private View moreTopicView;

  /**
   * Each required lookup fails with an exception if the id is missing from source. The quoted text
   * names the field or method and is used in that error.
   */
  public SubscribedListFragment_ViewBinding(final SubscribedListFragment target, View source) {
    this.target = target;

    View view;
    target.mAllTopicList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mAllTopicList'", SuperRecyclerView.class);
    target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'mTopContainer'", ViewGroup.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mTitleContainer'", ViewGroup.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleInListView.class);
    // The complete button is both a bound field and a click target, so it is found once and then
    // cast to ViewGroup for the field.
    view = Utils.findRequiredView(source, R.id.buttonComplete, "field 'mCompleteBtn' and method 'complete'");
    target.mCompleteBtn = Utils.castView(view, R.id.buttonComplete, "field 'mCompleteBtn'", ViewGroup.class);
    completeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
    target.mDividerOfTopic = Utils.findRequiredView(source, R.id.divier_of_topic, "field 'mDividerOfTopic'");
    target.mDividerOfEvent = Utils.findRequiredView(source, R.id.divier_of_event, "field 'mDividerOfEvent'");
    target.mRedPointOfTopic = Utils.findRequiredView(source, R.id.red_point_of_topic, "field 'mRedPointOfTopic'");
    target.mRedPointOfEvent = Utils.findRequiredView(source, R.id.red_point_of_event, "field 'mRedPointOfEvent'");
    // This view and the three after it only route clicks and have no matching field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.all_topic_btn, "method 'clickAllTopic'");
    allTopicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAllTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_cover_btn, "method 'clickAllCover'");
    allCoverBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAllCover();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_event_btn, "method 'clickAllEvents'");
    allEventBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAllEvents();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more_topic, "method 'onViewClicked'");
    moreTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the bindings in two passes. It nulls the fragment's view fields, then detaches and
   * drops every stored click view so later clicks no longer reach the fragment.
   */
  @Override
  public void unbind() {
    SubscribedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllTopicList = null;
    target.mTopContainer = null;
    target.mTitleContainer = null;
    target.mTitleView = null;
    target.mCompleteBtn = null;
    target.mDividerOfTopic = null;
    target.mDividerOfEvent = null;
    target.mRedPointOfTopic = null;
    target.mRedPointOfEvent = null;

    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
    allTopicBtnView.setOnClickListener(null);
    allTopicBtnView = null;
    allCoverBtnView.setOnClickListener(null);
    allCoverBtnView = null;
    allEventBtnView.setOnClickListener(null);
    allEventBtnView = null;
    moreTopicView.setOnClickListener(null);
    moreTopicView = null;
  }
}
