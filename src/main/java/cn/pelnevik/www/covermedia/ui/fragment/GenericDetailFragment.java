/*
 * Shows one news item as a vertical list of rows built by NewsDetailRecyclerViewAdapter from state
 * held in the base class (newsDetail, dynamicInfo, newAd, relatedNews) and from the comments field
 * here. onViewCreated builds the adapter and starts loadData. A NewsDetailEvent then stores the
 * detail, and loadNewsDetail posts refreshItems to the main thread. refreshItems writes the fixed
 * header rows and calls refreshAll, which fills in each remaining section. The EventBus
 * subscribers below run on the main thread and patch comments or dynamicInfo in place before
 * pushing the change into the adapter. The toolbar title switches on once the nested scroll view
 * passes 48dp, and page views are recorded on resume and when the page becomes visible.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.business.reporter.event.ReporterEvent;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.data.entity.CommentPraiseEvent;
import cn.pelnevik.www.covermedia.data.entity.EventEntity;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsDetailEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.CommentEvent;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.EventSubscribeEvent;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioModeExitEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioPauseEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioResumeEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioStartEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioStopEvent;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.event.TextSizeChangeEvent;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.event.WebViewLayoutFinishEvent;
import cn.pelnevik.www.covermedia.decoration.NewsDetailItemDecoration;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.HaotiHomeActivity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsDetailRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.DetailRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.coverwebview.CoverWebView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.LinearLayoutManagerWithSmoothScroller;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.PhoneNumberValidator;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's CommentActionListener, so rows in the list call back into this
 * fragment; onMoreRequested is the callback handled here.
 */
public class GenericDetailFragment extends BaseNewsDetailFragment implements NewsDetailRecyclerViewAdapter.CommentActionListener {
    /**
     * Bound by ButterKnife; it has to be bound before initAdapter, which dereferences it straight
     * away.
     */
    @BindView(R.id.listview)
    DetailRecyclerView mNewsDetailListView;
    /**
     * Created in initAdapter. Most handlers below use it without a null check, so they depend on
     * onViewCreated having already run.
     */
    protected NewsDetailRecyclerViewAdapter adapter;
    /**
     * Looked up lazily from rootView by updateToolBar. It stays null until that first call, which
     * is why onPageHidden checks it.
     */
    CoverToolBarLayout toolBarLayout;
    View rootView;
    /**
     * Its scrollY, not the RecyclerView's, decides whether the toolbar shows the source title.
     */
    @BindView(R.id.nest_scroll_view)
    NestedScrollView nestScrollView;
    /**
     * The full comment list from the latest matching CommentEvent, or null until one arrives.
     * updateComments hands the adapter a trimmed copy of it.
     */
    CommentList comments;
    /**
     * isScrollToComment and isShowCommentPop are copied from newsItem in onCreate. isFirstLoad
     * lets scheduleScrollToComment act only once, and isScrolling follows the drag and idle
     * states.
     */
    private boolean isScrolling, isScrollToComment = false, isShowCommentPop = false, isFirstLoad = true;

    @Override
    public void onViewCreated(View rootView) {
        // Must be stored before initAdapter, because initAdapter may call updateToolBar, which
        // looks up the title bar in rootView.
        this.rootView = rootView;
        initAdapter();
        logLoadUi();
        loadData();
        // visibility is a base-class field; the score task is triggered only when the page is
        // showing.
        if (visibility == View.VISIBLE)
            loginCheck();
    }

    @Override
    public void onPageHidden() {
        // Restyles the toolbar with the g3 and b2 theme colors and the day or night icons, and
        // sets the list background to black at night and white otherwise. It then redraws every
        // row so each one picks up the theme.
        super.onPageHidden();
        if (getContext() != null) {
            if (null != toolBarLayout) {
                toolBarLayout.setTitleBarBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
                toolBarLayout.setNavigationIcon((NightModeUtils.isNightMode(getContext())) ? R.mipmap.ic_back_night : R.mipmap.ic_back_day);
                toolBarLayout.setMenuItemRightImage((NightModeUtils.isNightMode(getContext())) ? R.mipmap.dynamic_detail_more_night : R.mipmap.dynamic_detail_more_day);
                toolBarLayout.setTitleColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b2));
            }
            if (mNewsDetailListView != null) {
                mNewsDetailListView.setBackgroundColor(NightModeUtils.isNightMode(getContext()) ? Color.BLACK : Color.WHITE);
            }
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onAdLoaded() {
        super.onAdLoaded();
        // Nothing is added before the detail exists; refreshAll calls this again once rows are
        // built, so an ad that arrived early is still shown.
        if (newsDetail == null) return;
        adapter.addAd(newAd);
    }

    @Override
    protected void onRelatedLoaded() {
        // Same guard as onAdLoaded, but this one does not call super.
        if (newsDetail == null) return;
        adapter.addRecommendNews(relatedNews);
    }


    @Override
    protected void onReplyCountChanged() {
        // Needs both newsDetail and dynamicInfo. If either is missing, nothing here runs,
        // including the one-time scroll to comments.
        if (newsDetail == null || dynamicInfo == null) return;
        adapter.addShareInfo(newsDetail, dynamicInfo);
        super.onReplyCountChanged();
        // Resets the toolbar to its no-title state and then schedules the single delayed jump to
        // the comments.
        updateToolBar(false);
        scheduleScrollToComment();
    }

    @Override
    protected void onSubscribeChanged(boolean subscribed) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newsItem comes from the base class and must be set before this point; it decides whether
        // to jump to the comments and open the comment input after the first load.
        isScrollToComment = newsItem.isScrollToComment();
        isShowCommentPop = newsItem.isShowCommentPop();
        Logger.logInfo("GenericDetailFragment", "getPath showProgressView");
    }

    private void loadNewsDetail() {
        // When the adapter has no rows yet, the rows are built from scratch. Later calls only
        // redraw the rows that already exist and do not rebuild them.
        if (adapter.getItemCount() <= 0)
            // The items are views' data and refreshAll touches views: main thread.
            ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // A closing activity is skipped so its views are not touched.
                    if (activity.isFinishing()) return;
                    hideStatusViews();
                    logLoadUi();
                    refreshItems();
                    // The host activity gets the detail only after the rows have been built from
                    // it.
                    activity.setNewsDetail(newsDetail);
                }
            });
        else {
            adapter.notifyDataSetChanged();
        }
    }

    protected void initAdapter() {
        // The second argument is true when the item's flag is 4 or the item is VR. This fragment
        // is passed as the comment listener, together with the activity's fullscreen layout.
        adapter = new NewsDetailRecyclerViewAdapter(getContext(), (activity.getNewsItem().getFlag() == 4 || activity.getNewsItem().isVr()), activity.getNewsItem(), this, activity.mFullscreenLayout);
        mNewsDetailListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Scroll callbacks can arrive while the activity is closing; they are ignored
                // then.
                if (null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    LinearLayoutManagerWithSmoothScroller linearLayoutManager = (LinearLayoutManagerWithSmoothScroller) recyclerView.getLayoutManager();
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    // Records a bottom reach each time the list settles with its last item
                    // visible. For example, with 12 items and a last visible index of 11, the
                    // bottom reach is recorded.
                    if (lastItemPosition == (itemCount - 1)) {
                        RecordManager.record(RecordManager.Where.NEWS_DETAIL, RecordManager.Action.SCROLL_BOTTOM);
                    }
                    Point point = new Point();
                    getActivity().getWindowManager().getDefaultDisplay().getSize(point);
                    int mListViewMeasuredHeight = mNewsDetailListView.getMeasuredHeight();
                    int mListViewMeasuredTop = mNewsDetailListView.getBottom();
                    int mListViewMeasuredHeightReal = mNewsDetailListView.getMeasuredHeight();
                    int mListViewMeasuredBottomReal = mListViewMeasuredTop;
                    if (point.y > mNewsDetailListView.getBottom()) {
                        mListViewMeasuredBottomReal = mNewsDetailListView.getBottom();
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                    isScrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The threshold is 48dp in pixels; at density 3 that is 144px, so a scrollY of
                    // 150 shows the source title and 100 blanks it.
                    updateToolBar(nestScrollView.getScrollY() > DisplayUtils.dpToPxByApp(48.0F));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any exception from the toolbar update is logged rather than allowed to break
                // scrolling.
                try {
                    updateToolBar(nestScrollView.getScrollY() > DisplayUtils.dpToPxByApp(48.0F));
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        });
        // Has to be LinearLayoutManagerWithSmoothScroller, because the idle handler above casts
        // the layout manager to that type.
        mNewsDetailListView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));
        mNewsDetailListView.addItemDecoration(new NewsDetailItemDecoration(getContext()));
        mNewsDetailListView.setAdapter(adapter);
        // The toolbar is set up at this point only for item types that allow a title (see
        // isTitleEnabled).
        if (isTitleEnabled()) {
            updateToolBar(false);
        }
    }

    protected void updateComments() {
        // Both the detail and at least one CommentEvent are needed before anything is shown.
        if (newsDetail == null) return;
        if (comments != null) {
            // The trimming acts on a new CommentList, so the comments field keeps every entry for
            // the praise and modify handlers.
            CommentList commentList = new CommentList();
            commentList.total = comments.total;
            commentList.addAll(comments);
            commentList.trimLength(21);
            // The flag is true once 20 or more comments are loaded; for example, 35 comments pass
            // true and 12 pass false.
            adapter.addCommentList(commentList, comments.size() >= 20);
            // Keeps the reply count in step with the server total, narrowed to int.
            if (null != dynamicInfo) dynamicInfo.reply_count = (int) comments.total;
        }
    }

    @Override
    public void onDestroy() {

        try {
            // findViewById returns null when no webview row is bound; the resulting exception is
            // caught so super.onDestroy() still runs.
            CoverWebView mWebView = (CoverWebView) mNewsDetailListView.findViewById(R.id.webview);
            mWebView.destroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Requires newsDetail to be non-null. Each fixed row is replaced at its current index if the
     * adapter already has that kind, and appended otherwise, so repeated calls never duplicate
     * rows.
     */
    protected void refreshItems() {
        fixDefaultCoverUrl();
        List<NewsDetailEntity> entities = adapter.getEntities();
        if (entities == null)
            entities = new ArrayList<>();
        int picKindIndex = adapter.indexOfKindPublic(1016);
        // Kind 1016 is added only when img_top is set. If img_top later becomes empty, a 1016 row
        // that already exists is left in place.
        if (!TextUtils.isEmpty(newsDetail.img_top)) {
            if (picKindIndex < 0)
                entities.add(new NewsDetailEntity(1016, newsDetail));
            else
                entities.set(picKindIndex, new NewsDetailEntity(1016, newsDetail));
        }
        // Kinds 1000 and 1002 are always present. On the first call with img_top set, an empty
        // list becomes [1016, 1000, 1002].
        int infoIndex = adapter.indexOfKindPublic(1000);
        if (infoIndex < 0)
            entities.add(new NewsDetailEntity(1000, newsDetail));
        else
            entities.set(infoIndex, new NewsDetailEntity(1000, newsDetail));
        int arguIdx = adapter.indexOfKindPublic(1002);
        if (arguIdx < 0)
            entities.add(new NewsDetailEntity(1002, newsDetail));
        else
            entities.set(arguIdx, new NewsDetailEntity(1002, newsDetail));
        adapter.setEntities(entities);
        // The section rows are added after the fixed rows have been set.
        refreshAll();
        adapter.addRegistration(newsDetail.medical);

    }

    private void fixDefaultCoverUrl() {
        try {
            // The placeholder cover URL in the HTML is pointed at a bundled asset before the
            // content rows are built. If content is null, the exception is caught and content is
            // left unchanged.
            newsDetail.content = newsDetail.content.replaceAll("file:///default_cover", "file:///android_asset/default_cover_webview.gif");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    protected void refreshAll() {
        // Order matters: onReplyCountChanged adds the share row and schedules the comment jump
        // before the comments, ads and related news are filled in.
        refreshChannelInfo();
        refreshSecondChannels();
        onReplyCountChanged();
        updateComments();
        onAdLoaded();
        onRelatedLoaded();
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.NEWS_DETAIL;
    }

    protected void refreshChannelInfo() {
        // The channel row appears only when the owner has a channel name; otherwise it is removed,
        // so a refresh drops a channel row that no longer applies.
        if (newsDetail != null && newsDetail.owner != null && !TextUtils.isEmpty(newsDetail.owner.channelName))
            adapter.addNewsChannel(newsDetail);
        else
            adapter.removeNewsChannel();

    }

    protected void refreshSecondChannels() {
        // Only the first second channel is shown, and nothing is removed when the list is empty.
        if (!EmptyUtils.isListEmpty(newsDetail.second_channels))
            adapter.addSubChannel(newsDetail.second_channels.get(0));

    }

    protected void logLoadUi() {
        Logger.logInfo("GenericDetailFragment", "loadUi");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_news_detail;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Records the same page view as onResume, but only when the page becomes visible while
        // resumed and newsItem is set.
        if (isVisible && isResumed() && newsItem != null) {
            RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
            HashMap<String, Object> params = new HashMap<>();
            params.put("newsId", newsItem.getNews_id());
            params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            // from is 3 when the channel session is ready; otherwise it is 2 when the route is
            // NEWS_RELATIVE and 1 for any other route.
            params.put("from", ChannelSession.getInstance().isReady() ? 3 : (newsItem.getFromForTopicAndCover() == RecordManager.NewsDetailRoute.NEWS_RELATIVE.ordinal() ? 2 : 1));
            // extraData is sent only for one fixed channel name.
            if ("\u63a8\u8350".equals(newsItem.getChannel())) {
                params.put("extraData", newsItem.getExtra_data());
            }
            RecordManager.recordWithOps(where, RecordManager.Action.SHOW_NEWS_DETAILS_PAGE, params);
        }
    }

    protected void loginCheck() {
        ScoreTaskManager.getInstance().onNewsDetail();
    }

    // Runs once after the first load: optionally jumps to the comments and opens the comment input.
    private void scheduleScrollToComment() {
        // The one-second delay gives the rows time to lay out, so the comment header index points
        // at a real position.
        mNewsDetailListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstLoad) {
                    isFirstLoad = false;
                } else {
                    return;
                }
                if (isScrollToComment) {
                    mNewsDetailListView.scrollToPosition(adapter.findCommentHeaderIndex());
                }
                if (isShowCommentPop) {
                    // The comment input opens 300ms after the scroll, through the login check.
                    mNewsDetailListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkHaotiLogin();
                        }
                    }, 300L);
                }
            }
        }, 1000L);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NewsDetailEvent event) {
        // Events with status_code 100 are ignored before anything else runs.
        if (event.status_code == 100) {
            return;
        }
        Logger.logInfo("GenericDetailFragment", "NewsDetailEvent:" + event.msg);
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        NewsDetailEvent eventEntity = event;
        // Only event_code 6 carries a new detail. It is accepted only when the data is present and
        // its news_id matches this activity's item; a mismatch just re-renders the detail already
        // held.
        if (event.event_code == 6) {
            if (eventEntity.data == null
                    || activity.getNewsItem().getNews_id() != eventEntity.getData().news_id) {
                if (newsDetail != null)
                    loadNewsDetail();
                return;
            }
            newsDetail = event.getData();
        } else if (event.event_code == 5) {
            if (newsDetail == null) {
                if (!TextUtils.isEmpty(event.msg)) {
                    showError(event.msg);
                } else {
                    showError("");
                }
                return;
            }
        } else if (event.event_code == 2) {
            if (newsDetail == null) return;
        }

        // Every other code falls through to here. For example, a first code-6 event with a
        // matching id sets newsDetail, and loadNewsDetail then posts refreshItems because the
        // adapter is still empty.
        if (newsDetail == null) {
            if (!TextUtils.isEmpty(event.msg)) {
                showError(event.msg);
            } else {
                showError("");
            }
        } else {
            loadNewsDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReporterEvent event) {
        if (null == dynamicInfo) {
            return;
        }
        // Assumes reporters is non-null. Only the first reporter whose id matches is updated, and
        // the reporter rows are added again only when the adapter has no reporter row at that
        // index.
        List<ReporterEntity> reporters = dynamicInfo.reporters;
        for (int i = 0; i < reporters.size(); i++) {
            ReporterEntity reporter = reporters.get(i);
            if (reporter.getReporter_id() == event.id) {
                reporter.setIs_followed(event.is_followed);
                if (!adapter.hasReporterAt(i))
                    adapter.addReporters(newsDetail, dynamicInfo);
                break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentPraiseEvent event) {
        if (null == event) {
            return;
        }
        // The praise state is true only for event_code 100. It is written into both the field list
        // and the adapter rows so the two stay in step.
        updateCommentPraise(event.event_code == 100, event.getReply_id(), event.getCount());
        adapter.updateCommentPraise(event.event_code == 100, event.getReply_id(), event.getCount());
    }

    private void updateCommentPraise(boolean isPraise, long reply_id, int count) {
        // No break: every comment with this reply_id is updated. Nothing is done before comments
        // are loaded.
        if (comments == null) return;
        for (Comment comment : comments.list) {
            if (comment.reply_id == reply_id) {
                comment.is_praise = isPraise;
                comment.praise_count = count;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentEvent event) {
        if (null == getActivity() || getActivity().isFinishing())
            return;
        Logger.logMessage(event.msg);
        // Comments for other news are ignored; a matching event replaces the whole list.
        if (event.news_id != activity.getNewsItem().getNews_id()) return;
        comments = event.data;
        updateComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent event) {
        // Code 1 appends the new comment to the list and inserts its row. Code 2 removes a first
        // comment from the list and any other comment from the adapter only. updateComments then
        // republishes the list for every code.
        if (newsItem.getNews_id() != event.getId())
            return;
        switch (event.event_code) {
            case 1:
                comments.add(event.data);
                adapter.insertNewComment(event.data);
                break;
            case 2:
                if (event.data.isFirstComment())
                    comments.remove(getContext(), event.data);
                else
                    adapter.removeComment(event.data);
                break;
            default:
                break;
        }
        updateComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribeEvent event) {

        EventInListEntity subscribeEventEntity = event.getData();
        if (subscribeEventEntity != null && dynamicInfo != null) {
            EventEntity subscribeEvent = dynamicInfo.event_info;
            // The event info is swapped only when the ids match, and the dynamic info is then
            // pushed to the adapter again.
            if (subscribeEvent != null && subscribeEvent.getId() == subscribeEventEntity.getId()) {
                dynamicInfo.event_info = subscribeEventEntity;
                adapter.addDynamicInfo(dynamicInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        // Any follow change reloads the dynamic info through the base class.
        loadDynamicInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewsAudioModeExitEvent event) {
        Logger.logInfo("GenericDetailFragment", "NewsAudioModeExitEvent enter");
        // All five audio events do the same thing: they redraw the kind-1000 row so it reflects
        // the current audio state.
        removeAudioItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewsAudioPauseEvent event) {
        Logger.logInfo("GenericDetailFragment", "NewsAudioPauseEvent enter");
        removeAudioItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewsAudioResumeEvent event) {
        Logger.logInfo("GenericDetailFragment", "NewsAudioResumeEvent enter");
        removeAudioItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewsAudioStartEvent event) {
        Logger.logInfo("GenericDetailFragment", "NewsAudioStartEvent enter");
        removeAudioItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewsAudioStopEvent event) {
        Logger.logInfo("GenericDetailFragment", "NewsAudioStopEvent enter");
        removeAudioItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TextSizeChangeEvent event) {
        // Only the related-news rows are refreshed when the text size changes.
        adapter.refreshRelated();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicEvent event) {
        // The base class handles the event first; then sub_info is replaced when the subject ids
        // match, and the dynamic info is pushed to the adapter again.
        super.onEventMainThread(event);
        NewsListItemEntity subjectEntity = event.getData();
        if (subjectEntity != null && dynamicInfo != null) {
            NewsListItemEntity subjectInfo = dynamicInfo.sub_info;
            if (subjectInfo != null && subjectInfo.getSubject_id() == subjectEntity.getSubject_id()) {
                dynamicInfo.sub_info = subjectEntity;
                adapter.addDynamicInfo(dynamicInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebViewLayoutFinishEvent event) {
        // The webview's layout result decides whether the status views are hidden or an empty
        // error is shown.
        if (event.isSuccess()) {
            hideStatusViews();
        } else {
            showError("");
        }
    }

    public void checkHaotiLogin() {
        try {
            // Cancelling the login closes the activity. Continuing also closes it unless the user
            // is logged in, the phone is verified and the mobile number passes the validator; only
            // then does it call onLeftClick.
            LoginManager.getInstance().verifyLogin(getContext(), new CancelableTask() {
                @Override
                public void cancel() {
                    activity.finish();
                }

                @Override
                public void run() {
                    if (!LoginManager.getInstance().isLoggedIn() || !LoginManager.getInstance().isPhoneVerified()) {
                        activity.finish();
                    } else {
                        String phoneNum = LoginManager.getInstance().getLoginResult().getMobile();
                        if (TextUtils.isEmpty(phoneNum) || !PhoneNumberValidator.isValidPhoneNumber(phoneNum)) {
                            activity.finish();
                        } else {
                            activity.onLeftClick();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws only the first kind-1000 row and returns early when there are no rows. Any exception
     * is printed and ignored.
     */
    private void removeAudioItem() {
        try {
            List<NewsDetailEntity> entities = adapter.getEntities();
            if (EmptyUtils.isListEmpty(entities)) return;
            for (int i = 0; i < entities.size(); i++) {
                NewsDetailEntity entity = entities.get(i);
                if (entity != null && entity.kind == 1000) {
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isTitleEnabled() {
        // Audio, VR and live items, and items with flag 4, 14 or 10000, get no toolbar title.
        return null != newsItem &&
                !newsItem.isAudio() && !newsItem.isVr() && !newsItem.isLive() && newsItem.getFlag() != 4 && newsItem.getFlag() != 14 && newsItem.getFlag() != 10000;
    }


    protected void updateToolBar(boolean isFollow) {
        // The title bar is looked up once and cached. If the layout has none, the method returns
        // before changing anything.
        if (null == toolBarLayout)
            toolBarLayout = (CoverToolBarLayout) rootView.findViewById(R.id.title_bar);
        if (toolBarLayout == null)
            return;
        // The navigation and more buttons are set on every call, even before the detail arrives.
        toolBarLayout.setNavigationIcon((NightModeUtils.isNightMode(getContext())) ? R.mipmap.ic_back_night : R.mipmap.ic_back_day);
        toolBarLayout.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        toolBarLayout.setMenuItemRightImage(R.mipmap.dynamic_detail_more_day);
        toolBarLayout.setMenuItemRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickMore();
            }
        });
        if (dynamicInfo == null || newsDetail == null) {
            return;
        }
        // The title text is #3480FF when a subject is attached and black otherwise.
        toolBarLayout.getTextViewTitle().setTextColor(Color.parseColor(dynamicInfo.sub_info != null ? "#3480FF" : "#000000"));
        if (isFollow) {
            toolBarLayout.setMyTitle(newsDetail.source);
        } else {
            toolBarLayout.setMyTitle(" ");
        }

        if (isFollow) {
            toolBarLayout.setMyTitle(newsDetail.source);
            toolBarLayout.setTitleStyle(TextUtils.TruncateAt.END);
            if (isTitleEnabled()) {
                // For subject type 10 with a non-negative subject id, tapping the title opens that
                // subject's home; this returns before setLeftVisible is called.
                if (null != dynamicInfo.sub_info && dynamicInfo.sub_info.getSubject_id() >= 0 && dynamicInfo.sub_info.getSubject_type() == 10) {
                    toolBarLayout.setOnTitleClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HaotiHomeActivity.start(getContext(), dynamicInfo.sub_info.getAccount_id());
                        }
                    });
                    return;
                }
            }
            toolBarLayout.setLeftVisible(true);
        } else {
            toolBarLayout.setMyTitle(" ");
        }
    }

    @Override
    public void onMoreRequested() {
        // The adapter's more action reuses the toolbar's more handling.
        clickMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a page view on every resume, with no visibility check, so newsItem must already
        // be non-null here.
        RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("newsId", newsItem.getNews_id());
        params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
        params.put("from", ChannelSession.getInstance().isReady() ? 3 : (newsItem.getFromForTopicAndCover() == RecordManager.NewsDetailRoute.NEWS_RELATIVE.ordinal() ? 2 : 1));
        if ("\u63a8\u8350".equals(newsItem.getChannel())) {
            params.put("extraData", newsItem.getExtra_data());
        }
        RecordManager.recordWithOps(where, RecordManager.Action.SHOW_NEWS_DETAILS_PAGE, params);
    }
}
