/*
 * Shows a subject or topic page as a pull-to-refresh list. The item passed in the intent, or
 * rebuilt from push-message JSON, supplies the subject id and a flag. Cached rows are shown first,
 * then `refresh` fetches page 1 from "getSubject", puts a header row built from the subject at
 * position 0, and passes the list to the cache; `loadMore` appends later pages. The flag decides
 * record locations, adapter routes, title visibility and the header's kind. The fields `page`,
 * `useCache` and `subjectListEntity` are shared by `refresh`, `loadMore`, the cache loader and
 * sharing, while a scroll listener fades the toolbar and status bar.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.MessageEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsSubjectListEntity;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.SubscriptionManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.SubjectListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.LinearLayoutManagerWithSmoothScroller;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ThemeUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;
import app.common.util.StatusBarUtils;

import com.aheading.news.langzhong.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's follow callback so the header row's follow button is handled here,
 * where the subject item and its flag are known.
 */
public class NewsSubjectActivity extends BaseActivity implements SubjectListRecyclerAdapter.FollowListener {
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView mySuperRecyclerView;
    @BindView(R.id.title_bar)
    CoverToolBarLayout mToolBarLayout;

    /**
     * Cache key for `DbManager` reads and writes, built in `initParams` from the subject id, name
     * and type; it is separate from the channel handed to the adapter in `initViews`.
     */
    private ChannelEntity channel;
    protected SubjectListRecyclerAdapter subjectAdapter;
    /**
     * Must be non-null once `initParams` reaches the channel construction. The same object later
     * becomes the header row at position 0 through `resolveKind`.
     */
    protected NewsListItemEntity subjectItem;
    /**
     * Last successful `refresh` payload; it stays null until then, so `share` does nothing before
     * the first good response.
     */
    private NewsSubjectListEntity subjectListEntity;
    /**
     * Next page to request: `refresh` sends 1, then sets it to 2 after applying its list, so the
     * first `loadMore` asks for page 2.
     */
    private int page = 1;
    /**
     * Set true when a refresh starts and false once the network list is applied, so a slower cache
     * read cannot overwrite fresh rows.
     */
    private boolean useCache = true;
    /**
     * Created in `initParams` on the main thread, so posts from the pool thread run on the UI
     * thread.
     */
    private Handler mainHandler;

    @Override
    public RecordManager.Where getWhere() {
        // Flag 5 maps to the topic location, 13 to the subject location, and every other flag to
        // the cover page.
        if (subjectItem.getFlag() == 5) {
            return RecordManager.Where.NEWS_TOPIC;
        }
        if (subjectItem.getFlag() == 13) {
            return RecordManager.Where.NEWS_SUBJECT;
        }
        return RecordManager.Where.COVER_PAGE;
    }

    @Override
    public void onFollowChanged(boolean follow) {
        int flag = subjectItem.getFlag();
        // Only flags 5, 15 and 36 have a follow action; other flags ignore the callback.
        if (flag != 5 && flag != 15 && flag != 36) {
            return;
        }
        SubscriptionManager manager = SubscriptionManager.getInstance();
        long id = subjectItem.getSubject_id();
        String name = subjectItem.getSubject_name();
        int type = subjectItem.getSubject_type();
        // `follow` is treated as the current state: true leads to unsubscribe, false to subscribe,
        // and the recorded "on" value is its negation, the new state.
        if (follow) {
            manager.unsubscribeChannel(this, id, name, type,
                    new SubscriptionManager.CancelFollowCallback(this, subjectItem));
        } else {
            manager.subscribeChannel(this, id, name, type,
                    new SubscriptionManager.FollowCallback(this, subjectItem));
        }
        // Flag 36 subscribes but records nothing; flag 5 is recorded as an attention click with
        // the `COVER_LIST` route ordinal.
        if (subjectItem.getFlag() == 5) {
            HashMap<String, Object> m = new HashMap<>();
            m.put("id", subjectItem.getSubject_id());
            m.put("on", !follow);
            m.put("from", RecordManager.NewsDetailRoute.COVER_LIST.ordinal());
            RecordManager.recordWithOps(RecordManager.Where.NEWS_TOPIC, RecordManager.Action.CLICK_ATTENTION
                    , m);
        }

        // Flag 15 is recorded as a cover subscription with the `TOPIC_LIST` route ordinal.
        if (subjectItem.getFlag() == 15) {
            HashMap<String, Object> m = new HashMap<>();
            m.put("id", subjectItem.getSubject_id());
            m.put("on", !follow);
            m.put("from", RecordManager.NewsDetailRoute.TOPIC_LIST.ordinal());
            RecordManager.recordWithOps(RecordManager.Where.NEWS_TOPIC, RecordManager.Action.SUBSCRIBE_COVER
                    , m);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_subject;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's rows when the activity is destroyed.
        if (subjectAdapter != null) {
            subjectAdapter.setData(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent e) {
        // Only event code 0 reloads the page, so the header's subscribed state matches the new
        // login; other codes are ignored.
        if (e.event_code == 0) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicEvent event) {
        NewsListItemEntity itemEntity = event.getData();
        int event_type = event.getEvent_type();
        // Only events for this subject change state; row 0 is the header inserted by `refresh`.
        if (itemEntity.getSubject_id() == this.subjectItem.getSubject_id()) {
            //查看是哪个按钮发出的请求
            switch (event_type) {
                // Type 1002 marks subscribed and 1003 unsubscribed; other types leave the flag as
                // is, though row 0 is still redrawn below.
                case 1002:
                    subjectAdapter.getData().get(0).setSubscribed(true);
                    break;
                case 1003:
                    subjectAdapter.getData().get(0).setSubscribed(false);
                    break;
            }
        }
        // Runs for every event, including ones for other subjects.
        subjectAdapter.notifyItemChanged(0);
    }

    @Override
    protected void initParams() {
        super.initParams();
        mainHandler = new Handler();
        // Normal launch path; a push launch may have no item, in which case one is created below.
        subjectItem = (NewsListItemEntity) getIntent().getSerializableExtra("bundle_news_item");
        boolean fromPushReceiver = getIntent().getBooleanExtra("FROM_PUSH_RECEIVER", false);
        // Push JSON is parsed into a `MessageEntity`: its detail id becomes both the subject id
        // and the news id, and its flag and title are copied. An empty string leaves the item
        // untouched.
        if (fromPushReceiver) {
            String jsonData = getIntent().getStringExtra("FROM_PUSH_RECEIVER_DATA");
            if (!TextUtils.isEmpty(jsonData)) {
                if (subjectItem == null) {
                    subjectItem = new NewsListItemEntity();
                }
                Gson gson = new Gson();
                MessageEntity messageEntity = gson.fromJson(jsonData, MessageEntity.class);
                subjectItem.setSubject_id(messageEntity.getDetail_id());
                subjectItem.setNews_id(messageEntity.getDetail_id());
                subjectItem.setFlag(messageEntity.getFlag());
                subjectItem.setNews_title(messageEntity.getTitle());
            }
        }
        // Name and type come from the intent item here; `refresh` updates the item's name later,
        // but this key keeps the values read now.
        this.channel = new ChannelEntity(subjectItem.getSubject_id(), subjectItem.getSubject_name(), subjectItem.getSubject_type());

        // -1 is the default when no source was passed, and then nothing is recorded. Flag 5 logs a
        // topic route, flag 15 a cover route, and other flags nothing.
        int from = getIntent().getIntExtra("bundle_from", -1);
        if (from != -1) {
            HashMap<String, Object> m = new HashMap<>();
            m.put("from", from);
            int flag = subjectItem.getFlag();
            if (flag == 5) {
                RecordManager.recordWithOps(RecordManager.Where.NEWS_TOPIC, RecordManager.Action.TOPIC_ROUTE
                        , m);
            }
            if (flag == 15) {
                RecordManager.recordWithOps(RecordManager.Where.COVER_PAGE, RecordManager.Action.COVER_ROUTE, m);
            }

        }


        // Flag 13 records a topic open; `newsId` is added only when the news id is positive and
        // `getFrom()` equals 10000.
        if (subjectItem.getFlag() == 13) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            params.put("subjectId", subjectItem.getSubject_id());
            if (subjectItem.getNews_id() > 0 && subjectItem.getFrom() == 10000) {
                params.put("newsId", subjectItem.getNews_id());
            }
            RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId())
                    , RecordManager.Action.OPEN_TOPIC, params);
        }
        // Flag 5 records a column open, with the subject id sent as `columnId`.
        if (subjectItem.getFlag() == 5) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            params.put("columnId", subjectItem.getSubject_id());
            RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId())
                    , RecordManager.Action.OPEN_COLOMUN, params);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The toolbar is set from the intent values first; `refresh` calls `updateToolBar` again
        // with the server's name.
        updateToolBar();
        mySuperRecyclerView.setAnimation(null);
        mySuperRecyclerView.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Must run before `bindChannel` and `setRoute`, which use the adapter it creates.
        initAdapter();

        // Built from the item's `channel_id` and `channel_type`, not its subject fields, and given
        // only to the adapter.
        ChannelEntity channel = new ChannelEntity();
        channel.setChannel_id(subjectItem.getChannel_id());
        channel.setType(subjectItem.getChannel_type());
        subjectAdapter.bindChannel(channel);
        // Flags 5, 15 and 13 each get a route; flag 13 also gets a detail-from entity. Any other
        // flag, such as 36, gets neither.
        int flag = subjectItem.getFlag();
        if (flag == 5) {
            subjectAdapter.setRoute(RecordManager.NewsDetailRoute.TOPIC_LIST);
        } else if (flag == 15) {
            subjectAdapter.setRoute(RecordManager.NewsDetailRoute.COVER_LIST);
        } else if (flag == 13) {
            subjectAdapter.setRoute(RecordManager.NewsDetailRoute.SUBJECT_LIST);
            subjectAdapter.setDetailFrom(new DetailFromWhereEntity(107, subjectItem.getSubject_id(), 5));
        }
        mySuperRecyclerView.setAdapter(subjectAdapter);
//        下拉刷新与加载更多
        mySuperRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

//        没网时显示空视图
        if (!NetworkUtils.isNetworkAvailable(this)) {
            AuxViewManager.getInstance().showEmptyView(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//                    有网就刷新并移除空视图
                    if (NetworkUtils.isNetworkAvailable(NewsSubjectActivity.this)) {
                        refresh();
                        AuxViewManager.getInstance().removeEmptyView(NewsSubjectActivity.this);
                    }
                }
            });
        }

        // Attached after the adapter so the first scroll already drives the toolbar fade.
        mySuperRecyclerView.getRecyclerView().addOnScrollListener(scrollListener);

        mToolBarLayout.setMenuItemLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mToolBarLayout.setMenuItemRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        // Called last so the adapter, listeners and routes exist before cached or network rows
        // arrive.
        loadData();

    }

    /**
     * Flags 5 and 15 start with a hidden title, since the header row shows the subject; the scroll
     * listener fades it back in.
     */
    private void updateToolBar() {
        int flag = subjectItem.getFlag();
        if (flag == 5 || flag == 15) {
            mToolBarLayout.setTitleAlpha(0f);
        }
        mToolBarLayout.setMyTitle(subjectItem.getSubject_name());
        mToolBarLayout.setNavigationIcon(R.mipmap.ic_back_night);
    }

    /**
     * The cache read is started on a pool thread and `refresh` begins right away; `useCache`
     * settles which result wins if the cache lands later.
     */
    protected void loadData() {
        loadCachedList();
        refresh();
    }


    /**
     * Makes the status bar transparent with light icons off; if `isHandledByRom` reports the ROM
     * handles it, the explicit color is skipped.
     */
    @Override
    protected void setStatusBarColor(int resId) {
        if (!StatusBarUtils.isSupported()) {
            return;
        }
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setTransparentStatusBar(this);
        if (StatusBarUtils.isHandledByRom(this, false)) {
            return;
        }
        StatusBarUtils.setStatusBarColor(this, resId);
    }

    //加载来的cache
    private void loadCachedList() {
        // The database read happens off the main thread; only the adapter update is posted back
        // through `mainHandler`.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<NewsListItemEntity> newsList = DbManager.getInstance().getNewsByChannel(channel);
                mainHandler.post(new Runnable() {
                    //                加载缓存
                    @Override
                    public void run() {
                        // Cached rows are applied only if the adapter and view exist, the list has
                        // rows, and no network list has replaced them yet (`useCache` still true).
                        if (subjectAdapter != null && !EmptyUtils.isListEmpty(newsList) && useCache && mySuperRecyclerView != null) {
//                            如果是缓存为空
                            if (newsList.get(0).getKind() == -10004) {
                                mySuperRecyclerView.hideLoading();
                                mySuperRecyclerView.setLoadMore(false);
                            } else {
                                mySuperRecyclerView.setLoadMore(true);
                            }
//                            清空原来的。加载缓存
                            subjectAdapter.setData(newsList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns without showing a dialog until a refresh has filled `subjectListEntity`.
     * `ShareHelper` receives the share entity and acts as the dialog's listener.
     */
    void share() {
        SocialShareEntity shareEntity = buildShareEntity();
        if (shareEntity == null) {
            return;
        }
        ShareMenuDialog d = new ShareMenuDialog(this);
        ShareHelper stockShareListener = new ShareHelper(this, shareEntity);
        d.setShareListener(stockShareListener);
        d.setPostShareEnabled(true);
        d.show();
    }

    /**
     * Built from the last refresh response rather than `subjectItem`; null means there is nothing
     * to share yet.
     */
    protected SocialShareEntity buildShareEntity() {
        if (subjectListEntity == null) {
            return null;
        }
        SocialShareEntity shareEntity = new SocialShareEntity(subjectListEntity.getShare_url(),
                subjectListEntity.getShare_img(), subjectListEntity.getShare_title()
                , subjectListEntity.getSubject_desc(), subjectListEntity.getSubject_id());
        shareEntity.mPicUrlPoster = subjectListEntity.getBig_img();
        // The poster title uses the description and falls back to the subject name when the
        // description is empty.
        shareEntity.mTitlePoster = TextUtils.isEmpty(subjectListEntity.getSubject_desc()) ? subjectListEntity.getSubject_name() : subjectListEntity.getSubject_desc();
        return shareEntity;
    }

    //    实现Adapter
    protected void initAdapter() {
        // The activity is passed as the follow listener, so the header's follow button ends in
        // `onFollowChanged`.
        subjectAdapter = new SubjectListRecyclerAdapter(mySuperRecyclerView, this, this);
        subjectAdapter.setShowNewsInfo(false);
        // The adapter's subscribed setting is taken from the item's `isHideSubscribe` value.
        subjectAdapter.setSubscribed(subjectItem.isHideSubscribe());
    }

    /**
     * Bound to the layout's `title_back` view; the toolbar's own left item uses `onBackPressed`
     * instead.
     */
    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    //    滚动时根据偏移调整标题栏透明度、颜色与状态栏
    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private float totalDy = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast requires the list to use `LinearLayoutManagerWithSmoothScroller`. When
                // scrolling stops with row 0 fully visible, the bar goes back to transparent with
                // night-style icons.
                int pos = ((LinearLayoutManagerWithSmoothScroller) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (pos == 0) {
                    mToolBarLayout.setNavigationIcon(R.mipmap.ic_back_night);
                    mToolBarLayout.setMenuItemRightImage(R.mipmap.ic_haoti_home_more_night);
                    mToolBarLayout.setTitleBarBackgroundAlpha(0f);
                    if (subjectItem.getFlag() == 5 || subjectItem.getFlag() == 15) {
                        mToolBarLayout.setTitleAlpha(0f);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            totalDy += dy;
            try {
                int offset = recyclerView.getChildAt(0).getHeight();
                // Float division, so small offsets give fractions; the value is not clamped and
                // exceeds 1 once scrolled past the child's height.
                float alpha = totalDy / offset;
                mToolBarLayout.setTitleBarBackgroundAlpha(alpha);
                //根据滚动位置与日夜间模式切换标题颜色、返回键和右侧按钮图标
                if (alpha > 0.5) {
                    // Past the halfway point the title switches to the day or night text color.
                    mToolBarLayout.setTitleColor(NightModeUtils.isNightMode(NewsSubjectActivity.this) ? Color.WHITE : Color.BLACK);
                    mToolBarLayout.setNavigationIcon(NightModeUtils.isNightMode(NewsSubjectActivity.this) ? R.mipmap.ic_back_night : R.mipmap.ic_back_day);
                    mToolBarLayout.setMenuItemRightImage(R.mipmap.ic_haoti_home_more_day);
                } else {

                    // At or below half, the title and icons stay white-style for the image header
                    // behind a mostly transparent bar.
                    mToolBarLayout.setTitleColor(Color.WHITE);
                    mToolBarLayout.setNavigationIcon(R.mipmap.ic_back_night);
                    mToolBarLayout.setMenuItemRightImage(R.mipmap.ic_haoti_home_more_night);
                }

                // For flags 5, 15 and 36 the title stays hidden below 0.65, then ramps: at 0.70 it
                // is (0.70-0.65)*10 = 0.5, and at 0.75 it reaches 1.0.
                if (subjectItem.getFlag() == 5 || subjectItem.getFlag() == 15 || subjectItem.getFlag() == 36) {
                    if (alpha < 0.65f) {
                        mToolBarLayout.setTitleAlpha(0f);
                    } else {
                        mToolBarLayout.setTitleAlpha((alpha - 0.65f) * 10);
                    }
                }

                // The status bar uses the same ratio; if `isHandledByRom` reports the ROM handles
                // the bar, the method returns before setting the color.
                if (StatusBarUtils.isSupported()) {
                    if (alpha > 0) {
                        StatusBarUtils.setStatusBarAlpha(NewsSubjectActivity.this, totalDy / offset);
                        if (StatusBarUtils.isHandledByRom(NewsSubjectActivity.this, true)) {
                            return;
                        }
                        StatusBarUtils.setStatusBarColor(NewsSubjectActivity.this, ThemeUtils.getWhiteColor(NewsSubjectActivity.this));
                    } else {
                        StatusBarUtils.setTransparentStatusBar(NewsSubjectActivity.this);
                        if (StatusBarUtils.isHandledByRom(NewsSubjectActivity.this, false)) {
                            return;
                        }
                        StatusBarUtils.setStatusBarColor(NewsSubjectActivity.this, ThemeUtils.getWhiteColor(NewsSubjectActivity.this));
                    }
                }
            } catch (Exception e) {
                Logger.logError(e);
            }

        }
    };

    //    加载更多
    protected void loadMore() {
        // Copies the current page number; the field advances only after a non-empty result, so a
        // failed or empty fetch asks for the same page again next time.
        int page = this.page + 0;

        HashMap<String, Object> map = new HashMap<>();
        map.put("subject_id", subjectItem.getSubject_id());
        map.put("page", page);
        map.put("page_size", 20);
        map.put("channel_type", subjectItem.getSubject_type());

        if (mySuperRecyclerView != null) {
            mySuperRecyclerView.showLoading();
        }

        HttpUtil.getInstance().postData("getSubject", map, NewsSubjectListEntity.class, new HttpResultObserver<HttpResultEntity<NewsSubjectListEntity>>() {
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Late callbacks after `finish()` are dropped; a failure only hides the footer
                // loading view.
                if (isFinishing()) {
                    return;
                }
                if (mySuperRecyclerView != null) {
                    mySuperRecyclerView.hideLoading();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsSubjectListEntity> result) {
                super.onSuccess(result);
                if (isFinishing()) {
                    return;
                }

                // A missing payload or list hides loading and leaves `page` unchanged.
                if (result == null || result.getObject() == null || result.getObject().getList() == null) {
                    if (mySuperRecyclerView != null) {
                        mySuperRecyclerView.hideLoading();
                    }
                    return;
                }

                final List<NewsListItemEntity> moreList = result.getObject().getList();
                if (mySuperRecyclerView != null) {
                    mySuperRecyclerView.hideLoading();
                }

                // Appended before the emptiness check; an empty list adds nothing and shows the
                // "no more" toast instead of advancing the page.
                subjectAdapter.appendData(moreList);

                if (!EmptyUtils.isListEmpty(moreList)) {
                    NewsSubjectActivity.this.page++;
                } else {
                    ToastUtils.showToast(NewsSubjectActivity.this, R.string.no_more, true);
                }

                // Each appended page is passed to `saveNewsToChannel` with the same channel key on
                // a pool thread.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        DbManager.getInstance().saveNewsToChannel(moreList, channel);
                    }
                });
            }
        });
    }

    //    去刷新
    protected void refresh() {
        // Resets the load-more footer and page before the request so the next `loadMore` follows
        // this refresh.
        if (mySuperRecyclerView != null) mySuperRecyclerView.resetLoadMore();
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("subject_id", subjectItem.getSubject_id());
        map.put("page", page);
        map.put("page_size", 20);
        map.put("channel_type", subjectItem.getSubject_type());
        // Re-enables cache application until this response is applied.
        useCache = true;//缓存的需要

        if (mySuperRecyclerView != null) {
            mySuperRecyclerView.setRefreshing(true);
        }
        HttpUtil.getInstance().postData("getSubject", map, NewsSubjectListEntity.class, new HttpResultObserver<HttpResultEntity<NewsSubjectListEntity>>() {
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            protected void onFinish() {
                // Runs after success or failure, so the refresh spinner always stops; the progress
                // view is removed three times in a row.
                super.onFinish();
                if (mySuperRecyclerView != null) {
                    //                停止刷新
                    mySuperRecyclerView.setRefreshing(false);
                }
                AuxViewManager.getInstance().removeProgressView(NewsSubjectActivity.this);
                AuxViewManager.getInstance().removeProgressView(NewsSubjectActivity.this);
                AuxViewManager.getInstance().removeProgressView(NewsSubjectActivity.this);
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsSubjectListEntity> result) {
                super.onSuccess(result);
                if (isFinishing()) {
                    return;
                }
                // Without a list, a toast appears only when the status is non-zero, using the
                // server message; otherwise nothing changes.
                if (result == null || result.getObject() == null || result.getObject().getList() == null) {
                    if (result != null && result.getStatus() != 0) {
                        ToastUtils.showToastMessage(NewsSubjectActivity.this, result.getMessage());
                    }
                    return;
                }

                subjectListEntity = result.getObject();
                String subj_name = subjectListEntity.getSubject_name();
//                简介
                String desc = subjectListEntity.getSubject_desc();
//                大图
                String bigImg = subjectListEntity.getBig_img();
                String headImg = subjectListEntity.getHead_img();
//                为分享
                String shareTitle = subjectListEntity.getShare_title();
                boolean isSubscribed = subjectListEntity.is_subscribe();
                // A null name becomes "" before it reaches the item and the toolbar title.
                if (subj_name == null) {
                    subj_name = "";
                }
                // Server fields are copied onto `subjectItem`, which becomes the header row below,
                // so the header shows fresh description, images and subscribed state.
                subjectItem.setSubject_name(subj_name);
//                简介
                subjectItem.setSubject_desc(desc);
//                标题
                subjectItem.setShare_title(shareTitle);
//                大图
                subjectItem.setBig_img(bigImg);
                subjectItem.setShare_url(result.getObject().getShare_url());
                subjectItem.setSubscribed(isSubscribed);
                subjectItem.setHead_img(headImg);
                updateToolBar();
                final List<NewsListItemEntity> newsList = result.getObject().getList();

                // The list is modified and shown only when the view exists; clearing `useCache`
                // here stops a late cache result from replacing it.
                if (mySuperRecyclerView != null) {
                    useCache = false;
//                    如果返回了0新闻
                    if (EmptyUtils.isListEmpty(newsList)) {
                        mySuperRecyclerView.hideLoading();
                        mySuperRecyclerView.setLoadMore(false);
//                        显示为空
                        NewsListItemEntity entity = new NewsListItemEntity(-1L);
                        entity.setKind(-10004);
                        newsList.add(entity);
                    } else {
                        //                设置加载更多
                        mySuperRecyclerView.setLoadMore(true);
                    }
//                   在列表头部插入专题信息项
                    newsList.add(0, resolveKind());
                    subjectAdapter.setData(newsList);
                }

                // When the view exists the list holds at least the header, so `page` goes from 1
                // to 2 here.
                if (!EmptyUtils.isListEmpty(newsList)) {
                    NewsSubjectActivity.this.page++;
                }

                // The cache receives the list as displayed, header and any placeholder included,
                // through `replaceNewsFrom0`.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        DbManager.getInstance().replaceNewsFrom0(newsList, channel);
                    }
                });

            }
        });
    }

    /**
     * Mutates and returns `subjectItem` itself: flag 13 gets kind 101, 5 gets 102, 15 gets 103;
     * other flags, such as 36, keep their current kind.
     */
    private NewsListItemEntity resolveKind() {
        NewsListItemEntity entity = subjectItem;
        switch (entity.getFlag()) {
            case 13:
                entity.setKind(101);
                break;
            case 5:
                entity.setKind(102);
                break;
            case 15:
                entity.setKind(103);
                break;
        }
        return entity;
    }

    /**
     * After a theme switch, re-applies toolbar, refresh-spinner and background colors, then
     * redraws all rows so they pick up the new theme.
     */
    @Override
    public void onReload() {
        super.onReload();
        if (mToolBarLayout != null) {
            mToolBarLayout.applyNightTheme();
        }
        if (mySuperRecyclerView != null) {
            if (NightModeUtils.isNightMode(this)) {
                mySuperRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                mySuperRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
            mySuperRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
            if (mySuperRecyclerView.getAdapter() != null) {
                mySuperRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
