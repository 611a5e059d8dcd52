/*
 * Looks up the five views of LiveChannelAdapter$LivingItemViewHolder in a source view and assigns
 * them to the holder's fields. It keeps the holder so that unbind can null those fields again.
 * Binding is single-use: after unbind the stored target is null, and any further unbind throws.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$LivingItemViewHolder_ViewBinding implements Unbinder {
   private LiveChannelAdapter$LivingItemViewHolder target;

   public LiveChannelAdapter$LivingItemViewHolder_ViewBinding(LiveChannelAdapter$LivingItemViewHolder target, View source) {
      this.target = target;
      // Each lookup throws IllegalStateException, with the quoted field name in the message, if
      // the id is missing or the view has the wrong type.
      target.root = Utils.findRequiredViewAsType(source, R.id.ll_live_root, "field 'root'", LinearLayout.class);
      target.cover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'cover'", ImageView.class);
      target.title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'title'", TextView.class);
      target.tag = Utils.findRequiredViewAsType(source, R.id.iv_live_tag, "field 'tag'", ImageView.class);
      target.count = Utils.findRequiredViewAsType(source, R.id.tv_live_count, "field 'count'", TextView.class);
   }

   @Override
   public void unbind() {
      LiveChannelAdapter$LivingItemViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.root = null;
         target.cover = null;
         target.title = null;
         target.tag = null;
         target.count = null;
      }
   }
}
