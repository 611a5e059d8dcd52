/*
 * Shows one dynamic post with its comments, and lets the user follow the author, share the post
 * and write comments or replies. initView reads the post id and flags from the arguments and sets
 * up the list player, adapter and toolbar. It then calls reload, which sends the detail request
 * and the first-page comment request together. Each request calls countDown on a CountDownEntity,
 * and completeRequest then builds the list rows from dynamicItem and fetchedComments. Later pages
 * come from loadMoreComments, keyed by lastReplyId. EventBus events, including the one onSend
 * posts once a comment is accepted, update praise, follow and comment state in place, and some of
 * them trigger a reload.
 */
package cn.pelnevik.www.covermedia.module.dynamic.detail;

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

import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.callback.ShareDataProvider;
import app.social.core.LoginManager;

import cn.pelnevik.fuction.player.ctrl.ControllerBuilder;
import cn.pelnevik.fuction.player.ctrl.ListPlayerController;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.data.entity.CommentPraiseEvent;
import cn.pelnevik.www.covermedia.data.entity.CountDownEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicDetailEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.CommentOthersEvent;
import cn.pelnevik.www.covermedia.event.DynamicNewCommentEvent;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.UserFocusEvent;
import cn.pelnevik.www.covermedia.helper.ActivityTypeTracker;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.decoration.DynamicDividerDecoration;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.fragment.TimedBaseFragment;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ScreenUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the CountDownRequest for its own two loads and as the OnSendListener that the comment
 * dialog calls when the user sends text.
 */
public class DynamicDetailFragment extends TimedBaseFragment implements CountDownEntity.CountDownRequest, OnSendListener {

    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;

    @BindView(R.id.list)
    SuperRecyclerView mListview;

    @BindView(R.id.rl_float_title)
    RelativeLayout mFloatTitleRL;

    @BindView(R.id.iv_title_head)
    ImageView mTitleHeadIv;

    @BindView(R.id.tv_title_name)
    TextView mTitleNameTv;

    @BindView(R.id.iv_title_focus)
    ImageView mTitleFocusIv;

    @BindView(R.id.ll_edit_comment)
    LinearLayout mEditCommentLL;

    @BindView(R.id.tv_edit_comment)
    TextView mEditCommentTv;

    /**
     * Set when phone verification finishes in comment(). onResume opens the input and clears it.
     */
    private boolean pendingComment;
    /**
     * Paging cursor for getReplyList: 0 asks for the first page, otherwise it holds the reply_id
     * of the last comment received, and the next page is requested after it.
     */
    protected long lastReplyId = 0;
    /**
     * Set from commentList.total after a later page arrives, but only when at least one comment is
     * held.
     */
    protected long totalComments;
    /**
     * Comments received so far, without the header and marker rows. Index i here is adapter
     * position i + 2, because the adapter puts the -1003 placeholder and the -1004 row first.
     */
    private CommentList commentList;
    /**
     * Taken from the "locate_comment" argument. On the first successful load the list scrolls to
     * the comment title.
     */
    private boolean locateComment = false;
    /**
     * Taken from the "pop_keyboard" argument. On the first successful load the comment input opens
     * after a short delay.
     */
    private boolean popKeyboard = false;
    private Activity activity;
    private long dynamicId;
    /**
     * When this is not empty, loadDynamicDetail puts it in place of the video URL returned by the
     * server.
     */
    private String localVideoUrl = "";
    /**
     * Replaced on every reload, so each pair of requests reports to a fresh counter.
     */
    private CountDownEntity countDownEntity;
    /**
     * One dialog serves both new comments and replies. Its data is null for a top-level comment,
     * or the Comment being answered, and onSend reads it.
     */
    private CommentDialog commentDialog;

    private DynamicItemEntity dynamicItem;
    private DynamicDetailAdapter adapter;
    /**
     * True until the first completeRequest that finds a post; only that pass runs
     * handlePendingActions' scroll and keyboard steps.
     */
    private boolean firstLoad = true;
    /**
     * Tracks whether the progress overlay is up, so completeRequest removes it only when it was
     * shown.
     */
    private boolean progressShowing = false;
    /**
     * Set when the no-network view is shown, so the next completeRequest removes that view before
     * building again.
     */
    private boolean loadError = false;
    /**
     * Set by CommentModifyEvent; onResume then reloads once and clears it.
     */
    private boolean needRefresh = false;

    /**
     * First page from loadInitialComments. It stays null when that request fails or returns no
     * object, and completeRequest then shows the empty-comment row.
     */
    private CommentList fetchedComments;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    /**
     * Sends the detail request and the first-comments request together. Neither depends on the
     * other, and completeRequest runs only when the counter is done. Pass false to refresh without
     * the progress overlay.
     */
    private void reload(boolean initProgress) {
        showProgress(initProgress);
        countDownEntity = new CountDownEntity();
        countDownEntity.setCountDownRequest(this);
        loadDynamicDetail(dynamicId);
        loadInitialComments(dynamicId);
    }

    /**
     * The dialog starts with no reply target, so the first send is a top-level comment.
     */
    private void initCommentDialog() {
        commentDialog = new CommentDialog(getFragmentManager());
        commentDialog.setSendListener(this);
        commentDialog.setData(null);
    }

    /**
     * Fills the floating title bar with the author's avatar, or the default avatar when the URL is
     * empty, plus the name and the follow icon. It returns early when no post has loaded.
     */
    private void bindHeader() {
        if (dynamicItem == null) return;
        if (!TextUtils.isEmpty(dynamicItem.getAvatar())) {
            ImageLoader.getInstance()
                    .loadNoTransition(getContext(), dynamicItem.getAvatar(),
                            mTitleHeadIv, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        } else {
            mTitleHeadIv.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);
        }

        mTitleNameTv.setText(!TextUtils.isEmpty(dynamicItem.getUser_name()) ? dynamicItem.getNickname() : "");

        updateFocusIcon();
    }

    /**
     * The share menu and the comment entry are shown only when the post status is 4, the post is
     * not disabled and its topic, if any, is not disabled. Any other combination hides both.
     */
    private void updateCommentEntry() {
        if (dynamicItem.getStatus() != 4 || dynamicItem.getIsDisable() == 1 ||
                (dynamicItem.getTopic() != null && dynamicItem.getTopic().isDisable())) {
            mToolbar.setRightVisible(false);
            mEditCommentTv.setVisibility(View.GONE);
        } else {
            mToolbar.setRightVisible(true);
            mEditCommentTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A phone-verified user gets the input at once. Otherwise verifyLogin runs, and its success
     * callback only sets pendingComment, so onResume opens the input when the user comes back to
     * this page.
     */
    private void comment() {
        if(LoginManager.getInstance().isPhoneVerified()){
            openCommentInput();
        }else {
            LoginManager.getInstance().verifyLogin(getContext(), new CancelableTask() {
                @Override
                public void run() {
                    setPendingComment(true);
                }
                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Called once the post and its first page of comments are shown: the list player starts
     * (controllers never start on their own).
     */
    protected void onContentLoaded() {
        startControllers();
    }

    /**
     * Runs once, on the first completeRequest that has a post. Later reloads, from a profile
     * update, a login change or needRefresh, therefore do not scroll the list or open the keyboard
     * again.
     */
    private void handlePendingActions() {
        if (firstLoad) {
            if (locateComment) {
                mListview.scrollToPosition(adapter.getCommentTitlePosition());
            }

            if (popKeyboard) {
                // Delayed by 300 ms so the input opens after the list has been laid out.
                ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openCommentInput();
                    }
                }, 300L);
            }

            firstLoad = false;
        }
    }

    /**
     * Finds every held comment with this reply_id and updates its praise state. The row is redrawn
     * at its index + 2, because the adapter has two leading rows; the comment at index 0 is
     * redrawn at position 2.
     */
    private void updateCommentPraise(boolean isPraise, long replyId, int praiseCount) {
        for (Comment comment : commentList.list) {
            if (comment.reply_id == replyId) {
                comment.is_praise = isPraise;
                comment.praise_count = praiseCount;
                adapter.notifyItemChanged(commentList.list.indexOf(comment) + 2);
            }
        }
    }

    private void showProgress(boolean isShow){
        if (isShow) {
            AuxViewManager.getInstance().showCustomProgress(getContext(), R.layout.progress_news_detail_layout);
            progressShowing = true;
        } else {
            AuxViewManager.getInstance().removeProgressView(getContext());
            progressShowing = false;
        }
    }

    /**
     * A disabled post only shows a toast. Otherwise the share menu is built from the post's own
     * share URL, image, title, brief and id.
     */
    private void share() {
        if(dynamicItem.getIsDisable() == 1){
            ToastUtils.showToast(getContext(), R.string.dynamic_detail_share_error);
        }else{
            ShareMenuDialog shareMenuDialog = new ShareMenuDialog(getContext());

            shareMenuDialog.setShareListener(new ShareHelper((Activity) getContext(),
                    new SocialShareEntity(dynamicItem.getShare_url(), dynamicItem.getShare_img(), dynamicItem.getShare_title(),
                            dynamicItem.getShare_brief(), dynamicItem.getDynamic_id()), new ShareDataProvider() {
                @Override
                public SocialShareEntity getShareEntity() {
                    return null;
                }

                @Override
                public void onShareStart() {

                }
            }));
            shareMenuDialog.show();
        }
    }

    /**
     * Redraws the header row at adapter position 0 in place. If that row has not been laid out,
     * the holder is null; the resulting exception is caught and printed, and nothing is redrawn.
     */
    private void refreshHeaderItem(DynamicItemEntity item, BaseSuperRecyclerViewAdapter adapter) {
        try {
            DynamicDetailAdapter.DynamicViewHolder holder = (DynamicDetailAdapter.DynamicViewHolder) mListview.getRecyclerView()
                    .findViewHolderForAdapterPosition(0);

            holder.action.bind(DynamicItemData.create(item, false,true,0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The follow icon is hidden when the post is deletable. Otherwise follow status 1 or 3 shows
     * the followed icon and any other value shows the unfollowed one. onClick uses the same pair
     * of values to decide between follow and unfollow.
     */
    private void updateFocusIcon() {
        if(dynamicItem.getDeletable() == 1){
            mTitleFocusIv.setVisibility(View.GONE);
        }else {
            mTitleFocusIv.setVisibility(View.VISIBLE);
            if (dynamicItem.getFollow_status() == 3 ||
                    dynamicItem.getFollow_status() == 1) {
                mTitleFocusIv.setImageResource(R.mipmap.rmt_ic_followed);
            } else {
                mTitleFocusIv.setImageResource(R.mipmap.rmt_ic_unfollowed);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView(View v) {
        super.initView(v);
        // The list player is tied to the RecyclerView and the player view id. It plays in the list
        // without moving on to the next item, is muted while scrolling, keeps playing, and uses an
        // offset of 1/3.
        ControllerBuilder builder = ControllerBuilder.newBuilder();
        builder.setControllerClass(ListPlayerController.class);
        builder.setListPlayEnabled(true);
        builder.setPlayNextEnabled(false);
        builder.setMuteOnScroll(true);
        builder.setPlayerResId(R.id.weight_dynamic_player);
        builder.setRecyclerView(mListview.getRecyclerView());
        builder.setMode(1);
        builder.setOffset((float) 1 / (float) 3);
        builder.setKeepPlaying(true);
        builder.build(this);

        activity = getActivity();
        // The argument keys are read exactly as written. Without arguments dynamicId stays 0 and
        // both flags stay false.
        if (getArguments() != null) {
            dynamicId = getArguments().getLong("danamic_id");
            locateComment = getArguments().getBoolean("locate_comment");
            popKeyboard = getArguments().getBoolean("pop_keyboard");
            localVideoUrl = getArguments().getString("local_video_url");
        }

        commentList = new CommentList();
        adapter = new DynamicDetailAdapter(mListview, this);
        // Comment taps from inside the list go through the same login check as the bottom entry.
        adapter.setListener(() -> comment());

        mListview.setItemDecoration(new DynamicDividerDecoration(getContext()));
        mListview.setAdapter(adapter);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        //set menu more
        mToolbar.setMenuItemRightImage(NightModeUtils.isNightMode(getContext()) ? R.mipmap.dynamic_detail_more_night :
                R.mipmap.dynamic_detail_more_day);
        mToolbar.setMenuItemRightClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                share();
            }
        });

        mEditCommentTv.setBackgroundResource(NightModeUtils.isNightMode(getContext()) ? R.drawable.comment_fill_night : R.drawable.comment_fill_day);

        initCommentDialog();

        // Only load-more is handled; pull-to-refresh does nothing here.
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

            // Shows the floating title once the first visible row, which carries the author view,
            // has moved up far enough. The limit is screen width + toolbar height - (author view
            // height + 19dp). For example, 1080 + 168 - (150 + 57) = 1041 px: the title appears
            // when that row's top y on screen is at or below 1041.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = mListview.getRecyclerView().getLayoutManager();
                View firstViewHolder = layoutManager.getChildAt(0);
                if (firstViewHolder == null) {
                    return;
                }

                View userView = firstViewHolder.findViewById(R.id.weight_dynamic_detail_user);
                if (userView == null) return;
                int[] location = new int[2];
                firstViewHolder.getLocationOnScreen(location);
                if (location[1] <= ScreenUtils2.getScreenWidth(getContext())
                        + mToolbar.getHeight() - (userView.getHeight() + (int) DisplayUtils.dpToPxByApp(19f))) {
                    mFloatTitleRL.setVisibility(View.VISIBLE);
                } else {
                    mFloatTitleRL.setVisibility(View.GONE);
                }
            }
        });

        // The empty view stays up until completeRequest has built rows.
        mListview.showEmptyView();

        reload(true);

        // Registered after reload starts; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // A pending activity type of 1 records a detail-opened event under the home page. A
        // detected and pending type of 3 records a publish-side event. A page-load event is then
        // always recorded, under home when the channel id is 0 and under mine-setting otherwise.
        if (ActivityTypeTracker.getInstance().getPendingType() == 1) {
            HashMap<String, Object> temp = new HashMap<>();
            temp.put("dynamicId", dynamicId);
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.DYNAMIC_DETAIL_IN_DYNAMIC_LIST, temp);
        }
        if (ActivityTypeTracker.getInstance().detectType() == 3 && ActivityTypeTracker.getInstance().getPendingType() == 3) {
            HashMap<String, Object> temp = new HashMap<>();
            temp.put("dynamicId", dynamicId);
            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.DYNAMIC_CLICK_IN_PUBLISH, temp);
        }
        RecordManager.record(ChannelSession.getInstance().getChannelId() == 0 ?
                RecordManager.Where.PAGE_HOME : RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.DYNAMIC_DETAIL_LOAD);

    }


    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.COMMENT;
    }

    /**
     * Re-resolves the theme colours for the list, toolbar, comment bar and title, and redraws
     * every list row so they pick up the current theme.
     */
    @Override
    public void onPageHidden() {
        super.onPageHidden();

        mListview.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));
        if (mListview.getAdapter() != null) {
            mListview.getAdapter().notifyDataSetChanged();
        }
        mToolbar.applyNightTheme();
        mEditCommentLL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.detail_bg));
        mEditCommentTv.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));
        mEditCommentTv.setHintTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));
        mEditCommentTv.setBackgroundResource(NightModeUtils.isNightMode(getContext()) ?
                R.drawable.comment_fill_night : R.drawable.comment_fill_day);
        mTitleNameTv.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b2));
    }

    /**
     * True follows the author and false unfollows. Failures are ignored. On success the follow
     * status returned by the server is written to adapter row 0, and the title icon is refreshed.
     */
    public void toggleFollow(boolean followStatus) {
        if (followStatus) {
            FollowActions.followUser(getContext(), dynamicItem.getAccount_id(),
                    new FollowActions.FollowUserCallback() {
                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onSuccess(FollowFansEntity entity) {
                            adapter.setFollowStatus(0, (byte) entity.getFollowStatus());
                            updateFocusIcon();
                        }
                    });
        }else{
            FollowActions.unfollowUser(getContext(), dynamicItem.getAccount_id(),
                    new FollowActions.FollowUserCallback() {
                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onSuccess(FollowFansEntity entity) {
                            adapter.setFollowStatus(0, (byte) entity.getFollowStatus());
                            updateFocusIcon();
                        }
                    });
        }
    }

    /**
     * Asks for the first page of 15 comments, with reply_id 0. Success only stores the page in
     * fetchedComments; completeRequest turns it into rows. Success and failure both call
     * countDown, except after the page is destroyed.
     */
    public void loadInitialComments(long topic_id) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("dynamic_id", topic_id);
        hashMap.put("reply_id", 0);
        hashMap.put("page_size", 15);
        hashMap.put("commentType",0);

        HttpUtil.getInstance().postData("getReplyList", hashMap, CommentList.class,
                new HttpResultObserver<HttpResultEntity<CommentList>>() {

                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if(isPageDestroyed()){
                            return;
                        }
                        countDownEntity.countDown();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<CommentList> result) {
                        super.onSuccess(result);
                        if(isPageDestroyed()){
                            return;
                        }
                        if (result != null && result.getObject() != null) {
                            fetchedComments = result.getObject();
                        }
                        countDownEntity.countDown();
                    }
                });
    }

    /**
     * On success dynamicItem takes the post from the response. A failure leaves dynamicItem
     * unchanged, so completeRequest can then show the no-network or empty view. countDown is
     * called on every outcome except after the page is destroyed.
     */
    public void loadDynamicDetail(long dynamicId) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("dynamic_id", dynamicId);

        HttpUtil.getInstance().postData("/topic/dynamicDetail", hashMap, DynamicDetailEntity.class,
                new HttpResultObserver<HttpResultEntity<DynamicDetailEntity>>() {

                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if(isPageDestroyed()){
                            return;
                        }
                        countDownEntity.countDown();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<DynamicDetailEntity> result) {
                        super.onSuccess(result);
                        if(isPageDestroyed()){
                            return;
                        }
                        if (result != null && result.getObject() != null) {
                            dynamicItem = result.getObject().getDynamicInfo();
                            if(dynamicItem.getVideo_detail() != null && !TextUtils.isEmpty(localVideoUrl)){
                                dynamicItem.getVideo_detail().setVideo_url(localVideoUrl);
                            }
                        }
                        countDownEntity.countDown();
                    }
                });
    }

    /**
     * Requests the next 15 comments after lastReplyId. The load-more footer is started only when
     * lastReplyId > 0, which means a first page has already been received. On success the page is
     * added both to commentList and to the adapter.
     */
    public void loadMoreComments() {

        HttpResultObserver<HttpResultEntity<CommentList>> observer = new HttpResultObserver<HttpResultEntity<CommentList>>() {

            @Override
            protected void onFailure(int code, String msg) {
                if(isPageDestroyed()){
                    return;
                }
                if (mListview != null) {
                    mListview.completeLoadMore();
                    // After a failed page, the empty view returns only when no comments are held
                    // at all.
                    if (EmptyUtils.isListEmpty(commentList.list)) {
                        mListview.showEmptyView();
                    }
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<CommentList> result) {

                if(isPageDestroyed()){
                    return;
                }
                if (mListview != null) {
                    mListview.completeLoadMore();
                }
                if (result.getObject() != null) {
                    CommentList commentList = result.getObject();
                    if (commentList.list != null && commentList.list.size() > 0) {
                        // The cursor moves to this page's last reply_id before norm() runs on the
                        // list.
                        lastReplyId = commentList.list.get(commentList.size() - 1).reply_id;
                    }
                    commentList.norm();
                    DynamicDetailFragment.this.commentList.addAll(commentList.list);
                    DynamicDetailFragment.this.commentList.total = commentList.total;
                    adapter.addData(commentList.list);
                    if (DynamicDetailFragment.this.commentList.size() > 0) {
                        totalComments = DynamicDetailFragment.this.commentList.total;
                    }
                    if (mListview != null) {
                        mListview.setLoadMore(false);
                    }

                }
            }

        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamic_id", dynamicId);
        map.put("reply_id", lastReplyId);
        map.put("page_size", 15);
        map.put("commentType",0);
        if (lastReplyId > 0 && mListview != null) {
            mListview.startLoadMore();
        }

        HttpUtil.getInstance().postData("getReplyList", map, CommentList.class, observer);
    }

    @OnClick({R.id.iv_title_focus, R.id.tv_title_name, R.id.iv_title_head, R.id.tv_edit_comment})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_focus:
                LoginManager.getInstance().checkLoginWithCallback(getContext(), new CancelableTask() {
                    @Override
                    public void run() {
                        // Passes true, meaning follow, when the current status is neither 1 nor 3,
                        // which are the two values the icon shows as followed.
                        toggleFollow(!(dynamicItem.getFollow_status() == 1 ||
                                dynamicItem.getFollow_status() == 3));
                    }
                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.iv_title_head:
            case R.id.tv_title_name:
                FollowActions.openUserCenter(getContext(), dynamicItem.getUser_id(), 0L);
                break;
            case R.id.tv_edit_comment:
                comment();
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the counter reports both loads done. Offline with no post, it shows the no-network
     * view, whose retry calls reload(true). Without a post it shows the empty view. Otherwise it
     * builds the rows: with 3 fetched comments they are [-1003 placeholder, -1004 row, c1, c2,
     * c3], and with none they are [-1003, -1005]. It then hides the progress overlay, runs the
     * first-load actions and starts the player. Any exception is caught and printed.
     */
    @Override
    public void completeRequest() {

        try {
            if (isPageDestroyed()) {
                return;
            }

            if (loadError) {
                AuxViewManager.getInstance().removeNoNetworkView(getContext());
                loadError = false;
            }

            if (!NetworkUtils.isNetworkConnected(getContext()) && dynamicItem == null) {
                loadError = true;
                AuxViewManager.getInstance().showNoNetworkView(getContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reload(true);
                    }
                });

                return;
            }
            if(dynamicItem == null){
                if(mListview != null) {
                    mListview.showEmptyView();
                }
                return;
            }

            // The comment entry and the header must be bound before the adapter gets the post,
            // because both read dynamicItem.
            updateCommentEntry();
            bindHeader();
            adapter.setDynamicItem(dynamicItem);
            List<Comment> comments = new ArrayList<>();

            //占位
            Comment placeholderComment = new Comment();
            placeholderComment.setOwnType(-1003);
            comments.add(placeholderComment);

            //评论
            if (fetchedComments != null) {
                CommentList list = fetchedComments;
                if (list.list != null && list.list.size() > 0) {
                    // Sets the paging cursor to the last reply_id of the first page, so the next
                    // loadMoreComments continues after it.
                    lastReplyId = list.list.get(list.size() - 1).reply_id;
                }
                list.norm();

                if (!EmptyUtils.isListEmpty(list.list)) {
                    Comment hotComment = new Comment();
                    hotComment.setOwnType(-1004);
                    comments.add(hotComment);
                    commentList.addAll(list.list);
                    commentList.total = list.total;
                    comments.addAll(list.list);
                } else {
                    Comment emptyComment = new Comment();
                    emptyComment.setOwnType(-1005);
                    comments.add(emptyComment);
                }
            } else {
                Comment emptyComment = new Comment();
                emptyComment.setOwnType(-1005);
                comments.add(emptyComment);
            }

            adapter.setData(comments);

            if (mListview != null) {
                mListview.completeRefresh();
                mListview.setLoadMore(false);
            }

            if (commentList.size() > 0) {
                long total = commentList.total;
            } else {
                // With no comments held, the cursor goes back to 0, so the next load-more asks for
                // the first page again.
                lastReplyId = 0;
            }
            if (progressShowing) {
                showProgress(false);
            }

            handlePendingActions();
            onContentLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false only when the login check fails. Empty or blank text shows a toast. Otherwise
     * a local Comment is built with the current time as a temporary reply_id. It is sent as a
     * reply when the dialog holds a Comment, or as a top-level comment when it does not.
     */
    @Override
    public boolean onSend(String content, boolean is_anonymous) {
        if(!LoginManager.getInstance().checkLoginResult(getContext())){
            return false;
        }

        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            Comment comment = new Comment(true);
            comment.content = content;
            comment.nickname = LoginManager.getInstance().getLoginResult().getNickname();
            comment.happen_time = System.currentTimeMillis();
            comment.user_id = LoginManager.getInstance().getLoginResult().getUser_id();
            comment.reply_id = System.currentTimeMillis();
            comment.avatar = LoginManager.getInstance().getLoginResult().getAvatar();

            Object object = commentDialog.getData();
            final NewsActionHelper.CommentPostCallback postCallback =
                    new NewsActionHelper.CommentPostCallback(comment.reply_id) {
                        // Replaces the temporary reply_id with the server's id. A server first_id
                        // of -1 makes the comment its own thread root (first_id = reply_id). With
                        // no object but a message, only the message is shown and no event is
                        // posted.
                        @Override
                        protected void onSuccess(HttpResultEntity<Comment> resultEntity) {
                            if (resultEntity != null && resultEntity.getObject() != null) {
                                Comment commentResponse = resultEntity.getObject();
                                comment.reply_id = commentResponse.reply_id;
                                if (commentResponse.first_id == -1) {
                                    comment.first_id = comment.reply_id;
                                } else {
                                    comment.first_id = commentResponse.first_id;
                                }
                                comment.local = false;
                            }else if(resultEntity != null && !TextUtils.isEmpty(resultEntity.getMessage())){
                                ToastUtils.showGlobalMessage(FMApplication.getInstance(), resultEntity.getMessage());
                                return;
                            }

                            // This fragment also receives this event, and its
                            // DynamicNewCommentEvent handler inserts the comment into the list.
                            // The count sent is the post's comment_num + 1.
                            DynamicNewCommentEvent event = new DynamicNewCommentEvent(dynamicId);
                            event.setData(comment);
                            event.event_code = 1;
                            event.first_id = comment.first_id;
                            if (dynamicItem != null) {
                                event.commentNumber = dynamicItem.getComment_num() + 1;
                            }
                            EventBus.getDefault().post(event);
                            super.onSuccess(resultEntity);

                            if (ActivityTypeTracker.getInstance().detectType() == 3 && ActivityTypeTracker.getInstance().getPendingType() == 1) {
                                HashMap<String, Object> temp = new HashMap<>();
                                temp.put("dynamicId", dynamicId);
                                RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.COMMENT_CLICK_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST, temp);
                            }
                            if (ActivityTypeTracker.getInstance().detectType() == 3 && ActivityTypeTracker.getInstance().getPendingType() == 3) {
                                HashMap<String, Object> temp = new HashMap<>();
                                temp.put("dynamicId", dynamicId);
                                RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.COMMENT_CLICK_IN_DYNAMIC_DETAIL_IN_PUBLISH, temp);
                            }
                        }
                    };
            // Replying to a comment whose user_id equals the sender's own shows a toast and
            // returns true without posting. A reply keeps the target's first_id, so it is placed
            // under that thread.
            if (object instanceof Comment) {
                Comment replyTarget = (Comment) object;
                comment.reply_nickname = replyTarget.nickname;
                comment.reply_user_id = replyTarget.user_id;
                if (comment.reply_user_id == comment.user_id) {
                    ToastUtils.showMessage(getContext(), "不能自己评论自己");
                    return true;
                }
                comment.first_id = replyTarget.first_id;
                comment.relate_type = 5;
                NewsActionHelper.getInstance().sendTopicReply(dynamicId, content, replyTarget.reply_id, comment.reply_user_id,
                        comment.first_id, postCallback);
            } else {
                // A top-level comment is its own thread root, so first_id is set to its own
                // temporary reply_id.
                comment.first_id = comment.reply_id;
                comment.relate_type = 5;
                NewsActionHelper.getInstance().sendTopicComment(dynamicId, content, postCallback);
            }
        } else {
            ToastUtils.showMessage(getContext(), getString(R.string.comment_not_empty));
        }
        return true;
    }

    /**
     * Refused with a toast for a disabled post. Otherwise the reply target is cleared first, so
     * this path always writes a top-level comment.
     */
    public void openCommentInput() {
        if(dynamicItem.getIsDisable() == 1){
            ToastUtils.showToast(getContext(), R.string.dynamic_detail_comment_error);
        }else {
            if (commentDialog != null) {
                commentDialog.setData(null);
                commentDialog.showCommentDialog();
            }
        }
    }

    /*点赞事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentPraiseEvent event) {
        if (event == null) {
            return;
        }
        // Event code 100 means praised; any other code is treated as not praised.
        updateCommentPraise(event.event_code == 100, event.getReply_id(), event.getCount());
    }

    /**
     * When the event carries a Comment, the dialog's next send becomes a reply to it, because
     * onSend reads getData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentOthersEvent event) {
        if(event.data != null) {
            commentDialog.setData(event.data);
        }

        commentDialog.showCommentDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseStateChangeEvent event) {
        // Only type 1 events for this dynamic apply.
        if(event.getType() != 1 || dynamicItem == null || event.getId() != dynamicItem.getDynamic_id()){
            return;
        }
        if(event.isStatus()){
            dynamicItem.setLike_num(event.getCount());
            dynamicItem.setIs_like_oped((byte)1);
        }else{
            dynamicItem.setLike_num(event.getCount());
            dynamicItem.setIs_like_oped((byte)0);
        }

        // Same in-place header redraw as refreshHeaderItem. A header row that is not laid out is
        // skipped through the caught exception.
        try {
            DynamicDetailAdapter.DynamicViewHolder holder = (DynamicDetailAdapter.DynamicViewHolder) mListview.getRecyclerView()
                    .findViewHolderForAdapterPosition(0);

            holder.action.bind(DynamicItemData.create(dynamicItem, false,true,0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserFocusEvent event) {
        if(event.focusUserId != dynamicItem.getUser_id()){
            return;
        }
        updateFocusIcon();
    }

    /**
     * Code 1 inserts a new comment and code 2 updates or removes one; other codes are ignored. A
     * top-level comment goes to position 2, and the -1005 empty row at 1 is swapped for a -1004
     * row first. A reply goes after its parent and the parent's replies: parent at 5 with 2
     * replies gives position 8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DynamicNewCommentEvent event) {
        if(dynamicItem.getDynamic_id() != event.dynamicId){
            return;
        }
        final Comment comment = event.data;
        comment.first_id = event.first_id;
        switch (event.event_code) {
            case 1:
                dynamicItem.setComment_num(event.commentNumber);
                refreshHeaderItem(dynamicItem, adapter);
                if (comment.isFirstComment() || comment.first_id == -1) {
                    if (comment.first_id == -1) {
                        // A first_id of -1 is given the current time as both first_id and
                        // reply_id, so later replies can find this comment by reply_id.
                        comment.first_id = System.currentTimeMillis();
                        comment.reply_id = comment.first_id;
                    }
                    mListview.setLoadMore(false);
                    if (adapter.getItemViewType(1) == -1005) {
                        adapter.removeItem(1);
                        Comment commentItem = new Comment();
                        commentItem.setOwnType(-1004);
                        adapter.addCommentAt(1, commentItem);
                    }
                    adapter.addCommentAt(2, comment);
                } else {
                    // Searches from the end for the row whose reply_id equals the thread root.
                    // Only the first match from the end is used, and with no match nothing is
                    // inserted.
                    for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                        Comment temp = adapter.getData().get(i);
                        if (temp != null && temp.reply_id == comment.first_id) {
                            adapter.addCommentAt(i + adapter.countSubComments(i) + 1, comment);
                            break;
                        }
                    }
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mListview != null) {
                            mListview.completeRefresh();
                            mListview.completeLoadMore();
                        }
                    }
                });
                break;
            case 2:
                dynamicItem.setComment_num(event.commentNumber);
                refreshHeaderItem(dynamicItem, adapter);
                if (event.isRemove) {
                    adapter.removeReply(comment);
                } else {
                    adapter.notifyItemChanged(event.position);
                }
                // When the last normal comment is gone, row 1 becomes the -1005 empty row again.
                if (!adapter.hasNormalComment()) {
                    adapter.removeItem(1);
                    Comment emptyItem = new Comment();
                    emptyItem.setOwnType(-1005);
                    adapter.addCommentAt(1, emptyItem);
                }
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent event) {
        // Posted to the main thread, then reloads without the progress overlay.
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                reload(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent event) {
        // Only type 1 events for this dynamic apply. event_code 1 adds one comment; any other code
        // removes one. The full reload waits for onResume through needRefresh.
        if (event.getType() != 1 || dynamicItem == null || event.getId() != dynamicItem.getDynamic_id()) return;
        // The header count changes at once. Adapter row 0 is redrawn, and the full list waits for
        // onResume.
        dynamicItem.setComment_num(event.event_code == 1 ? dynamicItem.getComment_num() + 1 : dynamicItem.getComment_num() - 1);
        adapter.notifyItemChanged(0);

        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent event) {
        // Only event code 0 reloads, with the progress overlay.
        if (event.event_code == 0) {
            reload(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent followEvent) {
        // Reacts only when the followed account is this post's author; the status is written to
        // row 0 and the title icon is refreshed.
        if (followEvent.fansUserId == dynamicItem.getAccount_id()) {
            adapter.setFollowStatus(0, (byte) followEvent.followStatus);
            updateFocusIcon();
        }
    }


    @Override
    public void onDestroy() {

        Logger.logInfo("zhubo", "DynamicDetail destroy");

        super.onDestroy();

        // Pairs with the register call in initView; events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onPause() {

        Logger.logInfo("zhubo", "DynamicDetail onPause");

        super.onPause();
        isPageDestroyed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPendingComment()) {
            openCommentInput();
            setPendingComment(false);
        }

        // A comment change seen while the page was in the background reloads once here, without
        // the overlay, and the flag is cleared.
        if(needRefresh){
            reload(false);
            needRefresh = false;
        }

    }

    public boolean getPendingComment() {
        return pendingComment;
    }

    public void setPendingComment(boolean pendingComment) {
        this.pendingComment = pendingComment;
    }
}
