/*
 * Shows news items in a horizontal list: each bound row gets an image, title, brief, tag, a video
 * icon when needed and theme-resolved colors, and a click opens the news detail. A weakly held
 * outer news adapter supplies the channel for the detail route while it is still alive and has
 * one. Items are replaced through setItems, and getItems never returns null.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 专题横向条目adapter
 */
public class TopicHorizontalAdapter<T> extends RecyclerView.Adapter<TopicHorizontalAdapter.ViewHolder>{

	private Context context;
	private List<T> items;
	/**
	 * Held weakly so this adapter does not keep the outer adapter reachable; the click handler
	 * copes with it being gone.
	 */
	private WeakReference<NewsListRecyclerAdapter> adapterRef;

	public TopicHorizontalAdapter(Context context, NewsListRecyclerAdapter adapter) {
		setContext(context);
		adapterRef = new WeakReference<>(adapter);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	public List<T> getItems() {
		// Created lazily so getItemCount reports 0 before setItems, and a null passed to setItems
		// becomes a fresh empty list on the next access.
		if (items == null) {
			items = new ArrayList<>();
		}
		return items;
	}

	@Override
	public void onBindViewHolder(TopicHorizontalAdapter.ViewHolder holder, int position) {
		// Although the type parameter is open, every item must be a NewsListItemEntity, or this
		// cast throws ClassCastException.
		final NewsListItemEntity item = (NewsListItemEntity) getItems().get(position);
		ImageLoader.getInstance().load16x9WithRadius(context, item.getImg_url(), holder.imageView,
				(int) DisplayUtils.dpToPxByApp(3.0F));
		holder.textViewTitle.setText(item.getNews_title());
		holder.textViewBrief.setText(item.getBrief());
		holder.tagIv.setTagType(item.getLabel());
		// Either value being 4 shows the video icon; otherwise it is set to GONE, so a recycled
		// row does not keep the icon from an earlier item.
		if (item.getFlag() == 4 || item.getNews_kind() == 4) {
			holder.imageViewVideoIcon.setVisibility(View.VISIBLE);
		}else {
			holder.imageViewVideoIcon.setVisibility(View.GONE);
		}
		holder.itemBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// Only with a live outer adapter and a non-null channel does the detail open
					// on the topic-list route with the channel stamped onto the item; otherwise it
					// opens on the news-relative route without one.
					if (adapterRef != null && adapterRef.get() != null && adapterRef.get().getChannel() != null) {
						item.setFromChannelEntity(adapterRef.get().getChannel());
						NewsActionHelper.openEventDetail(context, item, RecordManager.NewsDetailRoute.TOPIC_LIST_IN_NEWS,
								new DetailFromWhereEntity(109, item.getSubject_id()),
								adapterRef.get().getChannel());
					}else {
						NewsActionHelper.openEventDetail(context, item, RecordManager.NewsDetailRoute.NEWS_RELATIVE,
								new DetailFromWhereEntity(109, item.getSubject_id()));
					}

				}catch (Exception e) {
					// Any exception while opening is printed and swallowed, so a failed navigation
					// does not end the click with a crash.
					e.printStackTrace();
				}
			}
		});

		int flag = item.isRead();
		// A read flag of 1 dims the title with theme color b4, and any other value uses b1; colors
		// are resolved on every bind, so a theme change shows up on rebind.
		if ( flag == 1) {
			holder.textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.b4));
		} else {
			holder.textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.b1));
		}
		holder.textViewBrief.setTextColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.b2));
		if (NightModeUtils.isNightMode(context)) {
			holder.viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
		}else {
			holder.viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
		}
		holder.itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.g3));
	}

	@Override
	public TopicHorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subject_in_grdview, parent, false));
	}


	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return getItems().size();
	}



	static class ViewHolder extends ButterKnifeHolder {

		@BindView(R.id.sub_item_bg)
		LinearLayout itemBg;

		@BindView(R.id.sub_imageView)
		ImageView imageView;

		@BindView(R.id.sub_textView_title)
		TextView textViewTitle;
		@BindView(R.id.sub_textView_brief)
		TextView textViewBrief;
		@BindView(R.id.sub_view_effect)
		View viewEffect;
		@BindView(R.id.imageView_video_icon)
		ImageView imageViewVideoIcon;
		@BindView(R.id.iv_tag)
		TagImageView tagIv;

		public ViewHolder(View view) {
			super(view);
		}
	}

}
