/*
 * Holds the views of one moment item in a live channel list: a root layout, an inner content
 * layout, a cover image and a title. They are bound by id through
 * LiveChannelAdapter$MomentItemViewHolder_ViewBinding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$MomentItemViewHolder extends ButterKnifeHolder {
   @BindView(R.id.ll_live_root)
   LinearLayout root;
   @BindView(R.id.ll_live_content_layout)
   LinearLayout contentLayout;
   @BindView(R.id.iv_live_cover)
   ImageView cover;
   @BindView(R.id.tv_live_title)
   TextView title;

   protected LiveChannelAdapter$MomentItemViewHolder() {
      super(null);
   }
}
