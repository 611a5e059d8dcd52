/*
 * ButterKnife binding for DynamicUserView. The constructor looks up each child by id in source and
 * assigns it to the matching package-private field of target; it fails with an exception when a
 * required view is missing or has another type. unbind clears target first and then nulls every
 * field, so a second unbind throws IllegalStateException. The id list here must match the
 * @BindView annotations on DynamicUserView.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.module.topic.weight.TopicTagView;

import com.aheading.news.langzhong.R;

public class DynamicUserView_ViewBinding implements Unbinder {
  private DynamicUserView target;

  public DynamicUserView_ViewBinding(DynamicUserView target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'avatar'", ImageView.class);
    target.labelIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_label_icon, "field 'labelIcon'", ImageView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_name_layout, "field 'nameLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'name'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.tv_user_summary, "field 'summary'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.weight_user_topic, "field 'topic'", TopicTagView.class);
    target.subscribeStatus = Utils.findRequiredViewAsType(source, R.id.iv_user_subscribe_status, "field 'subscribeStatus'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.tv_user_delete, "field 'delete'", TextView.class);
    target.mIconAlreadyAdopted = Utils.findRequiredViewAsType(source, R.id.icon_already_adopted, "field 'mIconAlreadyAdopted'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicUserView target = this.target;
    // This guard makes unbind one-shot; target is cleared before the fields, so this binding
    // instance cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.labelIcon = null;
    target.nameLayout = null;
    target.name = null;
    target.summary = null;
    target.topic = null;
    target.subscribeStatus = null;
    target.delete = null;
    target.mIconAlreadyAdopted = null;
  }
}
