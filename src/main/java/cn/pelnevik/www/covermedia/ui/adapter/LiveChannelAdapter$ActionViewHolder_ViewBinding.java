/*
 * Fills the four view fields of LiveChannelAdapter$ActionViewHolder from an inflated view and
 * clears them again in unbind. The constructor does the binding, and unbind may run only once; a
 * second call throws because the stored target is already null.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$ActionViewHolder_ViewBinding implements Unbinder {
   private LiveChannelAdapter$ActionViewHolder target;

   public LiveChannelAdapter$ActionViewHolder_ViewBinding(LiveChannelAdapter$ActionViewHolder target, View source) {
      this.target = target;
      // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
      // absent or the view has another type, so a layout missing any of these ids fails at bind
      // time.
      target.title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'title'", TextView.class);
      target.actionLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_action_layout, "field 'actionLayout'", LinearLayout.class);
      target.sync = Utils.findRequiredViewAsType(source, R.id.iv_live_sync, "field 'sync'", ImageView.class);
      target.review = Utils.findRequiredViewAsType(source, R.id.iv_live_review, "field 'review'", ImageView.class);
   }

   @Override
   public void unbind() {
      LiveChannelAdapter$ActionViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.title = null;
         target.actionLayout = null;
         target.sync = null;
         target.review = null;
      }
   }
}
