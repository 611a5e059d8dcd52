/*
 * Holds the views of one living item in a live channel list: a root layout, a cover image, a
 * title, a tag image and a count text. Each is tied by @BindView to an id that
 * LiveChannelAdapter$LivingItemViewHolder_ViewBinding resolves.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$LivingItemViewHolder extends ButterKnifeHolder {
   @BindView(R.id.ll_live_root)
   LinearLayout root;
   @BindView(R.id.iv_live_cover)
   ImageView cover;
   @BindView(R.id.tv_live_title)
   TextView title;
   @BindView(R.id.iv_live_tag)
   ImageView tag;
   @BindView(R.id.tv_live_count)
   TextView count;

   protected LiveChannelAdapter$LivingItemViewHolder() {
      super(null);
   }
}
