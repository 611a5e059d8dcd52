/*
 * Shows a translucent dialog that lists the comments on one news item or dynamic post in pages of
 * 15 and lets a logged-in user post top-level comments or replies. The constructor stores the
 * source in the arguments Bundle. onCreate restores it and registers for EventBus, onCreateView
 * builds the list and the input and starts the first load, and show() loads again when nothing is
 * held. loadComments fetches a page using lastReplyId as a cursor, and appendComments merges that
 * page into commentList and the adapter. New comments, whether posted here or announced through
 * events, go through insertComment, which places them by first_id.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.http.client.HttpResultObserver;
import app.social.core.LoginManager;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.lib.views.comment.SuperEditText;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.CommentOthersEvent;
import cn.pelnevik.www.covermedia.event.DynamicNewCommentEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.CommentRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.DarkCommentRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 视频详情->评论弹窗
 *
 */
@SuppressLint("ValidFragment")
public class VideoDetailCommentPopupWindow extends DialogFragment {
    @BindView(R.id.content)
    SuperEditText mInputET;
    @BindView(R.id.pop_window_container)
    ViewGroup root;
    @BindView(R.id.video_detail_comment_list)
    SuperRecyclerView rv;
    @BindView(R.id.edit_text_mask)
    View mask;
    /**
     * Holds every comment received so far, filled by appendComments and by each successful post.
     * It is created in onCreateView, so show() sees null before the view exists.
     */
    private CommentList commentList;
    /**
     * Paging cursor: the reply_id of the last entry of the most recent page, sent as the starting
     * point of the next request. The value 0 asks for the first page, and the code restores it on
     * refresh or when nothing is held.
     */
    private long lastReplyId=0;
    private long sourceId;
    private int sourceType;
    private CommentRecyclerViewAdapter commentAdapter;
    /**
     * The comment the next post answers, where null means a top-level comment. setReplyTarget sets
     * it and clearInput clears it after each send.
     */
    private Comment replyTarget;
    private boolean darkMode;
    private String backgroundImageUrl;
    /**
     * onCreateView hands this to the adapter, so setVideoId has to run before onCreateView for the
     * adapter to see it. It is also logged with each successful top-level comment.
     */
    private long videoId;


    /**
     * The framework uses this constructor when it recreates the fragment, after which onCreate
     * restores all state from the arguments.
     */
    public VideoDetailCommentPopupWindow() {
    }

    /**
     * All state arrives through this constructor and setVideoId. It is also kept in the fragment
     * arguments Bundle, which onCreate reads back when the system rebuilds the dialog. sourceType 0
     * selects news replies and 1 selects dynamic replies.
     */
    public VideoDetailCommentPopupWindow(long sourceId, int type, boolean darkMode,String backgroundImageUrl) {
        this.sourceId = sourceId;
        this.sourceType = type;
        this.darkMode = darkMode;
        this.backgroundImageUrl=backgroundImageUrl;
        Bundle args = new Bundle();
        args.putLong("source_id", sourceId);
        args.putInt("source_type", type);
        args.putBoolean("dark_mode", darkMode);
        args.putString("background_image_url", backgroundImageUrl);
        setArguments(args);
    }

    @OnClick(R.id.video_detail_comment_close_btn)
    public void close() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sourceId = getArguments().getLong("source_id");
            sourceType = getArguments().getInt("source_type");
            darkMode = getArguments().getBoolean("dark_mode");
            backgroundImageUrl = getArguments().getString("background_image_url");
            videoId = getArguments().getLong("video_id");
        }
        // A dialog the system rebuilds never passes through show(), so it registers here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // DialogFragment applies setStyle only if it is called before the dialog is created, which
        // is why the call sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @BindView(R.id.normal_title_tv)
    TextView titleTv;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // With a null parent, the layout_ attributes on the root element of the XML are ignored.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.vw_video_detail_options_popup, null);
        ButterKnife.bind(this, rootView);
        // Consumes every touch on the root. A finger lifted above the top of the comment container
        // closes the dialog. For example, with the container's top at 600px, a release at y=400
        // dismisses it and one at y=700 does not.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = rootView.findViewById(R.id.pop_window_container).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        commentList = new CommentList();
        // setupInput needs the views that ButterKnife.bind assigned, and it also starts the first
        // refresh.
        setupInput(getContext());
        // Dark mode picks the dark adapter, a white title and a different close icon. Both
        // adapters get the same list view, source type and id.
        if (darkMode) {
            commentAdapter = new DarkCommentRecyclerViewAdapter(rv, sourceType, sourceId);
            titleTv.setTextColor(Color.WHITE);
            closeBtn.setImageResource(R.mipmap.ic_nvs_capture_close);
        } else {
            commentAdapter = new CommentRecyclerViewAdapter(rv, sourceType, sourceId);
            titleTv.setTextColor(Color.BLACK);
            closeBtn.setImageResource(R.mipmap.ic_video_detail_close_btn);
        }
        commentAdapter.setSourceType(0);
        commentAdapter.setVideoId(videoId);
        ImageLoader.getInstance().loadWithTransform(getContext(),backgroundImageUrl,200,bgImg);
        rv.setAdapter(commentAdapter);

        // Pull-to-refresh starts again from the first page, and reaching the end requests the page
        // after lastReplyId.
        rv.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {

            @Override
            public void onRefresh() {
                loadComments(true);
            }

            @Override
            public void onLoadMore() {
                loadComments(false);
            }
        });

        return rootView;
    }

    /**
     * Focuses the input and opens the keyboard for a new comment or a reply. The hint is refreshed
     * first so it names the current replyTarget. Nothing happens when checkLoginResult reports the
     * user as logged out.
     */
    @OnClick(R.id.edit_text_mask)
    public void comment() {
        if (!LoginManager.getInstance().checkLoginResult(getContext())) {
            return ;
        }
        updateHint();
        if (mInputET != null) {
            if (mInputET.getEmotionEditText() != null) {
                mInputET.getEmotionEditText().requestFocus();
            }
            mInputET.showKeyboard();
        }
    }

    /**
     * 追加新评论
     */
    private void appendComments(boolean refresh, CommentList eCommentList) {
        // A null page skips the merge, but the empty view and load-more state below are still
        // updated.
        if (eCommentList != null) {
            if(!EmptyUtils.isListEmpty(eCommentList.list)){
                // The cursor is read from the page's last entry before norm() runs.
                lastReplyId=eCommentList.list.get(eCommentList.size()-1).reply_id;
            }
            eCommentList.norm();

            commentList.addAll(eCommentList.list);
            commentList.total = eCommentList.total;
            // A refresh replaces the adapter's rows, and later pages are appended after them.
            if (refresh) {
                commentAdapter.setDataList(eCommentList.list);
            } else {//再次加载
                commentAdapter.appendData(eCommentList.list);
            }
        }
        // When nothing is held, the cursor goes back to 0 so the next load starts from the first
        // page.
        if (commentList.size() > 0) {
            rv.showContent();
        } else {
            lastReplyId=0l;
            rv.showEmpty();
        }

        // Load-more stays on while the cursor is 0 or hasMore() is true. For example, a page
        // ending at reply_id 900 with hasMore() false turns it off.
        if (!(lastReplyId > 0)|| commentList.hasMore()) {
            rv.setLoadMore(true);
        } else {
            rv.setLoadMore(false);
        }

    }
    /**
     * 获取评论数据
     *
     * @param refresh:是否刷新
     */
    private void loadComments(final boolean refresh) {
        // A refresh resets the cursor so the request starts from the first page.
        if (refresh) {
            lastReplyId = 0;
        }
        // Both callbacks stop whichever spinner was started below, and both do nothing when rv is
        // null.
        HttpResultObserver<HttpResultEntity<CommentList>> observer = new HttpResultObserver<HttpResultEntity<CommentList>>() {
            @Override
            protected void onFailure(int code, String message) {
                if (rv != null) {
                    if (refresh) {
                        rv.setRefreshing(false);
                    } else {
                        rv.finishLoadMore();
                    }
                    // On failure the rows already shown stay, and the empty view appears only when
                    // the adapter holds none.
                    if (EmptyUtils.isListEmpty(commentAdapter.getDataList())) {
                        rv.showEmpty();
                    }
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<CommentList> response) {
                if (rv != null) {
                    if (refresh) {
                        rv.setRefreshing(false);
                    } else {
                        rv.finishLoadMore();
                    }
                    appendComments(refresh, response.getObject());
                    if (EmptyUtils.isListEmpty(commentAdapter.getDataList())) {
                        rv.showEmpty();
                    }
                }
            }
        };

        // When rv is null, only the request is sent and no loading state is shown.
        if (rv != null) {
            rv.showContent();
            if (refresh) {
                rv.setRefreshing(true);
            } else {
                rv.showLoadingMore();
            }
        }
        // The page size is 15. sourceType 0 loads news replies, 1 loads dynamic replies, and any
        // other value sends no request.
        switch (sourceType){
            case 0:
                NewsActionHelper.getInstance().loadReplyList(sourceId, lastReplyId, 15,observer,sourceType);
                break;
            case 1:
                NewsActionHelper.getInstance().loadDynamicReplies(sourceId, lastReplyId, 15, observer);
                break;
        }
    }
    /**
     * Drops the reply target along with the text, so the hint and the next send go back to a
     * top-level comment. Does nothing while the input is not bound.
     */
    private void clearInput() {
        if (mInputET != null) {
            mInputET.setContent("");
            replyTarget = null;
            updateHint();
        }
    }


    private void updateHint() {
        if (mInputET == null) {
            return;
        }

        // instanceof is false for null, so having no target gives the plain prompt. A target with
        // nickname X gives 回复X:
        String hint = replyTarget instanceof Comment ?
                "回复" + replyTarget.nickname + ":" : "输入评论";
        mInputET.setHint(hint);


    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // show() can run more than once. The guard avoids a second EventBus registration, and
        // dismiss() or onDismiss() unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loads only when nothing has been received yet, so a dialog that already holds comments
        // keeps them when shown again.
        if (commentList == null || commentList.size() <= 0) {
            loadComments(true);
        }
    }

    public Comment getReplyTarget() {
        return replyTarget;
    }


    /**
     * 设置评论修改控件
     */
    void setupInput(final Context context) {
        // Without the bound input nothing below runs, including the first load.
        if (mInputET == null) {
            return;
        }
        mInputET.setTextTouchListener(new SuperEditText.TextTouchListener() {
            @Override
            public void onTextTouched() {
                RecordManager.record(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_INPUT_IN_VIDEO_COMMENT_PAGE);
            }
        });
        mInputET.setOnSendClick(new OnSendListener() {
            @Override
            public boolean onSend(String words, boolean emotionsMent) {
                // Returns false only when the login check fails. Every other path returns true,
                // including empty text, which only shows a toast.
                RecordManager.record(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_PUSH_IN_VIDEO_COMMENT_PAGE);
                if (!LoginManager.getInstance().checkLoginResult(context)) {
                    return false;
                }

                // Text made only of whitespace counts as empty.
                if (TextUtils.isEmpty(words) || TextUtils.isEmpty(words.trim())) {
                    ToastUtils.show(context, context.getString(R.string.comment_not_empty));
                } else {
                    // The comment is built locally before the request. currentTimeMillis serves as
                    // its temporary reply_id, which is handed to the callback and replaced by the
                    // server's id on success.
                    final Comment comment = new Comment(true);
                    comment.content = words;
                    comment.nickname = LoginManager.getInstance().getLoginResult().getNickname();
                    comment.happen_time = System.currentTimeMillis();
                    comment.user_id = LoginManager.getInstance().getLoginResult().getUser_id();
                    comment.reply_id = System.currentTimeMillis();
                    comment.avatar = LoginManager.getInstance().getLoginResult().getAvatar();
                    // 是否有评论对象
                    final NewsActionHelper.CommentPostCallback callback = new NewsActionHelper.CommentPostCallback(comment.reply_id) {
                        // The server's reply_id replaces the local one. A server first_id of -1
                        // marks a top-level comment, whose thread id then equals its own reply_id,
                        // so reply_id 5021 gives first_id 5021. Each case logs its own record
                        // event, then the comment is added to commentList and inserted into the
                        // list. A response without an object skips all of this.
                        @Override
                        protected void onSuccess(HttpResultEntity<Comment> response) {
                            if (response != null && response.getObject() != null) {
                                Comment res = response.getObject();
                                comment.reply_id = res.reply_id;
                                if (res.first_id == -1) {
                                    comment.first_id = comment.reply_id;
                                } else {
                                    comment.first_id = res.first_id;
                                }
                                comment.local = false;
                                if (res.first_id == -1) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("videoId", videoId);
                                    params.put("commentId",res.reply_id);
                                    RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.VIDEO_COMMENT_SUCCESS,params);
                                } else {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("replyId", res.reply_id);
                                    params.put("commmentId", res.first_id);
                                    RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REPLY_COMMENT_SUCCESS,params);
                                }
                                commentList.add(comment);
                                insertComment(comment);
                            }
                            // super.onSuccess runs whether or not the response carried an object.
                            super.onSuccess(response);
                        }
                    };
                    // A reply copies the target's author and first_id so insertComment files it in
                    // the same thread. relate_type is 5 for dynamic sources and 1 otherwise.
                    Object target = getReplyTarget();
                    if (target instanceof Comment) {
                        Comment commentTarget = (Comment) target;
                        comment.reply_nickname = commentTarget.nickname;
                        comment.reply_user_id = commentTarget.user_id;
                        // Replying to one's own comment is refused with a toast. Returning true
                        // here skips the keyboard hiding and clearing below, so the typed text
                        // stays.
                        if (comment.reply_user_id == comment.user_id) {
                            ToastUtils.show(context, "不能自己评论自己");
                            return true;
                        }
                        comment.first_id = commentTarget.first_id;
                        comment.relate_type=(sourceType==1?5:1);
                        NewsActionHelper.getInstance().sendReply(sourceId, words, commentTarget.reply_id,
                                comment.reply_user_id, comment.first_id, callback,comment.relate_type);
                    } else {
                        // A top-level comment starts its own thread, using the temporary reply_id
                        // as first_id until the server answers.
                        comment.first_id = comment.reply_id;  //设置评论第一id
                        comment.relate_type=(sourceType==1?5:1);
                        NewsActionHelper.getInstance().sendComment(sourceId, words, callback,comment.relate_type);
                    }
                }
                // Runs on every path past the login check, empty text included, and is followed by
                // resetting the input and the reply target.
                if (mInputET != null) {
                    //隐藏表情输入框
                    mInputET.hideSoftInput();
                    mInputET.hideEmotionLayout();
                }
                clearInput();
                return true;
            }
        });
        //渲染并加载评论区
        loadComments(true);
        updateHint();
        mInputET.setDark(darkMode);
        // The mask is visible only while the phone is unverified, and a tap on it runs comment().
        if (mask != null) {
            mask.setVisibility(LoginManager.getInstance().isPhoneVerified() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 插入单条评论
     */
    private void insertComment(Comment comment) {
        // Top-level comments go to index 0. A first_id of -1 makes both ids a value from the
        // clock. Load-more then follows the cursor: it is off while lastReplyId is 0 and on once a
        // page has been loaded.
        if (comment.isFirstComment() || comment.first_id==-1) {//插入第一条评论
            if (comment.first_id == -1) {
                comment.first_id = comment.reply_id =  System.currentTimeMillis();
            }
            if (!(lastReplyId > 0)) {
                rv.setLoadMore(false);
            } else {
                rv.setLoadMore(true);
            }
            commentAdapter.insertComment(0, comment);
        } else {
            // A reply goes just after the last row that shares its first_id, found by scanning
            // from the end. For example, rows with first_ids A, A, B put a reply to A at index 2.
            // When no row matches, nothing is inserted.
            for (int i = commentAdapter.getDataList().size() - 1; i >= 0; i--) {
                Comment item = (Comment) commentAdapter.getDataList().get(i);
                if (item == null) {
                    continue;
                }
                if (item.first_id == comment.first_id) {
                    int idx = i + 1;
                    commentAdapter.insertComment(idx, comment);
                    break;
                }
            }
        }
        // Posted to the main thread and guarded, because rv can be null by the time the task runs.
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                if(rv!=null) {
                    rv.showContent();
                    rv.finishLoadMore();
                }
            }});
    }

    /**
     * 删除单个评论
     */
    private void removeComment(Comment comment) {
        // After the removal, the empty view is shown on the main thread if no rows remain.
        commentAdapter.removeComment(comment);
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                if(rv!=null && EmptyUtils.isListEmpty(commentAdapter.getDataList())) {
                    rv.showEmpty();
                }
            }
        });
    }

    /**
     * 评论增删事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent event) {
        // Only events for this dialog's id and type apply. event_code 1 inserts, and any other
        // code removes.
        if (event.getId() != sourceId || event.getType() != sourceType) {
            return;
        }
        int event_code = event.event_code;

        Comment comment = event.data;
        if (event_code == 1) {
            insertComment(comment);
        } else {
            removeComment(comment);
        }

    }

    /**
     * Any such event opens the input. A non-null payload becomes the reply target first; otherwise
     * the previous target stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentOthersEvent event) {
        if (event.data != null) {
            setReplyTarget(event.data);
        }
        comment();
    }

    public void setReplyTarget(Comment replyTarget) {
        this.replyTarget = replyTarget;
    }

    /**
     * Filtered by dynamicId alone, with the same rule: 1 inserts and any other code removes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicNewCommentEvent event) {
        if (event.dynamicId != sourceId) {
            return;
        }
        int event_code = event.event_code;

        Comment comment = event.getData();
        if (event_code == 1) {
            insertComment(comment);
        } else {
            removeComment(comment);
        }

    }
    /**
     * Writes both the field and the arguments so the id survives a rebuild. This expects the
     * four-argument constructor to have supplied the Bundle.
     */
    public void setVideoId(long videoId) {
        this.videoId = videoId;
        getArguments().putLong("video_id", videoId);
    }
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The back key or a cancel closes the dialog without dismiss(), so the registration from
        // show() ends here too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Checks the mask again, so a phone verified while the dialog was in the background removes
     * the mask on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mask != null) {
            mask.setVisibility(LoginManager.getInstance().isPhoneVerified() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window settings need the dialog, which exists by the time onViewCreated runs.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.share_dialog_anim;
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Adjust-resize lets the window resize when the keyboard opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    @BindView(R.id.video_detail_comment_close_btn)
    ImageView closeBtn;
}
