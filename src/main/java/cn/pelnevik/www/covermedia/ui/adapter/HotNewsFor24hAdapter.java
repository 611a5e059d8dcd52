/*
 * Adapts the news list to the 24-hour hot list by wrapping each normal news item in an extra row
 * that shows a formatted time above the usual item view. onCreateViewHolder maps a view type
 * either to a header, date-title, load-all or default row, or to a MainHotNews24hViewHolder that
 * embeds one of the parent adapter's content holders in its card. onBindViewHolder then delegates
 * to each holder's bind, which reads the entity at the same position from getDataList. Clicks on
 * the header, date-title and load-all rows are ignored; other clicks reach the parent handling and
 * are also recorded with the news id.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.decoration.NewsListDividerDecoration;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.ImagesViewHolder;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils2;

import com.aheading.news.langzhong.R;
import com.bigman.wmzx.customcardview.library.CardView;

import java.util.HashMap;

/**
 * 24小时热点专用adapter
 */
public class HotNewsFor24hAdapter extends NewsListRecyclerAdapter{

    /**
     * The three row types are negative, which keeps them apart from the content types 0, 1, 4, 15,
     * 16 and 41 that onCreateViewHolder wraps.
     */
    private static final int TYPE_HEAD = -10032;

    private static final int TYPE_HOT_NEWS_DATE_TITLE = -10029;

    private static final int TYPE_LOAD_ALL = -10031;


    /**
     * The divider decoration is installed on the list here, so creating the adapter changes the
     * list's decoration as a side effect.
     */
    public HotNewsFor24hAdapter(SuperRecyclerView recyclerView, ShareCallback shareCallback) {
        super(recyclerView,shareCallback);
        recyclerView.setItemDecoration(new NewsListDividerDecoration(recyclerView.getContext()));
        setFrom24hHotList(true);
    }

    @Override
    public void onItemClick(View v, int position) {
        int type = getItemViewType(position);
        // Structural rows have no news to open, so they skip both the parent click handling and
        // the click record below.
        if (type == TYPE_LOAD_ALL || type == TYPE_HOT_NEWS_DATE_TITLE
                || type == TYPE_HEAD) {
            return;
        }
        super.onItemClick(v, position);

        // The record is written only for a valid position whose entity is non-null; for example, a
        // content row whose slot in the data list holds null is still passed to the parent handler
        // but is not recorded.
        if(isValidPosition(position)){
            if(null != getDataList().get(position)){
                HashMap<String,Object> hashMap = new HashMap<>();
                hashMap.put("newsId",getDataList().get(position).getNews_id());
                RecordManager.recordWithOps(RecordManager.getCurrentWhere(),RecordManager.Action.CLICK_24H_NEWS_LIST_ITEM,hashMap);
            }

        }
    }

    /**
     * The cast holds for every holder made by onCreateViewHolder, since each branch there returns
     * an AbstractHotNewsHolder subclass.
     */
    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        ((AbstractHotNewsHolder)holder).bind(position);
    }

    /**
     * Each content type yields the same outer time-row layout; only the nested holder and its
     * layout change, for example type 15 nests a large single-image view and type 4 a video view.
     * Any type not listed, including unknown content types, falls to DefaultViewHolder, whose bind
     * does nothing.
     */
    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_HEAD:
                return  new HeadViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_news_24h_head_layout,parent,false));
            case TYPE_HOT_NEWS_DATE_TITLE:
                return  new HotNewsDateTitleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_news_24h_date_title_layout,parent,false));
            case TYPE_LOAD_ALL:
                return new LoadAllViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_news_24h_load_all_layout,parent,false));
            case 0:
                // The nested view is inflated against the list as parent without attaching it,
                // then added to the card by the outer holder's constructor.
                return new MainHotNews24hViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_news_24h_layout, parent, false),
                        new NoImageItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_no_image, parent, false),this));
            case 1:
                return new MainHotNews24hViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_news_24h_layout, parent, false),
                        new OneImageViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_one_image, parent, false),this));
            case 15:
                return new MainHotNews24hViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_news_24h_layout, parent, false),
                        new BigOneImageViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_big_single_image, parent, false),this));
            case 16:
                return new MainHotNews24hViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_news_24h_layout, parent, false),
                        new TopicViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_topic, parent, false),this));
            case 41:
                return new MainHotNews24hViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_news_24h_layout, parent, false),
                        new NewsImagesViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_news_images, parent, false),this));
            case 4:
                return   new MainHotNews24hViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_news_24h_layout, parent, false),
                        new VideoViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_big_single_video, parent, false),this));
            default:
                return new DefaultViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.list_item_news_default_layout,parent,false));
        }
    }

    /**
     * Common base giving every row a bind(position) hook; the empty default means head, load-all
     * and default rows render only their static layout.
     */
    abstract class AbstractHotNewsHolder extends ButterKnifeHolder{

        AbstractHotNewsHolder(View view) {
            super(view);
        }

        void bind(int position){

        }
    }


    class HeadViewHolder extends AbstractHotNewsHolder{

        HeadViewHolder(View view) {
            super(view);
        }
    }


    class HotNewsDateTitleViewHolder extends AbstractHotNewsHolder{

        @BindView(R.id.tv_hot_news_time)
        TextView tvTimeView;

        HotNewsDateTitleViewHolder(View view) {
            super(view);
        }

        @Override
        void bind(int position) {
            // The date-title row shows the entity's time string as it is, unlike the content row,
            // which formats happen_time.
            NewsListItemEntity itemEntity = HotNewsFor24hAdapter.this.getDataList().get(position);
            tvTimeView.setText(itemEntity.getTime());
        }
    }

    class LoadAllViewHolder extends AbstractHotNewsHolder{
        LoadAllViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Wraps one news item: the outer row shows the formatted time, and the nested holder inside
     * the card draws the item itself.
     */
    class MainHotNews24hViewHolder extends AbstractHotNewsHolder{

        @BindView(R.id.tv_hot_news_time)
        TextView tvTimeView;
        @BindView(R.id.sub_view_container)
        CardView subViewContainer;

        //新闻item 子view类型的view holder
        private NewsListHolder subHolder;

        /**
         * The constructor uses subViewContainer right after super(view), so the card must already
         * be bound by then or these calls fail with a NullPointerException.
         */
        MainHotNews24hViewHolder(View view, NewsListHolder subHolder) {
            super(view);
            if(null != subHolder){
                this.subHolder = subHolder;

                subViewContainer.setVisibility(View.VISIBLE);
                // The nested holder must be a RecyclerView.ViewHolder for this cast to work; its
                // itemView becomes a child of the card only once, when the outer holder is
                // created.
                subViewContainer.addView(((RecyclerView.ViewHolder)subHolder).itemView);
            }else {
                // With no nested holder the card is hidden, and bind later only sets the time.
                subViewContainer.setVisibility(View.GONE);
            }
        }

        @Override
        void bind(int position) {
            NewsListItemEntity itemEntity = HotNewsFor24hAdapter.this.getDataList().get(position);
            // The same position indexes getDataList for both the outer time and the nested view,
            // so both always show the same entity.
            tvTimeView.setText(DateUtils2.formatTime(itemEntity.getHappen_time()));

            if(null != subHolder){
                subHolder.bindView(HotNewsFor24hAdapter.this.getContext(),itemEntity,position);
            }
        }
    }

    class DefaultViewHolder extends  AbstractHotNewsHolder{

        DefaultViewHolder(View view) {
            super(view);
        }
    }


    /**
     * These thin subclasses each pass the view and this adapter to a parent content holder, so the
     * nested views behave as they do in the ordinary news list.
     */
    class NoImageItemViewHolder extends NewsListRecyclerAdapter.DefaultContentHolder{

        /**
         * Instantiates a new Holder.
         *
         * @param view the view
         * @param superAdapter the super adapter
         */
        NoImageItemViewHolder(View view, NewsListRecyclerAdapter superAdapter) {
            super(view, superAdapter);
        }
    }

    class OneImageViewHolder extends NewsListRecyclerAdapter.OneImageHolder{

        /**
         * Instantiates a new Holder.
         *
         * @param itemView the item view
         * @param adapter the adapter
         */
        OneImageViewHolder(View itemView, NewsListRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class BigOneImageViewHolder extends NewsListRecyclerAdapter.BigOneImageHolder{

        /**
         * Instantiates a new Holder.
         *
         * @param itemView the item view
         */
        BigOneImageViewHolder(View itemView, NewsListRecyclerAdapter superAdapter) {
            super(itemView, superAdapter);
        }
    }

    class TopicViewHolder extends NewsListRecyclerAdapter.TopicHolder{

        /**
         * Instantiates a new Holder.
         *
         * @param itemView the item view
         * @param adapter the adapter
         */
        public TopicViewHolder(View itemView, NewsListRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }


    class NewsImagesViewHolder extends ImagesViewHolder {

        /**
         * Instantiates a new Holder.
         *
         * @param itemView the item view
         * @param adapter the adapter
         */
        NewsImagesViewHolder(View itemView, NewsListRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class VideoViewHolder extends NewsListRecyclerAdapter.VideoListHolder{
        VideoViewHolder(View itemView, NewsListRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
