/*
 * Butter Knife binding for NewSearchActivity. Its constructor assigns the activity's list, input,
 * empty-state, title, search-bar, back, history and tab views from the source view. It also routes
 * btn_search clicks to search() and iv_clear clicks to clear(), and unbind undoes all of this
 * once.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

public class NewSearchActivity_ViewBinding implements Unbinder {
  private NewSearchActivity target;

  private View searchButtonView;

  private View clearButtonView;

  public NewSearchActivity_ViewBinding(final NewSearchActivity target, View source) {
    // Every lookup below is required, so a layout missing any of these ids fails at bind time with
    // a message naming the field or method.
    this.target = target;

    View view;
    target.news_list = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'news_list'", SuperRecyclerView.class);
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", AutoCompleteTextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", ViewGroup.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_textview, "field 'mEmptyTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", ViewGroup.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'search'");
    // The search and clear buttons have no field in the activity, so their views are kept here for
    // unbind to detach.
    searchButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling search() on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'clear'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
  }

  @Override
  public void unbind() {
    NewSearchActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_list = null;
    target.et_keywords = null;
    target.mEmptyLayout = null;
    target.mEmptyTextView = null;
    target.mTitleTextView = null;
    target.mSearchBar = null;
    target.btn_back = null;
    target.historyRecyclerView = null;
    target.tabLayout = null;

    // Both click listeners are detached so the buttons no longer call into the activity after
    // unbinding.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
