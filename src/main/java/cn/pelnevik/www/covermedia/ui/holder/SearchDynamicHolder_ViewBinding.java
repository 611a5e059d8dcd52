/*
 * Wires SearchDynamicHolder's view fields from the row view and attaches debouncing click
 * listeners. Taps on root, headRoot, divider and click_more call onViewClicked with the tapped
 * view, while taps on user and extra call goDetail. Each view that gets a listener is also kept in
 * a field here, because unbind must detach each listener; click_more has no field on the holder
 * and is held only here. unbind nulls the holder's fields, removes the six listeners, and throws
 * IllegalStateException if it is called a second time.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicExtraView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicItemSpanView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView;

import com.aheading.news.langzhong.R;

public class SearchDynamicHolder_ViewBinding implements Unbinder {
  private SearchDynamicHolder target;

  /**
   * These six view fields exist only so that unbind can remove the listeners attached in the
   * constructor.
   */
  private View viewRoot;

  private View viewHeadRoot;

  private View viewDivider;

  private View viewExtra;

  private View viewUser;

  private View viewClickMore;

  public SearchDynamicHolder_ViewBinding(final SearchDynamicHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView checks the type before the
    // holder field is set.
    view = Utils.findRequiredView(source, R.id.ll_search_dynamic_root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.ll_search_dynamic_root, "field 'root'", LinearLayout.class);
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_root, "field 'headRoot' and method 'onViewClicked'");
    target.headRoot = Utils.castView(view, R.id.head_root, "field 'headRoot'", RelativeLayout.class);
    viewHeadRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_search_dynamic_user, "field 'user' and method 'goDetail'");
    target.user = Utils.castView(view, R.id.weight_search_dynamic_user, "field 'user'", DynamicUserView.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDetail();
      }
    });
    // content, locationView, topic and topicLayout are bound here without a listener. Taps on
    // content and topicLayout are handled through listeners that the holder sets in bindDynamic.
    target.content = Utils.findRequiredViewAsType(source, R.id.weight_search_dynamic_content, "field 'content'", DynamicItemSpanView.class);
    view = Utils.findRequiredView(source, R.id.weight_search_dynamic_extra, "field 'extra' and method 'goDetail'");
    target.extra = Utils.castView(view, R.id.weight_search_dynamic_extra, "field 'extra'", DynamicExtraView.class);
    viewExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDetail();
      }
    });
    target.locationView = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_location, "field 'locationView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.divider, "field 'divider' and method 'onViewClicked'");
    // divider is a plain View, so it needs no cast; bindDynamic later removes the listener set
    // here.
    target.divider = view;
    viewDivider = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_topic, "field 'topic'", TextView.class);
    target.topicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_topic_layout, "field 'topicLayout'", LinearLayout.class);
    // Found only so the listener can be attached; onViewClicked has no case for this id, so the
    // tap has no effect.
    view = Utils.findRequiredView(source, R.id.click_more, "method 'onViewClicked'");
    viewClickMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDynamicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.headRoot = null;
    target.user = null;
    target.content = null;
    target.extra = null;
    target.locationView = null;
    target.divider = null;
    target.topic = null;
    target.topicLayout = null;

    // Detaching the listeners lets the views drop their references to the holder. Setting null on
    // the divider does no harm even after bindDynamic has already done so.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewHeadRoot.setOnClickListener(null);
    viewHeadRoot = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewExtra.setOnClickListener(null);
    viewExtra = null;
    viewDivider.setOnClickListener(null);
    viewDivider = null;
    viewClickMore.setOnClickListener(null);
    viewClickMore = null;
  }
}
