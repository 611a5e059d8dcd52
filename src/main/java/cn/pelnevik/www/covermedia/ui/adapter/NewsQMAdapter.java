/*
 * Extends the news list adapter so that items of kind 22 render in their own card layout, while
 * NewsListRecyclerAdapter creates and binds every other item. onCreateViewHolder builds a QMHolder
 * for view type 22. onBindViewHolder casts to QMHolder when the entity's kind is 22, so rows of
 * kind 22 must be created with view type 22 or the cast fails. QMHolder.bindView fills text,
 * image, counter and day or night colors on every bind, so recycled rows never keep another item's
 * state.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.decoration.NewsListItemDecoration;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.widget.ImageTwoOne;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils;
import cn.pelnevik.www.covermedia.util.ImageUrlUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

/**
 * 处理kind为22的新闻条目
 * 继承NewsListRecyclerAdapter，其他的类型的新闻，有父类的方法处理
 */
public class NewsQMAdapter extends NewsListRecyclerAdapter{
    public NewsQMAdapter(SuperRecyclerView recyclerView, ShareCallback shareCallback) {
        super(recyclerView, shareCallback);
        if (recyclerView != null) {
            // The decoration is only attached when a recycler view was passed; a null recyclerView
            // still reaches the super constructor without failing here.
            recyclerView.setItemDecoration(new NewsListItemDecoration(getContext(), 10));
        }
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        // The branch keys on the entity's kind, not on the holder's class, so it relies on kind 22
        // rows having been created as QMHolder by onCreateViewHolder.
        NewsListItemEntity entity = getItems().get(position);
        if (entity.getKind() == 22) {
            ((QMHolder) holder).bindView(getContext(), entity, position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType ==22){
            // Inflating with attachToRoot false leaves attaching the row to the RecyclerView, and
            // passing this gives the holder its adapter.
            return new QMHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_qm, parent, false), this);
        }else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    /**
     * kind为22的条目样式
     */
    protected static class QMHolder extends NewsListHolder {
        @BindView(R.id.view_root)
        RelativeLayout viewRoot;

        @BindView(R.id.item_bg)
        View itemBg;
        @BindView(R.id.imageView)
        ImageTwoOne imageView;
        @BindView(R.id.textView_title)
        TextView textViewTitle;
        @BindView(R.id.textView_description)
        TextView textViewDescription;

        @BindView(R.id.horizontal_line)
        View horizontalLine;

        @BindView(R.id.textView_source)
        TextView textViewSource;
        @BindView(R.id.textView_time)
        TextView textViewTime;

        @BindView(R.id.textView_count)
        TextView textViewCount;

        @BindView(R.id.view_effect)
        View viewEffect;


        public QMHolder(View itemView, NewsListRecyclerAdapter adapter) {
            super(itemView, adapter);
        }


        /**
         * Shows at most one counter: the read count if it is at least 50000, otherwise the comment
         * count if it is at least 1, otherwise the view is hidden but keeps its space. For
         * example, reviews "12000" and replies "3" show the comment text for 3, and reviews
         * "60000" shows the read text whatever replies is.
         */
        private void updateCountText(NewsListItemEntity entity) {
            int reviews = 0;
            // Any exception from parsing, such as a null or non-numeric string, leaves the value
            // at 0, so a bad count just falls through to the next case.
            try {
                reviews = Integer.parseInt(entity.getReview_count());
            } catch (Exception e) {
            }
            int replies = 0;
            try {
                replies = Integer.parseInt(entity.getReply_count());
            } catch (Exception e) {
            }
            if (reviews >= 50000) {
                textViewCount.setVisibility(View.VISIBLE);
                textViewCount.setText("阅读 " + NumberFormatUtils.formatReadCount(reviews));
            } else if (replies >= 1) {
                textViewCount.setVisibility(View.VISIBLE);
                textViewCount.setText("评论 " + NumberFormatUtils.formatCommentCount(replies));
            } else {
                textViewCount.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void bindView(Context context, NewsListItemEntity entity, int position) {
            // Stores the resized URL back on the entity before loading, so it is recomputed from
            // img_url on each bind and is the URL the loader receives.
            entity.setImg_url_opt(ImageUrlUtils.resizeImageUrl(entity.getImg_url(), 2));
            ImageLoader.getInstance().loadBlurredSized(context, entity.getImg_url_opt(), imageView, R.mipmap.rmt_no_logo_default_image_2_1, R.mipmap.rmt_no_logo_default_image_2_1);
            textViewTitle.setText(entity.getNews_title());
            textViewDescription.setText(entity.getBrief());
            textViewSource.setText(entity.getAuthor());
            textViewTime.setText(DateUtils.formatChineseDateTime(entity.getHappen_time()));
            updateCountText(entity);

            // Night mode is checked on every bind rather than once at creation, so a recycled
            // holder follows the current mode.
            if (NightModeUtils.isNightMode(context)) {
                viewRoot.setBackgroundResource(R.drawable.qm_bg_night);
            } else {
                viewRoot.setBackgroundResource(R.drawable.qm_bg_day);
            }


            itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));

            if (NightModeUtils.isNightMode(context)) {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
            } else {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
            }

            // Read items (isRead equal to 1) dim the title, description and source to b4. Unread
            // items use b1 for the title and b2 for the other two. Time and count always use b4.
            textViewTitle.setTextColor((entity.isRead() == 1) ? ThemeAttrUtils.resolveThemeColor(context, R.attr.b4) : ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
            textViewDescription.setTextColor((entity.isRead() == 1) ? ThemeAttrUtils.resolveThemeColor(context, R.attr.b4) : ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
            textViewSource.setTextColor((entity.isRead() == 1) ? ThemeAttrUtils.resolveThemeColor(context, R.attr.b4) : ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));

            textViewTime.setTextColor( ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
            textViewCount.setTextColor( ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));

            horizontalLine.setBackgroundColor( ThemeAttrUtils.resolveThemeColor(context, R.attr.g2));
        }
    }
}
