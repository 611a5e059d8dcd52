package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aheading.news.langzhong.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubscribeViewHolder_ViewBinding implements Unbinder {
  private SubscribeViewHolder target;

  public SubscribeViewHolder_ViewBinding(SubscribeViewHolder target, View source) {
    this.target = target;

    // icon and title resolve through the app's R, as do desc and tv_sub, through the
    // app's R. Each id must match the holder's @BindView and exist in the layout, or the lookup
    // throws.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.desc, "field 'mDesc'", TextView.class);
    target.mSub = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.tv_sub, "field 'mSub'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mSub = null;
  }
}
