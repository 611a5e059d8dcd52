/*
 * Extends the news list adapter so that entries whose own type is 201 or 202 appear as large live
 * cards. Every other entry falls through to the parent's view types, holders and binding.
 * Consecutive live entries of the same type share one header. A card's click goes straight to the
 * parent's onItemClick, because this class's override is empty.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.common.utils.ScreenUtils2;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils;

import com.aheading.news.langzhong.R;

public class LiveListAdapter extends NewsListRecyclerAdapter {
   /**
    * Spacing unit of 2dp in pixels; four of them form the gap above a card that has no header.
    */
   private int spacing;
   /**
    * Cover height for a 16:9 image: with a 1080px screen and 24dp equal to 72px, (1080 - 72) / 16
    * * 9 gives 567px.
    */
   private int coverHeight;

   public LiveListAdapter(SuperRecyclerView recyclerView, ShareCallback shareCallback) {
      super(recyclerView, shareCallback);
      this.spacing = (int)DisplayUtils.dpToPxByApp(2.0F);
      // 16:9 cover across the screen width minus side padding
      this.coverHeight = (int)(((float)ScreenUtils2.getScreenWidth(this.getContext()) - DisplayUtils.dpToPxByApp(24.0F)) / 16.0F * 9.0F);
   }

   /**
    * Left empty; the listener set in bindLiveItem calls the parent's version directly, so live
    * cards still reach the parent's click handling.
    */
   @Override
   public void onItemClick(View view, int position) {
   }

   @Override
   public int getMyItemViewType(int position) {
      int own_type = this.getDataList().get(position).getOwnType();
      // 201 and 202 are passed through as the view type, so onCreateItemViewHolder sees the same
      // values.
      return own_type != 201 && own_type != 202 ? super.getMyItemViewType(position) : own_type;
   }

   @Override
   public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
      if (viewType != 201 && viewType != 202) {
         return super.onCreateItemViewHolder(parent, viewType);
      } else {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         // Both live types share one layout; attachToRoot is false because RecyclerView attaches
         // the view itself.
         return new LiveListAdapter.LiveViewHolder(inflater.inflate(R.layout.item_live_list_living, parent, false));
      }
   }

   @Override
   public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
      // Dispatch is by holder class, so any LiveViewHolder is bound as a live card.
      if (holder instanceof LiveListAdapter.LiveViewHolder) {
         this.bindLiveItem((LiveListAdapter.LiveViewHolder)holder, position);
      } else {
         super.onBindItemViewHolder(holder, position);
      }

   }

   private void bindLiveItem(LiveListAdapter.LiveViewHolder holder, final int position) {
      Context context = holder.itemView.getContext();
      NewsListItemEntity item = this.getDataList().get(position);
      int bottomMargin = this.spacing * 4;
      int pos = this.getDataList().size() - 1;
      // The first row has no predecessor, so -1 forces its header on. Example: own types 201, 201,
      // 202 show headers at positions 0 and 2 only.
      int preType = position == 0 ? -1 : this.getDataList().get(position - 1).getOwnType();
      if (preType == item.getOwnType()) {
         holder.headerLayout.setVisibility(View.GONE);
      } else {
         holder.headerLayout.setVisibility(View.VISIBLE);
         // Type 201 takes the living title and, below, the living tag; any other type reaching
         // here takes the review ones.
         int titleResId = item.getOwnType() == 201 ? R.string.live_title_living : R.string.live_title_review;
         holder.headerTitle.setText(context.getString(titleResId));
         // A row with a header gets no gap above its card; one without keeps 4 × spacing (8dp).
         bottomMargin = 0;
      }

      ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
      // Reapplied on every bind so each card's cover keeps the 16:9 height computed in the
      // constructor.
      params.height = this.coverHeight;
      holder.cover.setLayoutParams(params);
      ImageLoader.getInstance().loadSized(context, item.getImg_url(), holder.cover, R.mipmap.rmt_icon_default_img_16_9, R.mipmap.rmt_icon_default_img_16_9);
      holder.title.setText(item.getNews_title());
      boolean living = item.getOwnType() == 201;
      int tagResId = living ? R.mipmap.ic_live_living : R.mipmap.ic_live_review;
      holder.tag.setImageResource(tagResId);
      String count = NumberFormatUtils.formatCountStringOrDefault(item.getReview_count(), "0");
      // The count is hidden when the formatted value is empty or "0". Setting null text clears
      // what a recycled holder showed before.
      if (!TextUtils.isEmpty(count) && !count.equals("0")) {
         holder.count.setVisibility(View.VISIBLE);
         holder.count.setText(context.getString(R.string.live_watch_count, new Object[]{count}));
      } else {
         holder.count.setVisibility(View.GONE);
         holder.count.setText((CharSequence)null);
      }

      LinearLayout.LayoutParams newsParams = (LinearLayout.LayoutParams)holder.newsLayout.getLayoutParams();
      // The computed gap is applied as the card's top margin.
      newsParams.topMargin = bottomMargin;
      holder.newsLayout.setLayoutParams(newsParams);
      // position is captured at bind time, and super.onItemClick bypasses this class's empty
      // override.
      holder.newsLayout.setOnClickListener((v) -> {
         super.onItemClick(v, position);
      });
   }

   /**
    * Holder for both live types; LiveListAdapter$LiveViewHolder_ViewBinding assigns its fields
    * from the item_live_list_living view.
    */
   public static class LiveViewHolder extends ButterKnifeHolder {
      @BindView(R.id.ll_live_header_layout)
      LinearLayout headerLayout;
      @BindView(R.id.tv_live_header_title)
      TextView headerTitle;
      @BindView(R.id.iv_live_news_cover)
      ImageView cover;
      @BindView(R.id.iv_live_news_tag)
      ImageView tag;
      @BindView(R.id.tv_live_news_count)
      TextView count;
      @BindView(R.id.tv_live_news_title)
      TextView title;
      @BindView(R.id.fl_live_news_layout)
      FrameLayout newsLayout;

      public LiveViewHolder(View itemView) {
         super(itemView);
      }
   }
}
