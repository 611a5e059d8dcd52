/*
 * Binds the title and nested list of LiveChannelAdapter$BookViewHolder from a source view and
 * releases them in unbind, which throws if the bindings were already cleared.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$BookViewHolder_ViewBinding implements Unbinder {
   private LiveChannelAdapter$BookViewHolder target;

   public LiveChannelAdapter$BookViewHolder_ViewBinding(LiveChannelAdapter$BookViewHolder target, View source) {
      this.target = target;
      target.title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'title'", TextView.class);
      target.list = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'list'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      LiveChannelAdapter$BookViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The target reference is dropped before the fields, so a repeat unbind sees null and
         // throws instead of clearing twice.
         this.target = null;
         target.title = null;
         target.list = null;
      }
   }
}
