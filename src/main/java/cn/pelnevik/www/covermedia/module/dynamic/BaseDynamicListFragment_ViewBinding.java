/*
 * Connects a BaseDynamicListFragment to its layout. It looks up the required list and publish
 * views by id into the fragment's fields and gives the publish view a debouncing click listener
 * that calls onPublishClick. unbind nulls both fields and removes the listener.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class BaseDynamicListFragment_ViewBinding implements Unbinder {
  private BaseDynamicListFragment target;

  private View publishView;

  public BaseDynamicListFragment_ViewBinding(final BaseDynamicListFragment target, View source) {
    this.target = target;

    View view;
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.srv_dynamic_list_srv, "field 'superRecyclerView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_dynamic_list_publish, "field 'publish' and method 'onPublishClick'");
    target.publish = Utils.castView(view, R.id.iv_dynamic_list_publish, "field 'publish'", ImageView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseDynamicListFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.publish = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
