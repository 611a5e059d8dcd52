/*
 * Assigns the title, more and list views of LiveChannelAdapter$LivingViewHolder from a source
 * view. It nulls them in unbind so the holder stops referencing them.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$LivingViewHolder_ViewBinding implements Unbinder {
   private LiveChannelAdapter$LivingViewHolder target;

   public LiveChannelAdapter$LivingViewHolder_ViewBinding(LiveChannelAdapter$LivingViewHolder target, View source) {
      this.target = target;
      target.title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'title'", TextView.class);
      target.more = Utils.findRequiredViewAsType(source, R.id.tv_live_more, "field 'more'", TextView.class);
      target.list = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'list'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      LiveChannelAdapter$LivingViewHolder target = this.target;
      // A null target means unbind already ran; the exception makes a double unbind visible rather
      // than silently ignored.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.title = null;
         target.more = null;
         target.list = null;
      }
   }
}
