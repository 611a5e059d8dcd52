/*
 * Base class for a news detail page fragment. loadData shows a progress view and looks up a cached
 * detail on a pool thread. It also starts server loads for the detail, dynamic info, related news,
 * comments and ads. The detail reaches subclasses through the abstract onEvent. The other loads
 * land in the three observer fields, which store the result and call the overridable hooks. The
 * fragment is registered with EventBus from onCreated or onStart until onStop. It sums reading
 * time over resume/pause pairs and reports it on stop, and it logs a visit when opened and again
 * when destroyed. The errorShown and loadingShown flags record which status views are on screen.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.ShareDataProvider;
import app.social.core.LoginManager;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.NewsDetailMorePop;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.DynamicInfo;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.NewAdEntity;
import cn.pelnevik.www.covermedia.data.entity.NewAdListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsDetail;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.RelatedNewsList;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.event.NewsReplyEvent;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.helper.ArticleShareHelper;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.ProvinceRecordManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.util.ArticleReportUtil;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class  BaseNewsDetailFragment  extends TimedBaseFragment {
    public NewsListItemEntity newsItem;
    protected NewsDetailActivity activity;
    protected Handler handler;
    public NewsDetail newsDetail;
    /**
     * Starts as an empty object rather than null, so toggleFollow and onReplyCountChanged have
     * something to read before the server answers; dynamicInfoCallback replaces it on a non-null
     * result.
     */
    DynamicInfo dynamicInfo = new DynamicInfo();
    RelatedNewsList relatedNews;
    NewAdEntity newAd;
    protected long readDuration;
    protected ViewGroup container;
    /**
     * Set in onResume and read in onPause to close one reading interval.
     */
    protected long  resumeTime;
    /**
     * Overwritten in onCreated from the "VISIBLE" argument; Bundle.getInt returns 0 when the key
     * is absent, which equals View.VISIBLE.
     */
    public int visibility = View.VISIBLE;

    /**
     * When false, loadData skips the cache and forces newsDetail to null, so the detail is loaded
     * from the server with a 0L timestamp.
     */
    protected boolean useCache = true;
    /**
     * Set by showError and cleared by hideStatusViews, so removeEmptyView is only called when an
     * empty view was actually shown.
     */
    private boolean errorShown = false;
    private boolean loadingShown = false;

    /**
     * Also reused by the ProfileUpdateEvent handler to reload dynamic info; failures only go to
     * the base observer.
     */
    protected HttpResultObserver<HttpResultEntity<DynamicInfo>> dynamicInfoCallback = new HttpResultObserver<HttpResultEntity<DynamicInfo>>() {
        @Override
        protected void onFailure(int errorCode, String errorMsg) {
            super.onFailure(errorCode, errorMsg);
        }

        @Override
        protected void onSuccess(HttpResultEntity<DynamicInfo> dynamicInfoHttpResultEntity) {
            // The result may arrive after the page is gone, and onReplyCountChanged calls into
            // activity, so the late result is dropped.
            if (isFragmentDestroyed()) return;
            if (activity == null || activity.isFinishing())
                return;
            // The instanceof test also fails on a null object, so only a real DynamicInfo replaces
            // the current one.
            if (dynamicInfoHttpResultEntity != null && dynamicInfoHttpResultEntity.getObject() instanceof DynamicInfo) {
                DynamicInfo loadedInfo = dynamicInfoHttpResultEntity.getObject();
                if (loadedInfo != null) {
                    dynamicInfo = loadedInfo;
                    onReplyCountChanged();
                }

            }
        }
    };
    /**
     * Stores the related list and calls onRelatedLoaded only when it has entries. An empty list
     * still replaces relatedNews but triggers no hook.
     */
    protected HttpResultObserver<HttpResultEntity<RelatedNewsList>> relatedNewsCallback = new HttpResultObserver<HttpResultEntity<RelatedNewsList>>() {
        @Override
        protected void onFailure(int errorCode, String errorMsg) {

            super.onFailure(errorCode, errorMsg);

        }

        @Override
        protected void onSuccess(HttpResultEntity<RelatedNewsList> relatedNewsListHttpResultEntity) {
            if (isFragmentDestroyed()) return;
            //加载成功
            if (activity == null || activity.isFinishing())
                return;
            if (isDetached())
                return;
            // A null result leaves relatedNews as it was.
            if (null == relatedNewsListHttpResultEntity)
                return;
            if (null != relatedNewsListHttpResultEntity.getObject()) {
                relatedNews = relatedNewsListHttpResultEntity.getObject();
                if (relatedNews.size() > 0)
                    try {
                        // Any exception from the subclass hook is caught here and goes no further
                        // than this callback.
                        onRelatedLoaded();
                    } catch (Exception e) {

                    }

            }
        }
    };
    /**
     * Keeps only the first ad of the returned list.
     */
    protected HttpResultObserver<HttpResultEntity<NewAdListEntity>> adListCallback = new HttpResultObserver<HttpResultEntity<NewAdListEntity>>() {

        @Override
        protected void onSuccess(HttpResultEntity<NewAdListEntity> newAdListEntityHttpResultEntity) {
            super.onSuccess(newAdListEntityHttpResultEntity);
            if (isFragmentDestroyed()) return;
            if (activity == null || activity.isFinishing())
                return;

            if (isDetached())
                return;
            if (newAdListEntityHttpResultEntity != null && newAdListEntityHttpResultEntity.getObject() instanceof NewAdListEntity) {
                NewAdListEntity newAdListEntity = newAdListEntityHttpResultEntity.getObject();
                // An empty or missing list leaves newAd unchanged and does not call onAdLoaded.
                if (!EmptyUtils.isListEmpty(newAdListEntity.getList())) {
                    newAd = newAdListEntity.getList().get(0);
                    onAdLoaded();

                }

            }
        }
    };


    /**
     * Chooses the direction from sub_info.isSubscribed(): not subscribed sends a follow with type
     * 0, subscribed sends an unfollow with type 1. The click is recorded before the request. Does
     * nothing while sub_info is absent.
     */
    protected void toggleFollow() {
        if (dynamicInfo == null) return;
        if (dynamicInfo.sub_info == null) return;
        if (!dynamicInfo.sub_info.isSubscribed()) {
            HashMap<String, Object> params = new HashMap<>();
            // newsId is left out of the record when the detail has not loaded yet.
            if (null != newsDetail) params.put("newsId", newsDetail.news_id);
            params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            params.put("type", 0);
            RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_FOCUS_SOURCE_IN_NEWS_DETAIL, params);

            // Both callbacks are empty, so this method changes neither dynamicInfo nor the view.
            FollowActions.followUser(getContext(), dynamicInfo.sub_info.getAccount_id(), new FollowActions.FollowUserCallback() {
                @Override
                public void onSuccess(FollowFansEntity followFansEntity) {

                }

                @Override
                public void onFailure() {

                }
            });
        } else {
            HashMap<String, Object> params = new HashMap<>();
            if (null != newsDetail) params.put("newsId", newsDetail.news_id);
            params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            params.put("type", 1);
            RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_FOCUS_SOURCE_IN_NEWS_DETAIL, params);
            //取消关注
            FollowActions.unfollowUser(getContext(), dynamicInfo.sub_info.getAccount_id(), new FollowActions.FollowUserCallback() {
                @Override
                public void onSuccess(FollowFansEntity followFansEntity) {
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * Precondition: newsItem and activity are non-null. Only onCreated guards newsItem; this
     * method dereferences both unchecked. The cache lookup runs on the pool thread while the loads
     * below start at once, so their callbacks can arrive before newsDetail is set.
     */
    public void loadData() {
        Logger.logError("kestrel", "NewsDetail:Enter getData");
        showLoading();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // newsDetail is assigned on the pool thread here and read later in the main-thread
                // runnables below.
                if (useCache) {
                    Logger.logError("kestrel", "NewsDetail:Enter getData getCoache");

                    newsDetail = NewsActionHelper.getInstance().getCachedNewsDetail(newsItem.getNews_id() +"");
                } else {
                    newsDetail = null;
                }

                // Miss: a single server load with timestamp 0L. Hit: the cached detail is shown
                // first, then the server load is passed the cached date_update.
                if (newsDetail == null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.logError("kestrel", "NewsDetail:Enter getData fromServer 1");
                            NewsActionHelper.getInstance().loadNewsDetail(newsItem, activity, 0L);
                        }
                    });
                } else {
                    // report the cached detail first, then refresh it from the server
                    final NewsDetailEvent e = new NewsDetailEvent();
                    // takeDetail only takes event.data for code 6, so this code-2 event keeps the
                    // cached newsDetail that was just assigned.
                    e.event_code = 2;
                    e.status_code = 100;
                    // Cache hit: the cached detail is announced by calling onEvent directly on the
                    // main thread, not through EventBus.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseNewsDetailFragment.this.onEvent(e);
                            Logger.logError("kestrel", "NewsDetail:Enter getData fromServer 2");
                            NewsActionHelper.getInstance().loadNewsDetail(newsItem, activity, newsDetail.date_update);
                        }
                    });
                }
            }
        });
        // These loads start right away, alongside the cache lookup, so dynamic info can arrive
        // while newsDetail is still null. Comments are requested with 0L and 20.
        loadDynamicInfo();
        NewsActionHelper.getInstance().loadRelatedNews(newsItem.getNews_id(), relatedNewsCallback);
        NewsActionHelper.getInstance().loadComments(newsItem.getNews_id(), 0L, 20);
        NewsActionHelper.getInstance().loadAdList(newsItem.getNews_id(), newsItem.getChannel_id(), newsItem.getChannel_type(), 4, adListCallback);
        ArticleReportUtil.fetchAllTips(getContext());

    }

    protected void loadDynamicInfo() {

        NewsActionHelper.getInstance().loadDynamicInfo(newsItem.getNews_id(), newsItem.getChannel_id(), newsItem.getChannel_type(), dynamicInfoCallback);
    }

    /**
     * Returns null once the fragment is destroyed; otherwise delegates to the activity.
     */
    public SocialShareEntity getShareEntity() {

        if (isFragmentDestroyed()) return null;
        return activity.getSocialShareEntity();
    }

    /**
     * Empty default, left for subclasses.
     */
    public void refresh() {

    }

    /**
     * Assumes the host is a NewsDetailActivity, since the cast fails otherwise. The "DATA"
     * argument may be missing; loadData still dereferences newsItem.
     */
    @Override
    public void onCreated(Bundle savedInstanceState) {
        activity = (NewsDetailActivity) getActivity();
        handler = new Handler();
        newsItem = (NewsListItemEntity)getArguments().getSerializable("DATA");
        visibility = getArguments().getInt("VISIBLE");
        // Registration is paired with the unregister in onStop.
        EventBus.getDefault().register(this);

        if (newsItem != null) {
            BaseLoginResultEntity loginResult = LoginManager.getInstance().getLoginResult();
            // Uses the mobile number if it is non-empty, else the user id as text, else "" when
            // logged out. Example: empty mobile and user id 42 give "42". The same fallback
            // appears in clickMore and onDestroyed.
            String mobile = loginResult == null ? "" : loginResult.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                mobile = loginResult == null ? "" : loginResult.getUser_id() + "";
            }
            // Logs the visit with "0" when the page opens. onDestroyed logs again with "1", using
            // newsDetail, and only if the detail loaded.
            ProvinceRecordManager.newsInfoVisit(mobile, newsItem.getNews_id() + "", newsItem.getNews_title(), newsItem.getSource(), "0");
        }
        // super runs last, after registration and the open log.
        super.onCreated(savedInstanceState);
    }

    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Records the option click only on channel 0. Creates one popup lazily and reuses it, but
     * builds a new share helper on every click. Screenshots are off for audio, live or VR items,
     * or when no detail is loaded; otherwise they follow the detail's screen_shot_switch.
     * Post-share is hidden for link items.
     */
    protected void clickMore() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("newsId", newsItem.getNews_id());
        params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
        if (0L == ChannelSession.getInstance().getChannelId())
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.OPTION_CLICK_IN_NEWS_DETAIL, params);
        if (morePop == null) {
            morePop = new NewsDetailMorePop(getContext());

        }
        morePop.setDuration(newsItem.getNews_id());
        morePop.setAnchorView(getActivity().getWindow().getDecorView());
        final ArticleShareHelper shareHelper = new ArticleShareHelper(getActivity(), getShareEntity(), new ShareDataProvider() {
            @Override
            public void onShareStart() {
                HashMap<String, Object> options = new HashMap<>();
                // The share record always carries the WeiXin platform ordinal and the NEWS share
                // type ordinal.
                options.put("platform", RecordManager.Platform.WeiXin.ordinal());
                options.put("id", newsItem.getNews_id());
                options.put("type", RecordManager.ShareType.NEWS.ordinal());
                RecordManager.recordWithOps(BaseNewsDetailFragment.this.getWhere(), RecordManager.Action.SHARE, options);

                BaseLoginResultEntity loginResult = LoginManager.getInstance().getLoginResult();
                String mobile = loginResult == null ? "" : loginResult.getMobile();
                if (TextUtils.isEmpty(mobile)) {
                    mobile = loginResult == null ? "" : loginResult.getUser_id() + "";
                }
                // The province share log needs the loaded detail for its id and title; it is
                // skipped otherwise.
                if (newsDetail != null)
                    ProvinceRecordManager.shareLog(mobile, newsDetail.news_id + "", newsDetail.news_title, 0);
            }
            @Override
            public SocialShareEntity getShareEntity() {
                return null;
            }
        });
        morePop.setShareListener(shareHelper);
        if (newsItem.isAudio() || newsItem.isLive() || newsItem.isVr() || newsDetail == null)
            morePop.setScreenShotEnabled(false);
        else
            morePop.setScreenShotEnabled(newsDetail.screen_shot_switch);
        // Post-share is hidden for link items.
        morePop.setPostShareVisible(!newsItem.isLink());
        morePop.show();


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is dereferenced here, so it must already have been set by onCreated.
        activity.mImagePlayEnabled = true;
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check is needed because onCreated has already registered, and EventBus
        // rejects a second register for the same subscriber. After an onStop unregister, this
        // re-registers.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        if(newsItem != null) {
            HashMap<String,Object> timeData =new HashMap<>();
            // readDuration is never reset, so each stop reports the running total in whole
            // seconds. Example: visits of 30 s and 20 s make the second stop report 50.
            timeData.put("time",readDuration/1000);
            timeData.put("newsId",newsItem.getNews_id());
            RecordManager.recordWithOps(getWhere(), RecordManager.Action.READ_TIME,timeData);
        }
        EventBus.getDefault().unregister(this);
    }
    @Override
    public RecordManager.Where getWhere(){
        return RecordManager.Where.NEWS_DETAIL;
    }

    @Override
    public void onDestroyed() {
        // The closing "1" visit is logged from the detail's own id, title and source, so a page
        // whose detail never loaded logs nothing here.
        if(newsDetail != null) {
            BaseLoginResultEntity loginResult = LoginManager.getInstance().getLoginResult();
            String mobile = loginResult == null ? "" : loginResult.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                mobile = loginResult == null ? "" : loginResult.getUser_id() + "";
            }
           ProvinceRecordManager.newsInfoVisit(mobile, newsDetail.news_id + "", newsDetail.news_title, newsDetail.source, "1");
        }
        super.onDestroyed();
    }

    /**
     * Receives detail events, including the synthetic code-2 event that loadData passes directly
     * on a cache hit.
     */
    public abstract void onEvent(NewsDetailEvent newsDetailEvent);
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent event) {

        if (event != null && newsItem != null) {
            // Reloads dynamic info one second after a profile update, through the same observer as
            // loadData.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    NewsActionHelper.getInstance().loadDynamicInfo(newsItem.getNews_id(), newsItem.getChannel_id(), newsItem.getChannel_type(), dynamicInfoCallback);
                }
            }, 1000);


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicEvent entity) {
        // Passes the subscribed state of entity.data to onSubscribeChanged.
        onSubscribeChanged(entity.data.isSubscribed());

    }

    /**
     * Default no-op hooks for subclasses.
     */
    protected void onSubscribeChanged(boolean status)  {}
    protected void onAdLoaded() {

    }

    protected void onRelatedLoaded() {

    }

    /**
     * Posts the reply count for this news, then hands dynamicInfo to the activity.
     */
    protected void onReplyCountChanged() {
        try {
            NewsReplyEvent replyEvent = new NewsReplyEvent();
            // If the detail has not loaded yet, this throws. The catch then skips the post, but
            // activity.setDynamicInfo still runs.
            replyEvent.newsId = newsDetail.news_id;
            replyEvent.replyCount = dynamicInfo.reply_count;
            EventBus.getDefault().post(replyEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.setDynamicInfo(dynamicInfo);
    }

    protected void onViewReady(){

    }
    private NewsDetailMorePop morePop;

    @Override
    public void onPause() {
        super.onPause();
        // Duration accumulates across every resume/pause pair. onStop reports whole seconds, e.g.
        // 65400 ms becomes 65.
        readDuration += System.currentTimeMillis() - resumeTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    public void sendLivePraise(long liveId, final int praiseCount) {

        // Counts of zero or less send nothing.
        if (praiseCount <= 0) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("live_id", liveId);
        data.put("count", praiseCount);
        String tag = "livePraise";
        // Both overrides only delegate to the base observer, so the response is not used here.
        HttpResultObserver<HttpResultEntity<Object>> callback = new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onFinish() {

                super.onFinish();


            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> objectHttpResultEntity) {

                super.onSuccess(objectHttpResultEntity);

            }
        };

        HttpUtil.getInstance().postData(tag, data, Object.class, callback);
    }
    /**
     * Takes the detail a code-6 event brings for this page's news; a cache hit brings none and keeps
     * the one held. False when there is nothing to show: an answer for another news id, or no detail
     * at all (the error is shown).
     */
    protected boolean takeDetail(NewsDetailEvent event) {
        // Status views are hidden before any outcome, so the spinner goes away even on a false
        // return. Example: an event for news 7 on the page for news 5 returns false and leaves
        // newsDetail unchanged.
        hideStatusViews();
        if (event.event_code == 6) {
            if (event.data == null || newsItem.getNews_id() != event.data.news_id)
                return false;
            newsDetail = event.data;
        }
        if (newsDetail == null) {
            showError(event.msg);
            return false;
        }
        return true;
    }

    /**
     * Synchronized on the fragment, like hideStatusViews and showLoading. An empty message shows
     * the generic empty or no-network view; otherwise the message is shown. Either view retries
     * with loadData, which shows loading again.
     */
    protected synchronized void showError(String msg){
        if(activity ==null || activity.isFinishing())
            return;
        hideStatusViews();

        if(TextUtils.isEmpty(msg)) {
            AuxViewManager.getInstance().showEmptyOrNoNetwork(getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();

                }
            }, false);
        }else {
            AuxViewManager.getInstance().showHintEmptyViewAnimated(getContext(), msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();

                }
            }, false);
        }
        errorShown = true;

    }

    /**
     * Removes only the views whose flags are set, then clears the flags. A second call therefore
     * removes nothing.
     */
    protected synchronized void hideStatusViews(){
        if(activity == null || activity.isFinishing())
            return;
        if(errorShown){
            AuxViewManager.getInstance().removeEmptyView(getContext());
            errorShown= false;
        }
        if(loadingShown){
            AuxViewManager.getInstance().removeProgressView(getContext());
            loadingShown= false;
        }
    }
    /**
     * Does not remove an error view first; that view stays until hideStatusViews runs, for example
     * in takeDetail.
     */
    protected synchronized void showLoading(){
        if(activity ==null || activity.isFinishing())
            return;
        AuxViewManager.getInstance().showCustomProgress(getContext(),R.layout.progress_news_detail_layout);
        loadingShown = true;
    }

}
