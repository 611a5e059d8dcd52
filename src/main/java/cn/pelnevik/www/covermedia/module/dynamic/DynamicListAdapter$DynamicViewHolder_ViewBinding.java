/*
 * Attaches the seven views of an item row to DynamicViewHolder's fields by resource id, and
 * detaches them again. The constructor looks up each view, passing a description that names the
 * field. Butterknife uses that description in the IllegalStateException it throws when the view is
 * missing or has the wrong type. unbind clears the target first and then every field, so the
 * holder drops its view references. A second call to unbind finds target null and throws.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicBottomActionView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicExtraView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicItemSpanView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView;

import com.aheading.news.langzhong.R;

public class DynamicListAdapter$DynamicViewHolder_ViewBinding implements Unbinder {
    private DynamicListAdapter.DynamicViewHolder target;

    public DynamicListAdapter$DynamicViewHolder_ViewBinding(DynamicListAdapter.DynamicViewHolder dynamicViewHolder, View view) {
        this.target = dynamicViewHolder;
        // findRequiredView throws as soon as the id is missing from the inflated layout, so a
        // layout change that drops any of these ids fails when the row is created, not later.
        dynamicViewHolder.effectView = Utils.findRequiredView(view, R.id.view_dynamic_effect, "field 'effectView'");
        // The AsType variant also casts the found view to the given class and throws if the layout
        // declares a different type.
        dynamicViewHolder.user = Utils.findRequiredViewAsType(view, R.id.weight_dynamic_user, "field 'user'", DynamicUserView.class);
        dynamicViewHolder.content = Utils.findRequiredViewAsType(view, R.id.weight_dynamic_content, "field 'content'", DynamicItemSpanView.class);
        dynamicViewHolder.extra = Utils.findRequiredViewAsType(view, R.id.weight_dynamic_extra, "field 'extra'", DynamicExtraView.class);
        dynamicViewHolder.location = Utils.findRequiredViewAsType(view, R.id.tv_dynamic_location, "field 'location'", TextView.class);
        dynamicViewHolder.topic = Utils.findRequiredViewAsType(view, R.id.tv_dynamic_topic, "field 'topic'", TextView.class);
        dynamicViewHolder.action = Utils.findRequiredViewAsType(view, R.id.weight_dynamic_action, "field 'action'", DynamicBottomActionView.class);
    }

    @Override
    public void unbind() {
        DynamicListAdapter.DynamicViewHolder dynamicViewHolder = this.target;
        if (dynamicViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so a repeated unbind reaches the check above instead
        // of silently clearing twice.
        this.target = null;
        dynamicViewHolder.effectView = null;
        dynamicViewHolder.user = null;
        dynamicViewHolder.content = null;
        dynamicViewHolder.extra = null;
        dynamicViewHolder.location = null;
        dynamicViewHolder.topic = null;
        dynamicViewHolder.action = null;
    }
}
