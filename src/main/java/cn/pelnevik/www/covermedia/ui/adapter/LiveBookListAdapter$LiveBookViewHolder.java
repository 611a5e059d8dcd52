/*
 * Holds the four views of a live-booking row (cover, title, date and order icon) and has
 * ButterKnife fill them from the row view when it is constructed.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aheading.news.langzhong.R;

class LiveBookListAdapter$LiveBookViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.iv_live_cover)
  ImageView liveCoverView;
  @BindView(R.id.tv_live_title)
  TextView liveTitleView;
  @BindView(R.id.tv_live_date)
  TextView liveDateView;
  @BindView(R.id.iv_order)
  ImageView liveOrderView;

  protected LiveBookListAdapter$LiveBookViewHolder(View itemView) {
    super(itemView);
    // Binding runs in the constructor, so the fields are set before any bind code uses this
    // holder.
    ButterKnife.bind(this, itemView);
  }
}
