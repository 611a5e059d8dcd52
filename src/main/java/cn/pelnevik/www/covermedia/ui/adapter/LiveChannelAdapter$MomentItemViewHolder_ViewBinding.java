/*
 * Resolves the four views of LiveChannelAdapter$MomentItemViewHolder from a source view in the
 * constructor and releases them in unbind. Both LinearLayout fields are looked up with a type
 * check, so ll_live_root and ll_live_content_layout must both be LinearLayouts in the layout.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$MomentItemViewHolder_ViewBinding implements Unbinder {
   private LiveChannelAdapter$MomentItemViewHolder target;

   public LiveChannelAdapter$MomentItemViewHolder_ViewBinding(LiveChannelAdapter$MomentItemViewHolder target, View source) {
      this.target = target;
      target.root = Utils.findRequiredViewAsType(source, R.id.ll_live_root, "field 'root'", LinearLayout.class);
      target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_content_layout, "field 'contentLayout'", LinearLayout.class);
      target.cover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'cover'", ImageView.class);
      target.title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'title'", TextView.class);
   }

   @Override
   public void unbind() {
      LiveChannelAdapter$MomentItemViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the target first makes any later unbind call throw IllegalStateException.
         this.target = null;
         target.root = null;
         target.contentLayout = null;
         target.cover = null;
         target.title = null;
      }
   }
}
