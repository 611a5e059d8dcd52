/*
 * Assigns HaotiCategoryFragment's two view fields by id from the source view, and clears them on
 * unbind. findRequiredViewAsType casts each view and names the field in its error when the view is
 * absent.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class HaotiCategoryFragment_ViewBinding implements Unbinder {
  private HaotiCategoryFragment target;

  public HaotiCategoryFragment_ViewBinding(HaotiCategoryFragment target, View source) {
    this.target = target;

    target.kindList = Utils.findRequiredViewAsType(source, R.id.rv_haoti_kind, "field 'kindList'", RecyclerView.class);
    target.accountSuperRecyclerView = Utils.findRequiredViewAsType(source, R.id.srv_haoti_account, "field 'accountSuperRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    HaotiCategoryFragment target = this.target;
    // A second unbind throws because target is nulled by the first. The fields are then nulled so
    // the fragment keeps no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kindList = null;
    target.accountSuperRecyclerView = null;
  }
}
