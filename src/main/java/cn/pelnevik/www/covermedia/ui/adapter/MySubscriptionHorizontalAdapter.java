/*
 * Shows subscribed news items as cards and turns taps into navigation. setData stores the list and
 * copies each item's flag into flag_bak. On a tap, onBindViewHolder's listeners write either the
 * news flag or that saved flag back into the item before opening its detail page, so the card body
 * and the subject-name strip open the same item with different flags. An item whose own type is 5
 * is drawn as a fixed "more" card that opens the topic list instead. Every bind also repaints the
 * card from the current theme.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.TopicListActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.NewsInfoAtBottom;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订阅适配器
 */

public class MySubscriptionHorizontalAdapter<T extends NewsListItemEntity> extends RecyclerView.Adapter<MySubscriptionHorizontalAdapter.ViewHolder> {

    /**
     * Used for inflating, image loading, theme colour lookup and starting activities, and kept for
     * as long as the adapter lives.
     */
    private Context context;
    /**
     * Null until setData or getDataList first runs. Reads go through getDataList, so counts and
     * lookups never see null.
     */
    private List<T> dataList;

    public MySubscriptionHorizontalAdapter(Context context) {
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Creates an empty list on first use, so getItemCount returns 0 before any data arrives. If
     * callers change the returned list directly, they must notify the adapter themselves.
     */
    public List<T> getDataList() {
        if(dataList==null){
            dataList=new ArrayList<>();
        }
        return dataList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listeners below capture the item bound at this moment. A
        // recycled holder gets new listeners on its next bind.
        final NewsListItemEntity item = getDataList().get(position);
        // Own type 5 marks the placeholder card: a fixed icon and texts, an empty brief and a
        // hidden info box. Taps on either area open the topic list rather than a news detail.
        if(item.getOwnType()==5){
            holder.imageView.setImageResource(R.mipmap.ic_subscribe_more);
            holder.textViewTitle.setText(R.string.rmt_label_subscribe_more);
            holder.textViewBrief.setText("");
            holder.tagIv.setTagType(item.getLabel());
            // INVISIBLE keeps the info box's space in the layout while hiding it. The box is still
            // bound to this item just below.
            holder.boxInfo.setVisibility(View.INVISIBLE);
            holder.boxInfo.bindWithDelete(item, false);
            holder.textViewName.setText(R.string.label_subscribe_center);
            holder.imageViewVideoIcon.setVisibility(View.GONE);
            holder.itemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicList(context);
                    RecordManager.record(RecordManager.Where.NEWS_DISCOVER, RecordManager.Action.CLICK_MY_SUBSCRIPTION_ITEM);
                }
            });
            // Both tap areas lead to the same screen but record different actions, so clicks on
            // the card and on the name can be told apart.
            holder.boxName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicList(context);
                    RecordManager.record(RecordManager.Where.NEWS_DISCOVER, RecordManager.Action.CLICK_MY_SUBSCRIPTION_SUBJECT_NAME);
                }
            });
        }else {
            // Loads the cover from the item's image URL in blurred form into the card image.
            ImageLoader.getInstance().loadBlurred(context, item.getImg_url(), holder.imageView);
            holder.textViewTitle.setText(item.getNews_title());
            holder.textViewBrief.setText(item.getBrief());
            holder.boxInfo.setVisibility(View.VISIBLE);
            holder.boxInfo.bindWithDelete(item, false);
            holder.textViewName.setText(item.getSubject_name());
            // Kind 4 shows the video icon and any other kind hides it. The hide also resets a
            // recycled holder that showed the icon before.
            if (item.getKind() == 4) {
                holder.imageViewVideoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewVideoIcon.setVisibility(View.GONE);
            }
            holder.itemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the card body writes the item's news flag into its flag field before
                    // opening the detail. This changes the shared item object, not a copy.
                    item.setFlag(item.getNews_flag());
                    openNewsDetail(context, item);
                    RecordManager.record(RecordManager.Where.NEWS_DISCOVER, RecordManager.Action.CLICK_MY_SUBSCRIPTION_ITEM);
                }
            });
            holder.boxName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the subject name restores the flag saved by setData. For example, if
                    // the body was tapped first and flag now holds news_flag, this tap resets flag
                    // to its original value before opening.
                    item.setFlag(item.getFlag_bak());
                    openNewsDetail(context, item);
                    RecordManager.record(RecordManager.Where.NEWS_DISCOVER, RecordManager.Action.CLICK_MY_SUBSCRIPTION_SUBJECT_NAME);
                }
            });
        }
        // isRead equal to 1 picks theme colour b4 for the title, and any other value picks b1, so
        // read items look different from unread ones.
        int readColor = item.isRead() == 1 ?  ThemeAttrUtils.resolveThemeColor(context, R.attr.b4):  ThemeAttrUtils.resolveThemeColor(context, R.attr.b1);
        holder.textViewTitle.setTextColor(readColor);
        holder.textViewBrief.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
        // Chooses the night or day overlay for viewEffect on each bind, since the holder may last
        // have been drawn under the other mode.
        if(NightModeUtils.isNightMode(context)){
            holder.viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
        }else{
            holder.viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
        }
        // Colours are resolved from theme attributes on every bind instead of being cached, so
        // they follow the active theme.
        holder.itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
        holder.textViewName.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
        holder.boxName.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
        holder.viewH.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g2));
    }

    /**
     * Starts TopicListActivity from the adapter's context. Only the placeholder card's two
     * listeners call this.
     */
    private void openTopicList(Context context) {
        Intent intent = new Intent(context, TopicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView adds the view itself while the parent's
        // layout params still apply. Every row uses this layout whatever viewType is.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_subscription_in_gridview, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Opens the detail page with the MY_SUBSCRIBE route and a from-where entity built with 103.
     */
    private void openNewsDetail(Context context, NewsListItemEntity item) {
        try {
            NewsActionHelper.openEventDetail(context, item, RecordManager.NewsDetailRoute.MY_SUBSCRIBE, new DetailFromWhereEntity(103));
        } catch (Exception e) {

        }
    }

    /**
     * Keeps the caller's list by reference, with no copy. Before the refresh, each item's current
     * flag is copied to flag_bak for the subject-name tap to restore later. Null data leaves
     * dataList null, and getDataList then creates a fresh empty list.
     */
    public void setData(List<T> data) {
        dataList = data;
        if (!EmptyUtils.isListEmpty(data)) {
            for (T entity : data) {
                entity.setFlag_bak(entity.getFlag());
            }
        }
        // Redraws every card, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts through getDataList, so a null list counts as 0 rather than throwing.
        return getDataList().size();
    }


    /**
     * Holds the eleven card views that the matching binding class finds by id. onBindViewHolder
     * fills them and attaches fresh listeners on every bind.
     */
    static class ViewHolder extends ButterKnifeHolder {
        @BindView(R.id.sub_item_bg)
        LinearLayout itemBg;
        @BindView(R.id.sub_imageView)
        BigSingleImageView imageView;
        @BindView(R.id.imageView_video_icon)
        ImageView imageViewVideoIcon;
        @BindView(R.id.sub_textView_title)
        TextView textViewTitle;
        @BindView(R.id.box_subjectName)
        RelativeLayout boxName;
        @BindView(R.id.textView_subjectName)
        TextView textViewName;
        @BindView(R.id.line_h)
        View viewH;
        @BindView(R.id.sub_textView_brief)
        TextView textViewBrief;
        @BindView(R.id.sub_view_effect)
        View viewEffect;
        @BindView(R.id.sub_rl)
        NewsInfoAtBottom boxInfo;
        @BindView(R.id.iv_tag)
        TagImageView tagIv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
