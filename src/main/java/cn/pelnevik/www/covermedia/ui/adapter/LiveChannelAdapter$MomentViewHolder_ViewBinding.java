/*
 * Fills the four fields of LiveChannelAdapter$MomentViewHolder from a source view and nulls them
 * again in unbind, which throws if called after the bindings were cleared.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$MomentViewHolder_ViewBinding implements Unbinder {
   private LiveChannelAdapter$MomentViewHolder target;

   public LiveChannelAdapter$MomentViewHolder_ViewBinding(LiveChannelAdapter$MomentViewHolder target, View source) {
      this.target = target;
      target.title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'title'", TextView.class);
      target.more = Utils.findRequiredViewAsType(source, R.id.tv_live_more, "field 'more'", TextView.class);
      target.list = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'list'", RecyclerView.class);
      // Uses findRequiredView without a type check because the divider field is a plain View; it
      // still throws if the id is absent.
      target.divide = Utils.findRequiredView(source, R.id.view_live_divide, "field 'divide'");
   }

   @Override
   public void unbind() {
      LiveChannelAdapter$MomentViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.title = null;
         target.more = null;
         target.list = null;
         target.divide = null;
      }
   }
}
