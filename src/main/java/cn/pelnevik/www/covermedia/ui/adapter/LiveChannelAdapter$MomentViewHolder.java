/*
 * Holds a moment section of the live channel: a title, a more text, a nested list and a divider.
 * Each is bound by id through LiveChannelAdapter$MomentViewHolder_ViewBinding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$MomentViewHolder extends ButterKnifeHolder {
   @BindView(R.id.tv_live_title)
   TextView title;
   @BindView(R.id.tv_live_more)
   TextView more;
   @BindView(R.id.rv_live_list)
   RecyclerView list;
   /**
    * Typed as View, so any view class may carry view_live_divide.
    */
   @BindView(R.id.view_live_divide)
   View divide;

   protected LiveChannelAdapter$MomentViewHolder() {
      super(null);
   }
}
