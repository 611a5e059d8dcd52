/*
 * Fills the seven view fields of a HaotiHomeAdapter.HeaderViewHolder from an inflated header row,
 * and clears them again later. The constructor finds each view by id under source through
 * ButterKnife's Utils, which throws if a view is absent or has the wrong class, so the layout must
 * hold all seven ids. unbind may run only once per binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiHomeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HaotiHomeAdapter.HeaderViewHolder target;

  public HaotiHomeAdapter$HeaderViewHolder_ViewBinding(HaotiHomeAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.rl_haoti_root, "field 'root'", ConstraintLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.iv_haoti_bg, "field 'bg'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.iv_haoti_status, "field 'status'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_haoti_avatar, "field 'avatar'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_haoti_description, "field 'description'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_haoti_count, "field 'count'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_haoti_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying and then nulling the target first means a second unbind finds null and throws,
    // instead of clearing the fields twice.
    HaotiHomeAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.bg = null;
    target.status = null;
    target.avatar = null;
    target.description = null;
    target.count = null;
    target.name = null;
  }
}
