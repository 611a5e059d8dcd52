/*
 * Shows one dynamic post with its comment thread. loadAllData fires two requests in parallel, one
 * for the post and one for the first page of 15 comments. Each reply, success or failure, ticks a
 * CountDownEntity that has this fragment as its CountDownRequest; completeRequest then builds the
 * adapter list as a -1003 entry, then a -1004 or -1005 entry at index 1, then the comments. Paging
 * continues through loadMoreComments, with lastReplyId as the cursor. Sending goes from
 * CommentDialog to onSend, which posts a DynamicNewCommentEvent that this same fragment receives
 * to insert the comment. Other EventBus events patch dynamicItem and the header item in place, or
 * set flags that onResume consumes.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.fuction.player.ctrl.ControllerBuilder;
import cn.pelnevik.fuction.player.ctrl.ListPlayerController;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.data.entity.CommentPraiseEvent;
import cn.pelnevik.www.covermedia.data.entity.CountDownEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicDetailEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.decoration.DynamicDividerDecoration;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.CommentOthersEvent;
import cn.pelnevik.www.covermedia.event.DynamicNewCommentEvent;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.UserFocusEvent;
import cn.pelnevik.www.covermedia.helper.ActivityTypeTracker;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.DynamicDetailAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ScreenUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.callback.ShareDataProvider;
import app.social.core.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the count-down callback for the two initial requests and as the send listener of its
 * CommentDialog. It must stay registered on EventBus from initView until onDestroy, because its
 * own posted comments come back to it through the bus.
 */
@Deprecated
public class DynamicDetailFragment extends BaseFragment implements CountDownEntity.CountDownRequest, OnSendListener {


    /**
     * Paging cursor sent as reply_id by loadMoreComments. It holds the reply_id of the last
     * comment fetched, or of the last adapter entry after a local top-level insert. It is 0 before
     * any comment exists and is reset to 0 by completeRequest when no comments were collected.
     */
    protected long lastReplyId = 0;
    /**
     * Copied from comments.total after a non-empty load-more page.
     */
    protected long commentTotal;

    @BindView(R.id.list)
    SuperRecyclerView mListview;
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;
    @BindView(R.id.tv_edit_comment)
    TextView mEditCommentTv;
    @BindView(R.id.ll_edit_comment)
    LinearLayout mEditCommentLL;
    @BindView(R.id.rl_float_title)
    RelativeLayout mFloatTitleRL;
    @BindView(R.id.iv_title_head)
    ImageView mTitleHeadIv;
    @BindView(R.id.tv_title_name)
    TextView mTitleNameTv;
    @BindView(R.id.iv_title_focus)
    ImageView mTitleFocusIv;

    /**
     * Read from the "danamic_id" argument. Every request and outgoing event is keyed by it.
     */
    private long dynamicId;
    /**
     * Created once in initCommentDialog. Its data is the reply target: null means a top-level
     * comment, and a Comment means a reply to that comment (see onSend).
     */
    private CommentDialog commentDialog;

    private DynamicDetailAdapter adapter;
    /**
     * Accumulates every fetched comment without the marker entries. The adapter data holds the
     * markers plus comments, so indexes differ between the two lists.
     */
    private CommentList comments;
    /**
     * Replaced on every loadAllData, so ticks from an older load land on an entity that no longer
     * calls back here.
     */
    private CountDownEntity countDown;
    private Activity activity;
    private boolean locateComment = false;//是否定位到评论
    private boolean popKeyboard = false; //是否键盘输入(点击评论框)
    /**
     * Set by loadDynamicDetail and used by most handlers. Several of them dereference it without a
     * null check, so they assume the detail has loaded.
     */
    private DynamicItemEntity dynamicItem;
    /**
     * Passed via the "local_video_url" argument. When non-empty, it overrides the video URL of the
     * loaded post.
     */
    private String localVideoUrl = "";
    /**
     * Cleared by runStartupActions, so scrolling to comments and auto-opening the dialog happen on
     * the first completed load only.
     */
    private boolean initialLoad = true;
    /**
     * Tracks the loading overlay so that completeRequest hides it only when showLoading(true)
     * showed it.
     */
    private boolean progressShowing = false;
    /**
     * True while the no-network error view is up. The next completeRequest hides it before
     * deciding again.
     */
    private boolean retryShown = false;
    /**
     * Set by CommentModifyEvent and consumed in onResume, which triggers a silent full reload.
     */
    private boolean needsRefresh = false;
    /**
     * First page held by loadComments until completeRequest merges it. It is not cleared between
     * loads.
     */
    private CommentList firstPageComments;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    /**
     * Wires the views, starts the first load with the overlay, registers for EventBus and records
     * analytics. Registration comes after loadAllData, but replies arrive asynchronously on the
     * observer callbacks.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        // Attaches a list video controller to the inner RecyclerView. It finds the player in items
        // by R.id.dynamic_video_view and mutes it while scrolling.
        ControllerBuilder builder = ControllerBuilder.newBuilder();
        builder.setControllerClass(ListPlayerController.class);
        builder.setListPlayEnabled(true);
        builder.setPlayNextEnabled(false);
        builder.setMuteOnScroll(true);
        builder.setPlayerResId(R.id.dynamic_video_view);
        builder.setRecyclerView(mListview.getRecyclerView());
        builder.setMode(1);
        builder.setOffset(0.33333334F);
        builder.setKeepPlaying(true);
        builder.build(this);
        activity = getActivity();
        // Without arguments, dynamicId stays 0 and both flags stay false; the requests are still
        // sent.
        if (getArguments() != null) {
            dynamicId = getArguments().getLong("danamic_id");
            locateComment = getArguments().getBoolean("locate_comment");
            popKeyboard = getArguments().getBoolean("pop_keyboard");
            localVideoUrl = getArguments().getString("local_video_url");
        }
        // Both the comment list and the adapter must exist before loadAllData, since the callbacks
        // write into them.
        comments = new CommentList();
        adapter = new DynamicDetailAdapter(mListview, this);
        mListview.setItemDecoration(new DynamicDividerDecoration(getContext()));
        mListview.setAdapter(adapter);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        mToolbar.setMenuItemRightImage(NightModeUtils.isNightMode(getContext()) ? R.mipmap.dynamic_detail_more_night : R.mipmap.dynamic_detail_more_day);
        mToolbar.setMenuItemRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareMenu();
            }
        });
        mEditCommentTv.setBackgroundResource(NightModeUtils.isNightMode(getContext()) ? R.drawable.comment_fill_night : R.drawable.comment_fill_day);
        initCommentDialog();
        // Only load-more is handled. Pull-to-refresh does nothing here.
        mListview.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMoreComments();
            }

            @Override
            public void onRefresh() {

            }
        });
        mListview.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Tracks the screen position of the header item at adapter position 0 to toggle the
            // floating title. When that item is scrolled off screen, findViewByPosition returns
            // null and visibility is left unchanged.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = mListview.getRecyclerView().getLayoutManager();
                DynamicItemView dynamicItemView = (DynamicItemView) layoutManager.findViewByPosition(0);
                if (dynamicItemView != null) {
                    View rl_user_bar = dynamicItemView.findViewById(R.id.rl_user_bar);
                    if (rl_user_bar == null) {
                        return;
                    }
                    int[] location = new int[2];
                    dynamicItemView.getLocationOnScreen(location);
                    // show the floating title once the user bar of the header item scrolls under the toolbar
                    if (location[1] <= ScreenUtils2.getStatusBarHeight(getContext()) + mToolbar.getHeight() - (rl_user_bar.getHeight() + (int) DisplayUtils.dpToPxByApp(19))) {
                        mFloatTitleRL.setVisibility(View.VISIBLE);
                    } else {
                        mFloatTitleRL.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The list shows its empty state until completeRequest switches it to content.
        mListview.showEmpty();
        loadAllData(true);
        EventBus.getDefault().register(this);
        // Pending type 1 records entry from the home dynamic list. Type 3 is recorded only when
        // detectType also returns 3.
        if (ActivityTypeTracker.getInstance().getPendingType() == 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("dynamicId", dynamicId);
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.DYNAMIC_DETAIL_IN_DYNAMIC_LIST, params);
        }
        if (ActivityTypeTracker.getInstance().detectType() == 3) {
            if (ActivityTypeTracker.getInstance().getPendingType() == 3) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("dynamicId", dynamicId);
                RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.DYNAMIC_CLICK_IN_PUBLISH, params);
            }
        }
        RecordManager.Where where;
        // Channel id 0 attributes the load to PAGE_HOME; any other id attributes it to
        // PAGE_MINE_SETTING.
        if (ChannelSession.getInstance().getChannelId() == 0) {
            where = RecordManager.Where.PAGE_HOME;
        } else {
            where = RecordManager.Where.PAGE_MINE_SETTING;
        }
        RecordManager.record(where, RecordManager.Action.DYNAMIC_DETAIL_LOAD);
    }

    /**
     * Re-applies the theme colours and the day or night comment-box drawable. It redraws every
     * adapter item so the items pick up the new theme.
     */
    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
        mListview.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));
        if (mListview.getAdapter() != null) {
            mListview.getAdapter().notifyDataSetChanged();
        }
        mToolbar.applyNightTheme();
        mEditCommentLL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.detail_bg));
        mEditCommentTv.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));
        mEditCommentTv.setHintTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));
        mEditCommentTv.setBackgroundResource(NightModeUtils.isNightMode(getContext()) ? R.drawable.comment_fill_night : R.drawable.comment_fill_day);
        mTitleNameTv.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b2));
    }

    /**
     * Starts with null data, so the first send is a top-level comment.
     */
    private void initCommentDialog() {
        commentDialog = new CommentDialog(getFragmentManager());
        commentDialog.setSendListener(this);
        commentDialog.setData(null);
    }

    /**
     * Fills the floating title from the post: the avatar, or the default drawable when no avatar
     * URL is set. It ends with updateFocusButton, which needs dynamicItem non-null, as the guard
     * above ensures.
     */
    private void updateTitleBar() {
        if (dynamicItem == null) return;
        if (!TextUtils.isEmpty(dynamicItem.getAvatar())) {
            ImageLoader.getInstance().loadNoTransition(getContext(), dynamicItem.getAvatar(), mTitleHeadIv, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        } else {
            mTitleHeadIv.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);
        }
        if (!TextUtils.isEmpty(dynamicItem.getUser_name())) {
            mTitleNameTv.setText(dynamicItem.getNickname());
        } else {
            mTitleNameTv.setText("");
        }
        updateFocusButton();
    }

    /**
     * Commenting and the toolbar's right menu are enabled only when status is 4, the post is not
     * disabled, and its topic is absent or not disabled. Otherwise both are hidden.
     */
    private void updateEditCommentState() {
        if (dynamicItem.getStatus() == 4 && dynamicItem.getIsDisable() != 1 &&
                (dynamicItem.getTopic() == null || !dynamicItem.getTopic().isDisable())) {
            mToolbar.setRightVisible(true);
            mEditCommentTv.setVisibility(View.VISIBLE);
        } else {
            mToolbar.setRightVisible(false);
            mEditCommentTv.setVisibility(View.GONE);
        }
    }

    /**
     * Always creates a fresh count-down before issuing the two requests, so the new
     * CountDownEntity receives their ticks. isShowLoading is true for the first load and the retry
     * button, and false for event-driven reloads.
     */
    private void loadAllData(boolean isShowLoading) {
        showLoading(isShowLoading);
        countDown = new CountDownEntity();
        countDown.setCountDownRequest(this);
        loadDynamicDetail(dynamicId);
        loadComments(dynamicId);
    }

    private void runStartupActions() {
        // Runs only on the first completed load. Reloads from events or onResume do not scroll or reopen
        // the dialog.
        if (initialLoad) {
            if (locateComment) {
                // The index comes from the adapter after setData, so this must run after the list
                // has been rebuilt.
                mListview.scrollToPosition(adapter.findCommentTitleIndex());
            }
            if (popKeyboard) {
                // Opened 300 ms later on the main thread rather than immediately.
                ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCommentDialog();
                    }
                }, 300);
            }
            initialLoad = false;
        }
    }

    /**
     * likeOped is true when the CommentPraiseEvent had event_code 100. likeNum replaces the stored
     * count rather than adding to it.
     */
    private void updateCommentPraise(boolean likeOped, long reply_id, int likeNum) {
        // Every comment with a matching reply_id is updated. The notified index is its position in
        // the adapter data.
        for (Comment c : comments.list) {
            if (c.reply_id == reply_id) {
                c.is_praise = likeOped;
                c.praise_count = likeNum;
                int index = adapter.getData().indexOf(c);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * add true follows the post's account and false unfollows it. On success, the server's follow
     * status is written into adapter item 0 and the title button is redrawn. Failure leaves
     * everything unchanged.
     */
    public void toggleFollow(final boolean add) {
        if (add) {
            FollowActions.followUser(getContext(), dynamicItem.getAccount_id(), new FollowActions.FollowUserCallback() {
                @Override
                public void onFailure() {
                }

                @Override
                public void onSuccess(FollowFansEntity followFansEntity) {
                    adapter.updateFollowStatus(0, (byte) followFansEntity.getFollowStatus());
                    updateFocusButton();
                }
            });
        } else {
            FollowActions.unfollowUser(getContext(), dynamicItem.getAccount_id(), new FollowActions.FollowUserCallback() {
                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess(FollowFansEntity followFansEntity) {
                    adapter.updateFollowStatus(0, (byte) followFansEntity.getFollowStatus());
                    updateFocusButton();
                }
            });
        }
    }

    /**
     * Keeps progressShowing in step with the global overlay managed by AuxViewManager.
     */
    private void showLoading(boolean showLoading) {
        if (showLoading) {
            progressShowing = true;
            AuxViewManager.getInstance().showLoadingView(getContext(), R.layout.progress_news_detail_layout);
        } else {
            progressShowing = false;
            AuxViewManager.getInstance().hideLoadingView(getContext());
        }
    }

    /**
     * A disabled post (isDisable 1) only shows a toast. Otherwise the share content comes from the
     * entity built here, since the provider's getShareEntity returns null. getContext() is cast to
     * Activity, so the fragment must be attached to one.
     */
    private void showShareMenu() {
        if (dynamicItem.getIsDisable() == 1) {
            ToastUtils.showToast(getContext(), R.string.dynamic_detail_share_error);
        } else {
            ShareMenuDialog shareDialogFragment = new ShareMenuDialog(getContext());
            ShareHelper shareHelper = new ShareHelper((Activity) (getContext()), new SocialShareEntity(dynamicItem.getShare_url(), dynamicItem.getShare_img(),
                    dynamicItem.getShare_title(), dynamicItem.getShare_brief(), dynamicItem.getDynamic_id()), new ShareDataProvider() {
                @Override
                public SocialShareEntity getShareEntity() {
                    return null;
                }

                @Override
                public void onShareComplete() {
                }
            });
            shareDialogFragment.setShareListener(shareHelper);
            shareDialogFragment.show();
        }
    }

    /**
     * Reaches the header view through the adapter's RecyclerView reference and redraws only its
     * comment area. If position 0 has no bound holder, the resulting exception is caught and
     * printed, and the header is left stale.
     */
    private void refreshFirstItem(DynamicItemEntity info, BaseSuperRecyclerViewAdapter adapter) {
        try {
            DynamicItemView view = (DynamicItemView) ((RecyclerView.ViewHolder) ((SuperRecyclerView) adapter.getRecyclerViewRef().get()).getRecyclerView().findViewHolderForAdapterPosition(0)).itemView;
            view.updateCommentView(DynamicItemData.create(info, false, true, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set when a login verification completes; onResume reads it to open the deferred comment
     * dialog.
     */
    public boolean getCommentPending() {
        return commentPending;
    }

    public void setCommentPending(boolean commentPending) {
        this.commentPending = commentPending;
    }

    private boolean commentPending = false;
    /**
     * Fetches the first page: reply_id 0 starts from the beginning, with page size 15. The result
     * is only stored; completeRequest merges it. On a destroyed view it returns without ticking.
     */
    public void loadComments(long dynamicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamic_id", dynamicId);
        params.put("reply_id", 0);
        params.put("page_size", 15);
        params.put("commentType", 0);
        HttpUtil.getInstance().postData("getReplyList", params, CommentList.class, new HttpResultObserver<HttpResultEntity<CommentList>>() {
            @Override
            protected void onSuccess(HttpResultEntity<CommentList> result) {
                super.onSuccess(result);
                if (isViewDestroyed()) {
                    return;
                }
                // A null result leaves any older firstPageComments in place. Either way, this
                // request's tick is recorded.
                if (result != null && result.getObject() != null) {
                    firstPageComments = result.getObject();
                }
                countDown.countDown();
            }

            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                if (isViewDestroyed()) {
                    return;
                }
                countDown.countDown();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Loads the post itself into dynamicItem and ticks the shared count-down on both success and
     * failure. A failed load leaves dynamicItem as it was, which completeRequest uses to pick the
     * error or empty state.
     */
    public void loadDynamicDetail(long dynamicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamic_id", dynamicId);
        HttpUtil.getInstance().postData("/topic/dynamicDetail", params, DynamicDetailEntity.class, new HttpResultObserver<HttpResultEntity<DynamicDetailEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<DynamicDetailEntity> result) {
                super.onSuccess(result);
                if (isViewDestroyed()) {
                    return;
                }
                if (result != null && result.getObject() != null) {
                    dynamicItem = result.getObject().getDynamicInfo();
                    if (dynamicItem.getVideo_detail() != null && !TextUtils.isEmpty(localVideoUrl)) {
                        dynamicItem.getVideo_detail().setVideo_url(localVideoUrl);
                    }
                }
                countDown.countDown();
            }

            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                if (isViewDestroyed()) {
                    return;
                }
                countDown.countDown();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Requests the next 15 comments after lastReplyId. Results are appended to both the comments
     * list and the adapter, after norm() is applied.
     */
    public void loadMoreComments() {
        HttpResultObserver<HttpResultEntity<CommentList>> observer = new HttpResultObserver<HttpResultEntity<CommentList>>() {
            @Override
            protected void onSuccess(HttpResultEntity<CommentList> result) {
                if (isViewDestroyed()) {
                    return;
                }
                if (mListview != null) {
                    mListview.finishLoadMore();
                }
                // finishLoadMore runs before this check, so the load-more indicator stops even
                // when the page is empty.
                if (result.getObject() == null) return;
                CommentList newComments = result.getObject();
                if (newComments.list != null && newComments.list.size() > 0) {
                    // The cursor is taken before norm(), so it reflects the last entry as the
                    // server returned it.
                    lastReplyId =  newComments.list.get(newComments.size() - 1).reply_id;
                }
                newComments.norm();
                comments.addAll(newComments.list);
                comments.total = newComments.total;
                adapter.addData(newComments.list);
                if (comments.size() > 0) {
                    commentTotal = comments.total;
                }
                if (mListview!= null) {
                    mListview.setLoadMore(false);
                }
            }

            @Override
            protected void onFailure(int errorCode, String message) {
                if (isViewDestroyed()) {
                    return;
                }
                if (mListview != null) {
                    mListview.finishLoadMore();
                    // The empty state appears only when no comment was ever collected. A failed
                    // later page keeps the shown list.
                    if (EmptyUtils.isListEmpty(comments.list)) {
                        mListview.showEmpty();
                    }
                }
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamic_id", dynamicId);
        params.put("reply_id", lastReplyId);
        params.put("page_size", 15);
        params.put("commentType", 0);
        // A cursor of 0 means nothing has been paged yet, so the loading-more footer is shown only
        // for later pages.
        if (lastReplyId > 0) {
            if (mListview!=null) {
                mListview.showLoadingMore();
            }
        }
        HttpUtil.getInstance().postData("getReplyList", params, CommentList.class, observer);
    }

    /**
     * The head image and name are bound here but have no case in the switch, so clicking them does
     * nothing.
     */
    @OnClick({R.id.iv_title_head, R.id.tv_title_name, R.id.iv_title_focus, R.id.tv_edit_comment})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_comment:

                // A verified phone opens the dialog at once. Otherwise verifyLogin's task only
                // sets commentPending, and the dialog opens on the next onResume.
                if (LoginManager.getInstance().isPhoneVerified()) {
                    showCommentDialog();
                }else{
                    LoginManager.getInstance().verifyLogin(getContext(), new CancelableTask() {
                        @Override
                        public void run() {
                            // The dialog is deferred: onResume opens it and then clears this flag.
                            setCommentPending(true);
                        }
                        @Override
                        public void cancel() {
                        }
                    });
                }
                break;
            case R.id.iv_title_focus:
                LoginManager.getInstance().checkLoginWithCallback(getContext(), new CancelableTask() {
                    @Override
                    public void run() {
                        // Follow status 1 or 3 counts as followed, so the click unfollows; any
                        // other value follows. This runs only after checkLoginWithCallback runs
                        // the task.
                        toggleFollow(!((dynamicItem.getFollow_status() == 1) || dynamicItem.getFollow_status() == 3));
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }


    /**
     * Called by CommentDialog. It returns false when the user is not logged in, and true in every
     * other case, including blank text and self-replies.
     */
    @Override
    public boolean onSend(String text, boolean sync) {
        if (!LoginManager.getInstance().checkLoginResult(getContext())) {
            return false;
        }
        // Text that is empty or only whitespace gets a toast and is not sent.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
            final Comment newComment = new Comment(true);
            newComment.content = text;
            newComment.nickname = LoginManager.getInstance().getLoginResult().getNickname();
            newComment.happen_time = System.currentTimeMillis();
            newComment.user_id = LoginManager.getInstance().getLoginResult().getUser_id();
            // The current time serves as a temporary id until the server replies. It is also
            // passed to CommentPostCallback.
            newComment.reply_id = System.currentTimeMillis();
            newComment.avatar = LoginManager.getInstance().getLoginResult().getAvatar();
            final Object target = commentDialog.getData();
            // On success, the local comment takes the server's reply_id. first_id becomes the
            // comment's own id when the server returns -1, or the server's value otherwise. The
            // event is posted even when the result has no object, and this fragment's own
            // subscriber then inserts the comment.
            NewsActionHelper.CommentPostCallback commentPostCallback = new NewsActionHelper.CommentPostCallback(newComment.reply_id) {
                @Override
                protected void onSuccess(HttpResultEntity<Comment> result) {
                    if (result != null && result.getObject() != null) {
                        Comment comment = result.getObject();
                        newComment.reply_id = comment.reply_id;
                        if (comment.first_id == -1) {
                            newComment.first_id = newComment.reply_id;
                        } else {
                            newComment.first_id = comment.first_id;
                        }
                        newComment.local = false;
                    }
                    DynamicNewCommentEvent dynamicNewCommentEvent = new DynamicNewCommentEvent(dynamicId);
                    dynamicNewCommentEvent.setData(newComment);
                    dynamicNewCommentEvent.event_code = 1;
                    dynamicNewCommentEvent.first_id = newComment.first_id;
                    if (dynamicItem != null) {
                        // Predicts the new count as the current count plus one, without reading it
                        // back from the server.
                        dynamicNewCommentEvent.commentNumber = dynamicItem.getComment_num() + 1;
                    }
                    EventBus.getDefault().post(dynamicNewCommentEvent);
                    super.onSuccess(result);
                    // Both analytics checks require detectType 3. Pending type 1 records against
                    // the home list, and pending type 3 against the publish page.
                    if (ActivityTypeTracker.getInstance().detectType() == 3) {
                        if (ActivityTypeTracker.getInstance().getPendingType() == 1) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("dynamicId", dynamicId);
                            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.COMMENT_CLICK_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST, params);
                        }
                    }
                    if (ActivityTypeTracker.getInstance().detectType() == 3) {
                        if (ActivityTypeTracker.getInstance().getPendingType() == 3) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("dynamicId", dynamicId);
                            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.COMMENT_CLICK_IN_DYNAMIC_DETAIL_IN_PUBLISH, params);
                        }
                    }
                }
            };
            // A Comment target means replying. The reply inherits the target's first_id so it
            // groups under the same first-level comment.
            if (target instanceof Comment) {
                Comment c = (Comment) target;
                newComment.reply_nickname = c.nickname;
                newComment.reply_user_id = c.user_id;
                // Replying to one's own comment is refused with a toast. The method returns true
                // without sending anything.
                if (newComment.reply_user_id == newComment.user_id) {
                    ToastUtils.showMessage(getContext(), "不能自己评论自己");
                    return true;
                }
                newComment.first_id = c.first_id;
                newComment.relate_type = 5;
                NewsActionHelper.getInstance().sendTopicReply(dynamicId, text, c.reply_id, newComment.reply_user_id, newComment.first_id, commentPostCallback);
            } else {
                // A top-level comment is its own first-level comment, so first_id equals its
                // temporary reply_id until the server replies.
                newComment.first_id = newComment.reply_id;
                newComment.relate_type = 5;
                NewsActionHelper.getInstance().sendTopicComment(dynamicId, text, commentPostCallback);
            }
        } else {
            ToastUtils.showMessage(getContext(), getString(R.string.comment_not_empty));
        }
        return true;
    }

    /**
     * Handles like changes of type 1 for this post only. The count is replaced, the liked flag is
     * set to 1 or 0, and only the like area of the header view is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PraiseStateChangeEvent event) {
        if (event.getType() == 1) {
            if (dynamicItem != null && event.getId() == dynamicItem.getDynamic_id()) {
                if (event.isStatus()) {
                    dynamicItem.setLike_num((int) event.getCount());
                    dynamicItem.setIs_like_oped((byte) 1);
                } else {
                    dynamicItem.setLike_num((int) event.getCount());
                    dynamicItem.setIs_like_oped((byte) 0);
                }
                // Any failure to reach the header view holder is caught. The model still keeps the
                // new values.
                try {
                    DynamicItemView view = (DynamicItemView) ((RecyclerView.ViewHolder) ((SuperRecyclerView) adapter.getRecyclerViewRef().get()).getRecyclerView().findViewHolderForAdapterPosition(0)).itemView;
                    view.updateLikeView(DynamicItemData.create(dynamicItem, false, true, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentPraiseEvent event) {
        if (event == null) {
            return;
        }
        updateCommentPraise(event.event_code == 100, event.getReply_id(), event.getCount());
    }

    /**
     * Only type 1 events for this post apply. event_code 1 adds one comment, any other code
     * removes one, and the header is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent commentModifyEvent) {
        if (commentModifyEvent.getType() != 1 || dynamicItem == null || commentModifyEvent.getId() != dynamicItem.getDynamic_id())
            return;
        if (commentModifyEvent.event_code == 1) {
            dynamicItem.setComment_num(dynamicItem.getComment_num() + 1);
        } else {
            dynamicItem.setComment_num(dynamicItem.getComment_num() - 1);
        }
        adapter.notifyItemChanged(0);
        // The full reload happens later, when onResume consumes this flag.
        needsRefresh = true;
    }

    /**
     * Not filtered by post id. A non-null comment becomes the reply target; with null data, the
     * previous target stays. The dialog opens either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentOthersEvent commentOthersEvent) {
        if (commentOthersEvent.data != null) {
            commentDialog.setData(commentOthersEvent.data);
        }
        commentDialog.showCommentDialog();
    }

    /**
     * Assumes dynamicItem is loaded. event_code 1 inserts a new comment and event_code 2 removes
     * or redraws one. In both cases, the count comes from the event's commentNumber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DynamicNewCommentEvent commentEvent) {
        if (dynamicItem.getDynamic_id() != commentEvent.dynamicId) {
            return;
        }
        final Comment currentComment = (Comment) commentEvent.data;
        currentComment.first_id = commentEvent.first_id;
        if (commentEvent.event_code == 1) {
            dynamicItem.setComment_num(commentEvent.commentNumber);
            refreshFirstItem(dynamicItem, adapter);
            // A first-level comment is inserted at index 2, right after the index-1 marker. If
            // index 1 holds the -1005 entry, it is first swapped for a -1004 entry, matching the
            // layout completeRequest builds when comments exist.
            if (currentComment.isFirstComment() || currentComment.first_id == -1) {
                // If the server gave no first_id, the current time is used as both first_id and
                // reply_id so the comment has an id.
                if (currentComment.first_id == -1) currentComment.first_id = currentComment.reply_id = System.currentTimeMillis();
                mListview.setLoadMore(false);
                if (adapter.getItemOwnType(1) == -1005) {
                    adapter.removeCommentAt(1);
                    Comment tempTitle = new Comment();
                    tempTitle.setOwnType(-1004);
                    adapter.insertComment(1, tempTitle);
                }
                adapter.insertComment(2, currentComment);
                // The cursor moves to the last adapter entry so later paging continues after
                // everything shown.
                lastReplyId = adapter.getData().get(adapter.getData().size() - 1).reply_id;
            } else {
                // insert the reply right after the last existing reply of its first-level comment
                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                    Comment c = adapter.getData().get(i);
                    if (c != null) {
                        if (c.reply_id == currentComment.first_id) {
                            // Lands after the parent and its counted sub-comments. For example, a
                            // parent at index 3 with a count of 2 puts the reply at 6. If no entry
                            // has that reply_id, nothing is inserted.
                            adapter.insertComment(i + adapter.countSubComments(i) + 1, currentComment);
                            break;
                        }
                    }
                }
            }
            // The subscriber already runs on the main thread, so runOnUiThread runs this
            // immediately.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mListview!= null) {
                        mListview.showContent();
                        mListview.finishLoadMore();
                    }
                }
            });
        } else if (commentEvent.event_code == 2) {
            dynamicItem.setComment_num(commentEvent.commentNumber);
            refreshFirstItem(dynamicItem, adapter);
            // A removed comment is taken out of the adapter; otherwise the item at the event's
            // position is redrawn.
            if (commentEvent.isRemove) {
                adapter.removeComment(currentComment);
            } else {
                adapter.notifyItemChanged(commentEvent.position);
            }
            // When no comment of the user remains, per hasMyComment, the index-1 entry is replaced
            // by a -1005 entry.
            if (!adapter.hasMyComment()) {
                adapter.removeCommentAt(1);
                Comment tempTitle = new Comment();
                tempTitle.setOwnType(-1005);
                adapter.insertComment(1, tempTitle);
            }
        }
    }

    /**
     * Redraws the title follow button from dynamicItem's current status. Nothing else is updated
     * for this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UserFocusEvent followEvent) {
        if (followEvent.focusUserId == dynamicItem.getUser_id()) {
            updateFocusButton();
        }
    }

    /**
     * For the post's author, the event's status is written into adapter item 0, and then the title
     * button is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final FansFollowEvent event) {
        if (event.fansUserId == dynamicItem.getUser_id()) {
            adapter.updateFollowStatus(0, (byte) event.followStatus);
            updateFocusButton();
        }
    }

    /**
     * A profile change reloads everything without the loading overlay. The reload is posted to the
     * main thread instead of running inline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ProfileUpdateEvent event) {
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                loadAllData(false);
            }
        });
    }




    /**
     * Hidden when deletable is 1. Otherwise, status 1 uses the focus_topic2 image at 35dp wide,
     * status 3 uses focus_topic3 at 48dp, and any other status uses the plain image at 37dp.
     * Reassigning the layout params applies the width change.
     */
    private void updateFocusButton() {
        if (dynamicItem.getDeletable() == 1) {
            mTitleFocusIv.setVisibility(View.GONE);
        } else {
            mTitleFocusIv.setVisibility(View.VISIBLE);
            if (dynamicItem.getFollow_status() == 1) {
                mTitleFocusIv.setBackgroundResource(R.mipmap.topic_channel_focus_topic2);
                mTitleFocusIv.getLayoutParams().width = (int) DisplayUtils.dpToPxByApp(35);
                mTitleFocusIv.setLayoutParams(mTitleFocusIv.getLayoutParams());
            } else if (dynamicItem.getFollow_status() == 3) {
                mTitleFocusIv.setBackgroundResource(R.mipmap.topic_channel_focus_topic3);
                mTitleFocusIv.getLayoutParams().width = (int) DisplayUtils.dpToPxByApp(48);
                mTitleFocusIv.setLayoutParams(mTitleFocusIv.getLayoutParams());
            } else {
                mTitleFocusIv.setBackgroundResource(R.mipmap.topic_channel_focus_topic);
                mTitleFocusIv.getLayoutParams().width = (int) DisplayUtils.dpToPxByApp(37);
                mTitleFocusIv.setLayoutParams(mTitleFocusIv.getLayoutParams());
            }
        }
    }

    /**
     * Clears the reply target so the dialog starts a top-level comment. A disabled post only shows
     * a toast.
     */
    public void showCommentDialog() {
        if (dynamicItem.getIsDisable() == 1) {
            ToastUtils.showToast(getContext(), R.string.dynamic_detail_comment_error);
        } else {
            if (commentDialog != null) {
                commentDialog.setData(null);
                commentDialog.showCommentDialog();
            }
        }
    }

    /**
     * Runs from the count-down after the two initial requests. It rebuilds the whole adapter list
     * from dynamicItem and firstPageComments. The body is wrapped in a catch-all, so an exception
     * leaves the previous screen state.
     */
    @Override
    public void completeRequest() {
        try {
            if (isViewDestroyed()) {
                return;
            }
            if (retryShown) {
                AuxViewManager.getInstance().hideErrorView(getContext());
                retryShown = false;
            }
            // The retry view shows only when the network is unavailable and no post has ever
            // loaded. Retry calls loadAllData with the overlay.
            if (!NetworkUtils.isNetworkAvailable(getContext()) && dynamicItem == null) {
                retryShown = true;
                AuxViewManager.getInstance().showErrorView(getContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadAllData(true);
                    }
                });
                return;
            }
            // With the network up but no post, the list shows its empty state and no comments are
            // built.
            if (dynamicItem == null) {
                if (mListview != null) {
                    mListview.showEmpty();
                }
                return;
            }
            updateEditCommentState();
            updateTitleBar();
            adapter.setDynamicItem(dynamicItem);
            List<Comment> showComments = new ArrayList<>();
            Comment tempTitle = new Comment();
            // Index 0 is always a -1003 entry. Index 1 is a -1004 entry followed by the comments,
            // or a -1005 entry when there are none or the comment request produced nothing. The
            // DynamicNewCommentEvent handler relies on this layout.
            tempTitle.setOwnType(-1003);
            showComments.add(tempTitle);
            if (firstPageComments != null) {
                CommentList newComments = firstPageComments;
                if (newComments.list != null && newComments.list.size() > 0) {
                    // The cursor is set from the first page before norm(), just as
                    // loadMoreComments does for later pages.
                    lastReplyId =  newComments.list.get(newComments.size() - 1).reply_id;
                }
                newComments.norm();
                if (!EmptyUtils.isListEmpty(newComments.list)) {
                    tempTitle = new Comment();
                    tempTitle.setOwnType(-1004);
                    showComments.add(tempTitle);
                    comments.addAll(newComments.list);
                    comments.total = newComments.total;
                    showComments.addAll(newComments.list);
                } else {
                    tempTitle = new Comment();
                    tempTitle.setOwnType(-1005);
                    showComments.add(tempTitle);
                }
            } else {
                tempTitle = new Comment();
                tempTitle.setOwnType(-1005);
                showComments.add(tempTitle);
            }
            adapter.setData(showComments);
            if (mListview != null) {
                mListview.showContent();
                mListview.setLoadMore(false);
            }
            // No collected comments resets the paging cursor to 0, so the next load-more starts
            // from the beginning.
            if (comments.size() > 0) {
                long total = comments.total;
            } else {
                lastReplyId = 0;
            }
            if (progressShowing) {
                showLoading(false);
            }
            runStartupActions();
            // onContentLoaded runs 200 ms after the list is filled, on the main thread.
            ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    onContentLoaded();
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.COMMENT;
    }

    /**
     * Unregisters from EventBus here, matching the registration in initView.
     */
    @Override
    public void onDestroy() {
        Logger.logInfo("zhubo", "DynamicDetail destroy");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The pending comment dialog opens before any reload. needsRefresh then triggers one silent
     * loadAllData, and both flags are cleared after use.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (getCommentPending()) {
            showCommentDialog();
            setCommentPending(false);
        }
        if (needsRefresh) {
            loadAllData(false);
            needsRefresh = false;
        }
    }

    @Override
    public void onPause() {
        Logger.logInfo("zhubo", "DynamicDetail onPause");
        super.onPause();
    }
}
