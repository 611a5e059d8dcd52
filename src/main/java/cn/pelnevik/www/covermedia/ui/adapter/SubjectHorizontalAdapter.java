/*
 * Horizontal list adapter for news items inside a subject block. Each bound item shows an image,
 * title, brief, tag and an optional video icon, with colors taken from the current theme, and a
 * tap opens the item's detail screen. The parent news list adapter is held weakly. While it and
 * its channel exist, the tap passes that channel and a topic-list route; otherwise it uses a
 * related-news route with no channel.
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

public class SubjectHorizontalAdapter<T> extends RecyclerView.Adapter<SubjectHorizontalAdapter.ViewHolder> {
    private Context context;
    /**
     * Weak so this adapter does not keep the parent list adapter alive.
     */
    private WeakReference<NewsListRecyclerAdapter> adapterRef;

    public SubjectHorizontalAdapter(Context context, NewsListRecyclerAdapter adapter) {
        setContext(context);
        adapterRef = new WeakReference<>(adapter);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private List<T> items;

    /**
     * Never returns null: a missing list is replaced by an empty one, so getItemCount reports 0.
     */
    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Stores the caller's list as is and redraws all rows; a null list is later turned into an
     * empty one.
     */
    public void setItems(List<T> items) {
        this.items = items;
        //刷新数据
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Elements must be NewsListItemEntity instances whatever the type parameter is, or this
        // cast throws.
        final NewsListItemEntity item = (NewsListItemEntity) getItems().get(position);
        ImageLoader.getInstance().load16x9WithRadius(context, item.getImg_url(), holder.imageView, (int) DisplayUtils.dpToPxByApp(3.0f));
        holder.textViewTitle.setText(item.getNews_title());
        holder.textViewBrief.setText(item.getBrief());
        holder.tagIv.setTagType(item.getLabel());
        // The video icon shows when either the flag or the news kind equals 4, and is hidden
        // otherwise because the holder may be reused.
        if (item.getFlag() == 4 || item.getNews_kind() == 4) {
            holder.imageViewVideoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewVideoIcon.setVisibility(View.GONE);
        }

        holder.itemBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The item is tagged with the parent's channel before the detail screen opens
                    // with that same channel.
                    if (adapterRef != null && adapterRef.get() != null && adapterRef.get().getChannel() != null) {
                        item.setFromChannelEntity(adapterRef.get().getChannel());
                        NewsActionHelper.openEventDetail(context, item, RecordManager.NewsDetailRoute.TOPIC_LIST_IN_NEWS, new DetailFromWhereEntity(
                                109, item.getSubject_id()), adapterRef.get().getChannel());

                    } else {
                        NewsActionHelper.openEventDetail(context,item, RecordManager.NewsDetailRoute.NEWS_RELATIVE, new DetailFromWhereEntity(
                                109, item.getSubject_id()));
                    }
                } catch (Exception e) {
                    // Any failure while opening is printed and ignored, so the tap does nothing.
                    e.printStackTrace();
                }
            }
        });

        // Read items get the b4 title color and unread ones b1; both branches set a color so a
        // reused row never keeps the previous item's.
        if (item.isRead() == 1) {
            holder.textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
        } else {
            holder.textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
        }
        holder.textViewBrief.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
        // The overlay background follows night mode at bind time.
        if (NightModeUtils.isNightMode(context)) {
            holder.viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
        } else {
            holder.viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
        }
        holder.itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subject_in_grdview, parent, false));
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

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
