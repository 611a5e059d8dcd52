/*
 * Full-screen popup that lists the replies for one event, loaded in pages from
 * "getEventReplyList", with a bottom bar and a CommentDialog for writing. loadReplies runs once
 * from the constructor, and again from the list's load-more callback while fewer comments are held
 * than the server total. Each response moves the replyId/relateType cursor sent with the next
 * request. On send, a locally built Comment is added to the shared comments list at once and
 * posted; the post callback later fills in the server ids. A release above the container dismisses
 * the popup.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.data.entity.EventCommentList;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.adapter.CommentAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;
import cn.pelnevik.www.covermedia.ui.widget.CoverListView;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;

import java.util.HashMap;

public class CommentOptionsPopup extends PopupWindow {
    private Context context;
    /**
     * Starts at -1 and is replaced by the news id returned in each page response.
     */
    private long newsId = -1;
    private long eventId = -1;
    private CommentList comments;
    /**
     * replyId and relateType form the paging cursor: they start at 0 and 2 and, after each
     * successful page, take the last reply id and relate type from the response.
     */
    private long replyId;
    private int relateType = 2;
    private CommentAdapter adapter;
    private CommentDialog inputBar;
    /**
     * Server-reported total, compared against comments.size() to decide whether load-more fetches
     * another page.
     */
    private long totalCount = 0;
    private CoverListView listView;
    private View emptyView;

    public CommentOptionsPopup(Context context, FragmentManager fragmentManager, long eventId) {
        super(context);
        replyId = 0;
        this.context = context;
        this.eventId = eventId;

        View root = LayoutInflater.from(context).inflate(R.layout.vw_event_options_popup, null);
        this.setContentView(root);
        // The R.id.content view also serves as the list's empty view. It is hidden while a page
        // loads and shown on failure, and a click on it calls resetAndDismiss, which opens the
        // input.
        emptyView = root.findViewById(R.id.content);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAndDismiss();
            }
        });

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The container's top marks the boundary: a finger lifted above it dismisses the
                // popup. Returning true consumes every touch on the root view.
                int bottom = root.findViewById(R.id.pop_window_container).getTop();
                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < bottom) {
                        dismiss();
                    }
                }

                return true;
            }
        });

        this.comments = new CommentList();
        listView = (CoverListView) root.findViewById(R.id.options_list);
        listView.setLoadMoreListener(new CoverListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with 15 of 40 held, the next page loads; with 40 of 40 nothing happens.
                // Before the first response totalCount is 0, so no extra load starts.
                if (comments.size() < totalCount) {
                    listView.setFooterVisible(true);
                    loadReplies();
                }
            }
        });
        listView.setEmptyView(emptyView);
        adapter = new CommentAdapter(context, 2);
        adapter.setComments(comments);
        listView.setAdapter(adapter);

        inputBar = new CommentDialog(fragmentManager);
        // Of the bottom bar callbacks, only the left click has an effect: it opens the input
        // through resetAndDismiss.
        CommentBottomBar.CommentListener bottomBarListener = new CommentBottomBar.CommentListener() {
            @Override
            public void onLeftClick() {
                resetAndDismiss();
            }

            @Override
            public void onCommentClick() {

            }

            @Override
            public void onCollectClick() {

            }

            @Override
            public void share() {

            }
        };
        inputBar.setOnSendListener(new OnSendListener() {
            @Override
            public boolean onSend(String text, boolean needSync) {
                // Returns false only when the login check fails. Every other path returns true,
                // including rejected blank text and self-replies.
                if (!LoginManager.getInstance().checkLogin(context)) {
                    return false;
                }

                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    ToastUtils.show(context, context.getString(R.string.comment_not_empty));
                    return true;
                }

                Comment comment = new Comment(true);
                comment.content = text;
                comment.nickname = LoginManager.getInstance().getLoginResult().getNickname();
                comment.happen_time = System.currentTimeMillis();
                comment.user_id = LoginManager.getInstance().getLoginResult().getUser_id();
                // The current time stands in as a local reply_id. It is handed to
                // CommentPostCallback and replaced by the server's reply_id on success.
                comment.reply_id = System.currentTimeMillis();
                comment.avatar = LoginManager.getInstance().getLoginResult().getAvatar();

                Object object = inputBar.getReplyTarget();
                NewsActionHelper.CommentPostCallback commentPostCallback = new NewsActionHelper.CommentPostCallback(comment.reply_id) {
                    @Override
                    protected void onSuccess(HttpResultEntity<Comment> httpResultEntity) {
                        if (httpResultEntity != null && httpResultEntity.getObject() != null) {
                            Comment commentResult = httpResultEntity.getObject();
                            comment.reply_id = commentResult.reply_id;
                            // When the server returns first_id -1, the comment uses its own
                            // reply_id as first_id, the same rule applied to new top-level
                            // comments below.
                            if (commentResult.first_id == -1) {
                                comment.first_id = comment.reply_id;
                            } else {
                                comment.first_id = commentResult.first_id;
                            }
                            comment.local = false;
                        }

                        super.onSuccess(httpResultEntity);
                    }
                };
                // A Comment reply target makes this a reply posted with sendReply; anything else,
                // including null, makes it a top-level comment posted with sendComment.
                if (object instanceof Comment) {
                    Comment reply_comment = (Comment) object;
                    comment.reply_nickname = reply_comment.nickname;
                    comment.reply_user_id = reply_comment.user_id;

                    // A reply to the user's own comment is rejected before any request is made and
                    // before anything is added to the list.
                    if (comment.reply_user_id == comment.user_id) {
                        ToastUtils.show(context, "不能自己评论自己");
                        return true;
                    }

                    comment.first_id = reply_comment.first_id;
                    comment.relate_type = 2;
                    NewsActionHelper.getInstance().sendReply(eventId, text, reply_comment.reply_id, comment.reply_user_id, comment.first_id, commentPostCallback, 2);
                } else {
                    comment.first_id = comment.reply_id;
                    comment.relate_type = 2;
                    NewsActionHelper.getInstance().sendComment(eventId, text, commentPostCallback, 2);
                }
                // The comment is shown before the server answers, with local set until onSuccess
                // clears it.
                comments.add(comment);
                adapter.notifyDataSetChanged();
                return true;
            }
        });
        CommentBottomBar bar = (CommentBottomBar) root.findViewById(R.id.comment_bar);
        bar.setCommentListener(bottomBarListener);

        loadReplies();
    }


    // 登录后重置回复对象
    private void resetAndDismiss() {
        // Does nothing unless the login check passes. Otherwise it clears the reply target, so the
        // next send is a top-level comment, and opens the input; the popup itself stays open.
        if (!LoginManager.getInstance().checkLogin(context)) {
            return;
        }
        inputBar.setReplyTarget(null);
        inputBar.showInput();
    }


    private void loadReplies() {
        // The request carries the current cursor (reply_id, relate_type), the news and event ids,
        // and a page size of 15.
        HashMap params = new HashMap();
        params.put("news_id", newsId);
        params.put("event_id", eventId);
        params.put("reply_id", replyId);
        params.put("page_size", 15);
        params.put("relate_type", relateType);
        // The empty view is hidden while the request is in flight and shown again only by
        // onFailure.
        emptyView.setVisibility(View.INVISIBLE);
        HttpUtil.getInstance().postData("getEventReplyList", params, EventCommentList.class, new HttpResultObserver<HttpResultEntity<EventCommentList>>() {
            @Override
            protected void onFailure(int i, String s) {
                super.onFailure(i, s);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                try {
                    // The load-more footer is hidden after every request ends, whether it
                    // succeeded or failed; exceptions from doing so are ignored.
                    listView.setFooterVisible(false);
                } catch (Exception e) {
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<EventCommentList> commentListHttpResultEntity) {
                super.onSuccess(commentListHttpResultEntity);
                if (commentListHttpResultEntity.getObject() instanceof EventCommentList) {
                    EventCommentList list = commentListHttpResultEntity.getObject();
                    // The cursor is stored before the page is appended, so the next load-more asks
                    // for the page after this one.
                    replyId = list.getLast_reply_id();
                    relateType = list.getLast_relate_type();
                    adapter.notifyDataSetChanged();
                    newsId = list.getNews_id();
                    list.norm();
                    comments.addAll(list.list);
                    totalCount = list.total;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
