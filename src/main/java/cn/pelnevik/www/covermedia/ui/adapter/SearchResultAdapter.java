/*
 * Shows search results by extending the news list adapter with extra view types for users,
 * dynamics, multi-result sections, covers and topics, and hands the current keyword to each holder
 * when it binds. onCreateItemViewHolder and onBindItemViewHolder switch on the same view-type
 * numbers, so a type added to one needs a matching case in the other. Types with no case go to the
 * parent adapter. Clicks go to the parent for ordinary kinds and are then recorded through
 * RecordManager, with the location and action chosen from the item's flag. Call setKeyword before
 * rows bind, since holders read the keyword field only at bind time.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.decoration.ColoredDividerDecoration;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.CoverSearchHolder;
import cn.pelnevik.www.covermedia.ui.holder.FollowUserViewHolder;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.holder.SearchDynamicHolder;
import cn.pelnevik.www.covermedia.ui.holder.SearchMultipleDynamicHolder;
import cn.pelnevik.www.covermedia.ui.holder.SearchMultipleUserHolder;
import cn.pelnevik.www.covermedia.ui.holder.TopicNewViewHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索结果Adapter
 */
public class SearchResultAdapter extends NewsListRecyclerAdapter {

    /**关键字**/
    private String keyword;

    /**
     * 构造函数
     *
     * @param newsListView 新闻列表
     * @param activity     Activity
     */
    public SearchResultAdapter(SuperRecyclerView newsListView, BaseActivity activity) {
        // The parent constructor always gets the list view, but the divider decoration is set only
        // when the list view is non-null.
        super(newsListView, activity);
        if (newsListView != null) {
            newsListView.setItemDecoration(new ColoredDividerDecoration(activity));
        }
        // Every detail page opened from this adapter gets origin value 4 through setDetailFrom.
        setDetailFrom(new DetailFromWhereEntity(4));
    }

    /**
     * 清空搜索结果
     */
    public void clearResults() {
        // A new empty list replaces the data instead of clearing the old one in place, and
        // notifyDataSetChanged then redraws every row.
        setData(new ArrayList<>());
        notifyDataSetChanged();
    }

    /**
     * 设置关键字
     *
     * @param keyword 关键字
     */
    public void setKeyword(String keyword) {
        // This only stores the value, so rows already on screen keep the old keyword until they
        // bind again.
        this.keyword = keyword;
    }


    /**
     * Looks up the clicked item, attaches topic events and passes ordinary kinds to the parent
     * click handler, then records the click. Any exception along the way, such as a failed cast or
     * a null video detail, is caught and ignored, so the records after that point are skipped for
     * that click.
     */
    @Override
    public void onItemClick(View v, int position) {
        try {
            NewsListItemEntity newsListItemEntity = (NewsListItemEntity) getList().get(position);
            newsListItemEntity.getFlag();
            //活动话题需要设置话题ID
            if (newsListItemEntity.getFlag()==18){
                // For flag 18, an event holding the subject id is attached to the item before the
                // parent handler runs, so that handler sees it.
                EventInListEntity eventInListEntity =new EventInListEntity();
                eventInListEntity.setId(newsListItemEntity.getSubject_id());
                newsListItemEntity.setEvent_today(eventInListEntity);
            }
            // Kinds -10005, -10006, -10007, 43 and 38 skip the parent click handling, while every
            // other kind is passed on, including 33, 34 and 35.
            if (newsListItemEntity.getKind()!=-10006&&newsListItemEntity.getKind()!=-10005
                    &&newsListItemEntity.getKind()!=-10005&&newsListItemEntity.getKind()!=-10007
                    &&newsListItemEntity.getKind()!=43
                    &&newsListItemEntity.getKind()!=38){
                super.onItemClick(v, position);
            }

            if (newsListItemEntity.getFlag() == 15){
                // Flag 15 records a search-new action at the search-result location, with type 5
                // and result type 0.
                java.util.HashMap<String, Object> map = new java.util.HashMap<>();
                map.put("type",5);
                map.put("resultType",0);
                RecordManager.recordWithOps(RecordManager.Where.SEARCH_RESULT, RecordManager.Action.SEARCH_NEW,map);
            }
            /** 视频 **/
            if (newsListItemEntity.getFlag() == 4){
                // Video clicks are recorded at the location derived from the current channel id,
                // keyed by video id, and getVideo_detail() must be non-null here or the handler
                // stops.
                RecordManager.Where channelWhere = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                java.util.HashMap<String, Object> map = new java.util.HashMap<>();
                map.put("videoId",newsListItemEntity.getVideo_detail().getVideo_id());
                RecordManager.recordWithOps(channelWhere, RecordManager.Action.CLICK_SEARCH_VIDEO, map);
            }
            /** 直播，liveType 1 **/
            if (newsListItemEntity.getFlag() == 16||newsListItemEntity.getFlag() == 19||
                    newsListItemEntity.getFlag() == 20||newsListItemEntity.getFlag() == 21||
                    newsListItemEntity.getFlag() == 25|| newsListItemEntity.getFlag() == 27){
                // Flags 16, 19, 20, 21, 25 and 27 record a live click with liveType 1, keyed by
                // the news id.
                RecordManager.Where channelWhere = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                java.util.HashMap<String, Object> map = new java.util.HashMap<>();
                map.put("liveId",newsListItemEntity.getNews_id());
                map.put("liveType",1);
                RecordManager.recordWithOps(channelWhere, RecordManager.Action.CLICK_SEARCH_LIVE, map);
            }
            /** 直播，liveType 2 **/
            if (newsListItemEntity.getFlag() == 9||newsListItemEntity.getFlag() == 6){
                // Flags 6 and 9 record a live click with liveType 2.
                RecordManager.Where channelWhere = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                java.util.HashMap<String, Object> map = new java.util.HashMap<>();
                map.put("liveId",newsListItemEntity.getNews_id());
                map.put("liveType",2);
                RecordManager.recordWithOps(channelWhere, RecordManager.Action.CLICK_SEARCH_LIVE, map);
            }
            /** 直播，liveType 3 **/
            if (newsListItemEntity.getFlag() == 7||newsListItemEntity.getFlag() == 22||
                    newsListItemEntity.getFlag() == 24||newsListItemEntity.getFlag() == 23){
                // Flags 7, 22, 23 and 24 record a live click with liveType 3.
                RecordManager.Where channelWhere = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                java.util.HashMap<String, Object> map = new java.util.HashMap<>();
                map.put("liveId",newsListItemEntity.getNews_id());
                map.put("liveType",3);
                RecordManager.recordWithOps(channelWhere, RecordManager.Action.CLICK_SEARCH_LIVE, map);
            } else {
                /** 新闻 **/
                RecordManager.Where channelWhere = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                // This else pairs only with the liveType 3 check, so every other flag also records
                // a news click, including 4, 6, 9, 15 and the liveType 1 flags. For example, a
                // flag-4 item records both a video click and a news click.
                java.util.HashMap<String, Object> map = new java.util.HashMap<>();
                map.put("newsId",newsListItemEntity.getNews_id());
                RecordManager.recordWithOps(channelWhere, RecordManager.Action.CLICK_SEARCH_NEWS, map);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
        // The item is cast before the type switch, so every row must hold a NewsListItemEntity.
        NewsListItemEntity cloudListItemEntity = (NewsListItemEntity) getList().get(position);
        // Each case casts the holder to the class that onCreateItemViewHolder makes for the same
        // number, so the numbers in the two switches must stay matched.
        int type = getMyItemViewType(position);
        switch (type) {
            case 38:
                ((FollowUserViewHolder) holder).bindData(cloudListItemEntity, keyword);
                break;
            case -10005:
                SearchMultipleUserHolder searchMultipleUserHolder = (SearchMultipleUserHolder) holder;
                // The multi-result holders also get the list size and the row position along with
                // the keyword.
                searchMultipleUserHolder.bind(cloudListItemEntity, keyword, getList().size(),  position);
                break;
            case -10006:
                SearchMultipleDynamicHolder searchMultipleDynamicHolder = (SearchMultipleDynamicHolder) holder;
                searchMultipleDynamicHolder.bind(getContext(), cloudListItemEntity, keyword, getList().size(),  position);
                break;
            case -10007:
                //综合搜索分类条目不需要绑定数据
                break;
            case 43:
                SearchDynamicHolder searchDynamicHolder = (SearchDynamicHolder) holder;
                searchDynamicHolder.bindDynamic(getContext(), cloudListItemEntity, keyword, getList().size(), position);
                break;
            case 33:
            case 34:
                CoverSearchHolder searchHolder = (CoverSearchHolder)holder;
                searchHolder.bindData(getContext(),cloudListItemEntity);
                break;
            case 35:
                //话题
                ((TopicNewViewHolder)holder).bind(cloudListItemEntity,keyword);
                break;
            default:
                // Other types bind through the parent first and then get the keyword applied. The
                // cast needs the parent to create a NewsListHolder for every type that reaches
                // here.
                super.onBindItemViewHolder(holder, position);
                NewsListHolder newsListHolder = (NewsListHolder) holder;
                newsListHolder.bindKeyword(getContext(), cloudListItemEntity, keyword);
                break;
        }
    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 38:
                View userView = LayoutInflater.from(getContext()).inflate(R.layout.search_new_user_item, parent, false);
                return new FollowUserViewHolder(userView);
            case -10005:
                return new SearchMultipleUserHolder(LayoutInflater.from(getContext()).inflate(R.layout.search_multiple_user_layout, parent, false));
            case -10006:
                return new SearchMultipleDynamicHolder(LayoutInflater.from(getContext()).inflate(R.layout.search_multiple_dynamic_layout, parent, false));
            case -10007:
                // The category row gets a plain ButterKnifeHolder, which fits the bind step
                // leaving it untouched.
                return new ButterKnifeHolder(LayoutInflater.from(getContext()).inflate(R.layout.search_multiple_category_layout, parent, false));
            case 43:

                // Type 43 reuses the multi-dynamic layout but wraps it in SearchDynamicHolder
                // instead.
                return new SearchDynamicHolder(LayoutInflater.from(getContext()).inflate(R.layout.search_multiple_dynamic_layout, parent, false));
            case 33:
            case 34:
                return new CoverSearchHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_search_cover_layout, parent, false));
            case 35://话题
                View topicView = LayoutInflater.from(getContext()).inflate(R.layout.search_topic_item, parent, false);
                return new TopicNewViewHolder(topicView);
            default:
                // Any type without a case here, such as the standard news types, is built by the
                // parent adapter.
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

}
