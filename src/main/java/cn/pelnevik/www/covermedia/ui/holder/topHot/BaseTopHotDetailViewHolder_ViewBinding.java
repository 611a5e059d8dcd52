/*
 * Connects the card's base views to the holder's fields by resource id and clears them again on
 * unbind. Subclass bindings extend it and rely on it for the shared fields.
 */
package cn.pelnevik.www.covermedia.ui.holder.topHot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView;
import cn.pelnevik.www.covermedia.ui.widget.ImageGridView;

import com.aheading.news.langzhong.R;

public class BaseTopHotDetailViewHolder_ViewBinding implements Unbinder {
  private BaseTopHotDetailViewHolder target;

  /**
   * Each lookup is required. A view absent from the layout, or of another type, makes the lookup
   * throw with the field name in its message, so every layout used with this holder must contain
   * all six ids.
   */
  public BaseTopHotDetailViewHolder_ViewBinding(BaseTopHotDetailViewHolder target, View source) {
    this.target = target;

    target.mDynamicUserView = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mDynamicUserView'", DynamicUserView.class);
    target.mLabelContent = Utils.findRequiredViewAsType(source, R.id.label_content, "field 'mLabelContent'", TextView.class);
    target.mLayoutImages = Utils.findRequiredViewAsType(source, R.id.grid_media, "field 'mLayoutImages'", ImageGridView.class);
    target.mIconLocation = Utils.findRequiredViewAsType(source, R.id.icon_location, "field 'mIconLocation'", ImageView.class);
    target.mLabelLocation = Utils.findRequiredViewAsType(source, R.id.label_location, "field 'mLabelLocation'", TextView.class);
    target.mLabelNewsHasDeal = Utils.findRequiredViewAsType(source, R.id.label_news_has_deal, "field 'mLabelNewsHasDeal'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseTopHotDetailViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDynamicUserView = null;
    target.mLabelContent = null;
    target.mLayoutImages = null;
    target.mIconLocation = null;
    target.mLabelLocation = null;
    target.mLabelNewsHasDeal = null;
  }
}
