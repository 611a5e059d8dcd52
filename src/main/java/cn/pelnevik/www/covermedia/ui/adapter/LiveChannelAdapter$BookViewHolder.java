/*
 * Holds a title and a nested RecyclerView for a live channel row;
 * LiveChannelAdapter$BookViewHolder_ViewBinding assigns both by their layout ids.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$BookViewHolder extends ButterKnifeHolder {
   @BindView(R.id.tv_live_title)
   TextView title;
   @BindView(R.id.rv_live_list)
   RecyclerView list;

   protected LiveChannelAdapter$BookViewHolder() {
      super(null);
   }
}
