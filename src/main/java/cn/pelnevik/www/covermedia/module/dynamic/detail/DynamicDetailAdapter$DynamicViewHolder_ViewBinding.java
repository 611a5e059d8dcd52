/*
 * Connects the header row that shows the dynamic itself to its views. The constructor looks up the
 * effect view and the user, content, extra, location, topic and action widgets by id and stores
 * them on the holder; unbind clears them again. Every lookup is required, so a layout missing any
 * of these ids makes construction throw. unbind throws if called a second time, because it clears
 * its target first.
 */
package cn.pelnevik.www.covermedia.module.dynamic.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicBottomActionView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicExtraView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicItemSpanView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView;

import com.aheading.news.langzhong.R;

public class DynamicDetailAdapter$DynamicViewHolder_ViewBinding implements Unbinder {
  private DynamicDetailAdapter.DynamicViewHolder target;

  public DynamicDetailAdapter$DynamicViewHolder_ViewBinding(DynamicDetailAdapter.DynamicViewHolder target,
                                                            View source) {
    this.target = target;

    target.effectView = Utils.findRequiredView(source, R.id.view_dynamic_detail_effect, "field 'effectView'");
    // Typed lookups also cast the found view, so construction fails here if the layout holds a
    // view of a different class than the field.
    target.user = Utils.findRequiredViewAsType(source, R.id.weight_dynamic_detail_user, "field 'user'", DynamicUserView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.weight_dynamic_detail_content, "field 'content'", DynamicItemSpanView.class);
    target.extra = Utils.findRequiredViewAsType(source, R.id.weight_dynamic_detail_extra, "field 'extra'", DynamicExtraView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_location, "field 'location'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_topic, "field 'topic'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.weight_dynamic_detail_action, "field 'action'", DynamicBottomActionView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailAdapter.DynamicViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so any repeat call is rejected above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.effectView = null;
    target.user = null;
    target.content = null;
    target.extra = null;
    target.location = null;
    target.topic = null;
    target.action = null;
  }
}
