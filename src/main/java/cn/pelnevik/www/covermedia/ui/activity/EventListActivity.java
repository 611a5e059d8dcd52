/*
 * Shows a paged list of events and lets the user subscribe to or unsubscribe from an event.
 * initViews builds the adapter, wires pull-to-refresh and load-more to refresh and loadMore, then
 * calls refresh once. Both send the same "getMoreEventList" request and share the lastEventId
 * cursor: refresh resets it to 0 and replaces the adapter data, while loadMore appends. Item
 * clicks go through TopicSubscriber, and the EventSubscribeEvent delivered on the main thread
 * updates the matching rows. onReload reapplies the day or night colours after a theme change.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.MoreEventListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.EventSubscribeEvent;
import cn.pelnevik.www.covermedia.listener.NewsItemListener;
import cn.pelnevik.www.covermedia.navigation.TopicSubscriber;
import cn.pelnevik.www.covermedia.ui.adapter.MoreEventListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventListActivity extends BaseActivity implements NewsItemListener{

    @BindView(R.id.myToolBar)
    CoverToolBarLayout mToolbar;
    @BindView(R.id.event_news_list)
    SuperRecyclerView mListView;
    MoreEventListRecyclerAdapter adapter;
    /**
     * Paging cursor sent as event_id, where 0 means the first page; each successful response
     * replaces it with the server's last_event_id.
     */
    long lastEventId=0;
    /**
     * Read from the "bundle_from" intent extra in initParams, defaulting to 0, and handed to the
     * adapter before it is attached.
     */
    private  int from=0;
    /*
    加载更多的更多热点新闻
 */
    private void loadMore(){
        // Requests up to 30 events after the current cursor; for example, if the last page ended
        // with last_event_id 1200, the request carries event_id 1200 and page_size 30.
        HashMap params=new HashMap<>();
        params.put("event_id", lastEventId);
        params.put("page_size", 30);
        if (mListView!=null)
            mListView.showLoadMore();
        HttpUtil hu=HttpUtil.getInstance();

        hu.postData("getMoreEventList",params, MoreEventListEntity.class, new HttpResultObserver<HttpResultEntity<MoreEventListEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<MoreEventListEntity> obj) {
                super.onSuccess(obj);
                // The activity may have finished while the request was in flight; returning here
                // avoids touching its views or adapter.
                if (isFinishing()) return;
                if (mListView!=null)
                    mListView.hideLoadMore();

                if (obj==null||obj.getObject()==null){
                    if (mListView!=null)
                        mListView.showError(obj.getMessage());
                }else{
                    // The cursor is updated on every successful page, so the next load-more
                    // continues after the rows just appended.
                    lastEventId= obj.getObject().getLast_event_id();
                    adapter.appendData(obj.getObject().getEvent_list());
                }
            }
            @Override
            protected void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                if (isFinishing()) return;
                if (mListView!=null)
                    mListView.hideLoadMore();
            }
            @Override
            protected void onFinish() {
                super.onFinish();

            }
        });


    }
       /*
        刷新
     */
    private void refresh(){
        // Resetting the cursor first makes this request fetch the first page again, whatever
        // loadMore reached before.
        lastEventId=0;
        HashMap params=new HashMap<>();
        params.put("event_id", lastEventId);
        params.put("page_size", 30);
        if (mListView!=null)
            mListView.setRefreshing(true);
        HttpUtil hu=HttpUtil.getInstance();
        hu.postData("getMoreEventList",params, MoreEventListEntity.class, new HttpResultObserver<HttpResultEntity<MoreEventListEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<MoreEventListEntity> obj) {
                super.onSuccess(obj);
                if (isFinishing()) return;
                if (obj==null||obj.getObject()==null){
                    if (mListView!=null)
                        mListView.showError(obj.getMessage());
                }else{
                    lastEventId= obj.getObject().getLast_event_id();
                    // setData replaces the list, discarding every page that loadMore appended
                    // earlier.
                    adapter.setData(obj.getObject().getEvent_list());
                }
            }
            @Override
            protected void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                if (isFinishing()) return;
                if (mListView!=null)
                    mListView.finishRefresh();
            }
            @Override
            protected void onFinish() {
                // Clears the refreshing indicator that refresh switched on before sending the
                // request.
                super.onFinish();
                if (mListView!=null)
                    mListView.setRefreshing(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getIntent()!=null)
            from=getIntent().getIntExtra("bundle_from",0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter must exist before the first refresh below, because both request callbacks
        // write into it.
        adapter=new MoreEventListRecyclerAdapter(mListView,this);
        adapter.setFromSource(from);
        mListView.setAdapter(adapter);
        mListView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refresh();
    }

    @Override
    public void onNewsItemClick(NewsListItemEntity data) {
        // Only items carrying an event_today entry act as subscription toggles; any other click is
        // ignored.
        if (data.getEvent_today() == null) {
            return;
        }
        EventInListEntity newsEventItem = data.getEvent_today();
        // The current subscribed flag picks the action, and each callback receives the item so its
        // state can be updated.
        if (newsEventItem.isSubscribed()) {
            //取消订阅
            TopicSubscriber.getInstance().unsubscribe(this,
                    newsEventItem.getId(), newsEventItem.getTitle(), new
                            TopicSubscriber.UnsubscribeCallback(this, newsEventItem));
        } else {
            //订阅
            TopicSubscriber.getInstance().subscribe(this,
                    newsEventItem.getId(), newsEventItem.getTitle(), new
                            TopicSubscriber.SubscribeCallback(this, newsEventItem));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribeEvent event) {
        if (event.getData() != null) {
            EventInListEntity newsEventItem = event.getData();
            // i tracks the adapter position of each row so only that row is redrawn; every item
            // with the matching id is updated, not just the first.
            int i=0;
            for (EventInListEntity item : adapter.getDataList()) {
                if (item.getId() == newsEventItem.getId()) {
                    item.setSubscribed(newsEventItem.isSubscribed());
                    adapter.notifyItemChanged(i);
                }
                i++;
            }
        }

    }

    @Override
    public void onReload() {
        super.onReload();
        if (mToolbar!=null)
            mToolbar.applyNightTheme();
        // Rebinding all rows and recolouring the swipe-refresh spinner background makes the list
        // use the current palette.
        if (mListView!=null&&mListView.getAdapter()!=null){
            mListView.getAdapter().notifyDataSetChanged();
            if (NightModeUtils.isNightMode(this))
                mListView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            else
                mListView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
        }
    }
}
