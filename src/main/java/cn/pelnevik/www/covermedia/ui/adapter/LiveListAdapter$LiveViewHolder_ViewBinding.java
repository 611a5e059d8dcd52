/*
 * Connects the seven views of a LiveListAdapter.LiveViewHolder to the holder's fields and releases
 * them on unbind. The header layout and header title carry the group header that LiveListAdapter
 * shows or hides. The remaining views form the card below that header: cover, tag, count, title
 * and the clickable news layout. Unbind can run once; a second call throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveListAdapter$LiveViewHolder_ViewBinding implements Unbinder {
   private LiveListAdapter.LiveViewHolder target;

   public LiveListAdapter$LiveViewHolder_ViewBinding(LiveListAdapter.LiveViewHolder target, View source) {
      this.target = target;
      target.headerTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_header_title, "field 'headerTitle'", TextView.class);
      target.headerLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_header_layout, "field 'headerLayout'", LinearLayout.class);
      target.cover = Utils.findRequiredViewAsType(source, R.id.iv_live_news_cover, "field 'cover'", ImageView.class);
      target.tag = Utils.findRequiredViewAsType(source, R.id.iv_live_news_tag, "field 'tag'", ImageView.class);
      target.count = Utils.findRequiredViewAsType(source, R.id.tv_live_news_count, "field 'count'", TextView.class);
      target.title = Utils.findRequiredViewAsType(source, R.id.tv_live_news_title, "field 'title'", TextView.class);
      // LiveListAdapter casts this view's layout params to LinearLayout.LayoutParams, so its
      // parent in item_live_list_living needs to be a LinearLayout even though the view itself is
      // a FrameLayout.
      target.newsLayout = Utils.findRequiredViewAsType(source, R.id.fl_live_news_layout, "field 'newsLayout'", FrameLayout.class);
   }

   @Override
   public void unbind() {
      LiveListAdapter.LiveViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.headerTitle = null;
         target.headerLayout = null;
         target.cover = null;
         target.tag = null;
         target.count = null;
         target.title = null;
         target.newsLayout = null;
      }
   }
}
