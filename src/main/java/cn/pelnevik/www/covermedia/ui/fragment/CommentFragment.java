/*
 * Shows the paged comment list of one news item, with pull-to-refresh and load-more. onViewCreated
 * reads the item from the "DATA" argument, sets up the adapter and starts the first load.
 * loadComments pages by lastReplyId, asking for 15 items at a time, and either replaces or appends
 * the adapter's data. Between onViewCreated and onDestroy the fragment is registered on EventBus,
 * where it applies praise changes and inserts or removes comments carried by CommentModifyEvent
 * messages for the same news id. onPageHidden re-applies the day or night colors.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.data.entity.CommentPraiseEvent;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.adapter.CommentRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.common.base.util.theme.NightModeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论详情列表界面
 */
public class CommentFragment extends TimedBaseFragment  {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }
    /**
     * Sets the praise flag and count on every comment in commentList whose reply_id matches:
     * several matches are all updated, and no match leaves the list unchanged. The caller
     * refreshes the adapter afterwards.
     */
    private void updateCommentPraise(boolean isPraise,long replyId, int praiseCount) {
        for (Comment comment : commentList.list) {
            if (comment.reply_id == replyId) {
                comment.is_praise = isPraise;
                comment.praise_count = praiseCount;
            }
        }
    }

    @BindView(R.id.list)
    SuperRecyclerView mListview;
    CommentList commentList;
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;
    CommentRecyclerViewAdapter adapter;
    NewsDetailActivity activity;
    /**
     * The total reported by the server, taken only when the loaded list is non-empty.
     */
    protected long totalCount;
    /**
     * Paging cursor. 0 requests the first page; any other value is the reply_id of the last
     * comment in the most recent page. A refresh resets it to 0, and so does a load that leaves
     * the list empty.
     */
    protected long lastReplyId = 0;
    protected NewsListItemEntity newsItem;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        activity = (NewsDetailActivity) getActivity();
        newsItem = (NewsListItemEntity) getArguments().getSerializable("DATA");

        commentList = new CommentList();
        adapter = new CommentRecyclerViewAdapter(mListview, newsItem);
        adapter.setSourceType(1);
        mListview.setAdapter(adapter);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        mListview.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerInterface() {
            @Override
            public void onLoadMore() {
                loadComments(false);
            }

            /**
             * 刷新
             */
            @Override
            public void onRefresh() {
                loadComments(true);
            }
        });
        mListview.checkEmpty();
        loadComments(true);
        // This registration is paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (mListview != null) {
            mListview.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
            if (mListview.getAdapter() != null) {
                mListview.getAdapter().notifyDataSetChanged();
            }
            if (NightModeUtils.isNightMode(getContext())) {
                mListview.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                mListview.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
        }
        if (mToolbar != null) {
            mToolbar.applyNightTheme();
        }
    }

    /**
     * With refresh true, loading restarts from the first page and replaces the adapter's data;
     * with false, it asks for the page after lastReplyId and appends. Both callbacks bail out if
     * the view, activity or list is gone, so a response that arrives after teardown does nothing.
     */
    public void loadComments(final boolean refresh) {
        if (refresh) {
            lastReplyId = 0;
        }
        HttpResultObserver<HttpResultEntity<CommentList>> observer = new HttpResultObserver<HttpResultEntity<CommentList>>() {
            @Override
            protected void onSuccess(HttpResultEntity<CommentList> commentListHttpResultEntity) {
                if (isViewDestroyed()) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mListview == null) {
                    return;
                }
                // Stops the indicator that matches the request: the refresh spinner for a refresh,
                // the load-more footer otherwise.
                if (refresh) {
                    mListview.setRefreshing(false);
                } else {
                    mListview.stopLoadMore();
                }
                if (commentListHttpResultEntity.getObject() != null) {
                    final CommentList replyList = commentListHttpResultEntity.getObject();
                    if (replyList.list != null && replyList.list.size() > 0) {
                        // The cursor is taken from the page before norm() runs on it. For example,
                        // a page whose last reply_id is 8812 makes the next load-more request pass
                        // 8812.
                        lastReplyId = replyList.list.get(replyList.size() - 1).reply_id;
                    }
                    replyList.norm();

                    // A refresh starts a fresh commentList, so the items and total reflect only
                    // the new first page.
                    if (refresh) {
                        commentList = new CommentList();
                    }
                    commentList.addAll(replyList.list);
                    commentList.total = replyList.total;
                    if (refresh) {
                        adapter.setData(replyList.list);
                    } else {
                        adapter.addData(replyList.list);
                    }
                    if (commentList.size() > 0) {
                        totalCount = commentList.total;
                        mListview.hideEmptyView();
                    } else {
                        lastReplyId = 0;
                        mListview.checkEmpty();
                    }
                    // Load-more stays enabled when the cursor is 0 or commentList reports more
                    // items, and is turned off only when a non-empty page came back and hasMore is
                    // false. For example, an empty first page resets lastReplyId to 0 above, so
                    // load-more remains on.
                    if (lastReplyId <= 0 || commentList.hasMore()) {
                        mListview.setLoadMore(true);
                    } else {
                        mListview.setLoadMore(false);
                    }
                }else{
                    // A response with no object leaves the current data in place and only updates
                    // the empty state.
                    mListview.checkEmpty();
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (isViewDestroyed()) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mListview == null) {
                    return;
                }

                if (mListview != null) {
                    if (refresh) {
                        mListview.setRefreshing(false);
                    }
                    mListview.stopLoadMore();
                    if (EmptyUtils.isListEmpty(commentList.list)) {
                        mListview.checkEmpty();
                    }

                } else {
                    super.onFailure(code, msg);
                }
            }
        };

        // The item's flag chooses the source: 10001 loads audio replies, 10002 loads nothing, and
        // any other value loads ordinary comments. Both calls ask for 15 items after lastReplyId.
        if (newsItem.getFlag() == 10001) {
            if (lastReplyId > 0 && mListview != null) {
                if (refresh) {
                    mListview.setRefreshing(true);
                } else {
                    mListview.startLoadMore();
                }
            }
            NewsActionHelper.getInstance().loadAudioReplies(newsItem.getNews_id(),
                lastReplyId,
                15,
                observer, 4);
        } else if (newsItem.getFlag() != 10002) {
            NewsActionHelper.getInstance().loadCommentsWithCallback(newsItem.getNews_id(),
                lastReplyId,
                15,
                observer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.COMMENT;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The comment bar goes back to the plain day or night look each time this page becomes visible.
        if (isVisible && isResumed()) {
            if (newsItem != null) {
                // Night mode passes 1 and day mode passes 0. newsItem stays null until
                // onViewCreated has run, and the check skips the bar before then.
                activity.getCommentBar().setTheme(NightModeUtils.isNightMode(getContext()) ? 1 : 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentPraiseEvent praiseEvent) {
        if (praiseEvent == null) {
            return;
        }
        updateCommentPraise(praiseEvent.event_code == 100,
            praiseEvent.getReply_id(),
            praiseEvent.getCount());
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent commentModifyEvent) {
        // Only events whose id equals this item's news id are handled.
        if (newsItem.getNews_id() != commentModifyEvent.getId()) {
            return;
        }
        Logger.logError("jdoe", "handle comment at comment list fragment as : " + commentModifyEvent.event_code);
        // The event data must be a Comment. Its first_id is overwritten with the event's first_id
        // before the comment is placed.
        Comment modifyComment = (Comment) commentModifyEvent.data;
        modifyComment.first_id = commentModifyEvent.first_id;

        // event_code 1 inserts the comment and 2 removes it; any other code does nothing.
        switch (commentModifyEvent.event_code) {
            case 1: {
                // A top-level comment, or one whose thread is unknown (first_id -1), goes to the
                // top of the list. An unknown thread gets the current time in milliseconds as both
                // first_id and reply_id, so it forms its own thread.
                if (modifyComment.isFirstComment() || modifyComment.first_id == -1) {
                    if (modifyComment.first_id == -1) {
                        modifyComment.first_id = modifyComment.reply_id
                            = System.currentTimeMillis();
                    }
                    // Load-more is offered only when lastReplyId is positive, meaning a non-empty
                    // page has already been received.
                    if (lastReplyId <= 0) {
                        mListview.setLoadMore(false);
                    } else {
                        mListview.setLoadMore(true);
                    }
                    adapter.insertComment(0, modifyComment);
                } else {
                    // Insert the reply after the last comment of the same thread
                    for (int i = adapter.getData()
                                        .size() - 1; i >= 0; i--) {
                        Comment comment = (Comment) adapter.getData()
                                                 .get(i);
                        // If no comment shares the first_id, the loop ends without inserting the
                        // reply. Example: first_ids [7, 7, 9, 7] with a reply in thread 7 insert
                        // it at index 4.
                        if (comment != null && comment.first_id == modifyComment.first_id) {
                            adapter.insertComment(i + 1, modifyComment);
                            break;
                        }

                    }
                }
                // After the insert, the empty view is hidden and any load-more indicator stopped;
                // the null check covers a view that has already been torn down.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (mListview != null) {
                            mListview.hideEmptyView();
                            mListview.stopLoadMore();
                        }
                    }
                });
            }
            break;
            case 2: {
                // checkEmpty runs after the removal, so a list that the removal emptied shows its
                // empty state.
                adapter.removeComment(modifyComment);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mListview != null) {
                            mListview.checkEmpty();
                        }
                    }
                });
            }
            break;
        }
    }


}
