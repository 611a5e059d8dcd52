/*
 * Holds a title, a more text and a nested RecyclerView for a living section of the live channel,
 * bound by id through LiveChannelAdapter$LivingViewHolder_ViewBinding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$LivingViewHolder extends ButterKnifeHolder {
   @BindView(R.id.tv_live_title)
   TextView title;
   @BindView(R.id.tv_live_more)
   TextView more;
   @BindView(R.id.rv_live_list)
   RecyclerView list;

   protected LiveChannelAdapter$LivingViewHolder() {
      super(null);
   }
}
