/*
 * Holds the views of a live channel row: a title, an action layout and two image views. Each field
 * is tied by @BindView to a layout id that LiveChannelAdapter$ActionViewHolder_ViewBinding looks
 * up.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

public class LiveChannelAdapter$ActionViewHolder extends ButterKnifeHolder {
   @BindView(R.id.tv_live_title)
   TextView title;
   @BindView(R.id.ll_live_action_layout)
   LinearLayout actionLayout;
   @BindView(R.id.iv_live_sync)
   ImageView sync;
   @BindView(R.id.iv_live_review)
   ImageView review;

   protected LiveChannelAdapter$ActionViewHolder() {
      super(null);
   }
}
