/*
 * Drives a news detail page that pairs a chat list and a broadcast list with a live WebSocket
 * feed. loadData requests the detail, the dynamic info and the comments. The NewsDetailEvent
 * handler stores newsDetail, builds the socket client and starts the start-time countdown, and the
 * CommentEvent handler fills chatFragment. Both handlers share connectCount, so the socket
 * connects only after both results have arrived, in either order. onMessageReceived then routes
 * each socket message by its event_type, and onDestroy cancels the timer and disconnects.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import app.http.client.ReconnectingWebsocketListener;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.www.covermedia.data.entity.CardEntity;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.data.entity.LiveEndedEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsDetail;
import cn.pelnevik.www.covermedia.data.entity.OnlineCountEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoNotifyEntity;
import cn.pelnevik.www.covermedia.data.entity.WebSocketEntity;
import cn.pelnevik.www.covermedia.event.CommentEvent;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.navigation.NewsCollector;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.view.CommentBottomBar;
import cn.pelnevik.www.covermedia.ui.view.LiveSubscribeView;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.CurrentVideoView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public abstract class WebSocketDetailFragment extends BaseNewsDetailFragment implements ReconnectingWebsocketListener.MessageListener {


    /**
     * 底部评论条
     */
    @BindView(R.id.bottom_bar)
    CommentBottomBar mBottomBar;

    /**
     * 预约控件
     */
    @BindView(R.id.subscribe_view)
    LiveSubscribeView mSubscribeView;



    /**
     * 聊天页面
     */
    ChatFragment chatFragment;

    /**
     * 广播页面
     */
    BroadcastFragment broadcastFragment;



    /**
     * 预约倒计时
     */
    CountDownTimer countDownTimer;

    /**
     * Built anew for each non-playback NewsDetailEvent and null until then; it stays null for
     * playback detail, so each use is either null-checked or inside a try.
     */
    ReconnectingWebsocketListener webSocketClient;

    Request webSocketRequest;

    /**
     * 评论编辑栏监听器
     */
    CommentBottomBar.CommentListener commentBarListener;

    /**
     * 评论弹窗
     */
    CommentDialog commentDialog;

    /**
     * 发出评论事件监听器
     */
    OnSendListener commentInputListener;


    /**
     * Counts how many of the two conditions for connecting have been met: one increment when a
     * non-playback detail builds the client, and one when the comment list loads. Either handler
     * calls connect once the count exceeds 1, and a playback detail resets it to 0.
     */
    private int connectCount = 0;
    Gson gson = new Gson();


    /**
     * Builds the subscribe view's start label. More than thresholdMinutes (60) away, it shows a
     * relative date; otherwise it shows whole minutes by integer division. Example: open_date 25.5
     * minutes ahead gives a diff of 1,530,000 ms, which is not above 3,600,000, so 1,530,000 /
     * 60000 = 25 is shown; two hours ahead takes the date branch.
     */
    private String formatStartText(long openDate) {
        long diff = openDate - System.currentTimeMillis();
        if (diff > thresholdMinutes * millisPerMinute) {
            String date = DateUtils2.formatDateTimeRelative(openDate);
            return getString(R.string.text_hours_to_start, date);
        } else {
            return getString(R.string.text_in_hour_to_start, diff / millisPerMinute);
        }
    }



    /**
     * Read by formatStartText; instance initializers run at construction, before any method can
     * use them, so declaring them below it changes nothing.
     */
    private int thresholdMinutes = 60;
    private long millisPerMinute = 60000;

    /**
     * The comment icon of the bottom bar; pages with a chat room show it.
     */
    protected void onPostLoad() {
    }

    //刷新广播部分
    private void refreshBroadcastSections() {
        // Its only caller runs after onEvent has assigned newsDetail, which is dereferenced here;
        // if broadcastFragment is still unset, the sections are not applied.
        if (broadcastFragment != null) broadcastFragment.setSections(newsDetail.sections);
    }
    @Override
    public void onViewCreated(View view) {
        // Without a news item nothing below can load, so the host activity is closed and setup
        // stops.
        if (newsItem == null) {
            ToastUtils.showToast(activity, "无效新闻ID！");
            activity.finish();
            return;
        }

        // Sets the initial visibility from the list item's flag; onEvent repeats the same test on
        // the loaded detail's flag, and the later result wins.
        if (newsItem.getFlag() == 21 || newsItem.getFlag() == 20 || newsItem.getFlag() == 19) {
            mSubscribeView.setVisibility(View.VISIBLE);
        } else {
            mSubscribeView.setVisibility(View.GONE);
        }
        mSubscribeView.setEventListener(new LiveSubscribeView.LiveSubscribeListener() {
            @Override
            public void onSubscribeClick() {
                mSubscribeView.toggleSubscribe(newsItem);
            }

            @Override
            public void share() {
                activity.openShareMenu();
            }
        });


        mBottomBar.setThumb(false);
        initCommentBar();
        loadData();
    }


    @Override
    public boolean onBackPressed() {
        // Returns true only while CurrentVideoView reports playback, and false otherwise.
        if (CurrentVideoView.isCurrentPlaying()) {
            return true;
        }
        return false;
    }

    @Override
    public void loadData() {
        // Three independent requests: the detail load is posted to the UI thread, the dynamic info
        // goes to dynamicInfoCallback, and the comments are requested with the arguments as given.
        // The socket is not opened here; the two event handlers below open it once both the detail
        // and the comments have arrived.
        showLoading();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NewsActionHelper.getInstance().loadNewsDetail(newsItem, activity, 0);
            }
        });
        NewsActionHelper.getInstance().loadDynamicInfo(newsItem.getNews_id(), newsItem.getChannel_id(), newsItem.getChannel_type(), dynamicInfoCallback);
        //获取聊天内容
        NewsActionHelper.getInstance().loadCommentsOfType(newsItem.getNews_id(), 0, 500, 1);
    }

    /**
     * Runs for each socket message. Card events (APPEND, UPDATE, REMOVE, DELETE, RESTORE) and
     * NEW_COMMENT are parsed into typed entities and posted through handler to broadcastFragment
     * or chatFragment. VIDEO_URL, ONLINE_COUNT and VIDEO_ENDED/FINISHED call the subclass hooks
     * directly on whatever thread delivered the message. Unknown types do nothing, and JSON or
     * Gson failures are caught and printed.
     */
    @Override
    public void onMessageReceived(final String text) {


        try {
            JSONObject jsonObject = new JSONObject(text);
            final String eventType = jsonObject.optString("event_type");
            // Declared final so the posted runnables can capture it; each case that uses it
            // assigns it exactly once.
            final WebSocketEntity event;
            Runnable runnable = null;

            switch (eventType) {
                case "APPEND":
                case "UPDATE":
                case "REMOVE":
                case "DELETE":
                case "RESTORE":
                    // The TypeToken keeps the generic payload type, so Gson builds a CardEntity
                    // payload rather than a map.
                    event = gson.fromJson(text, new TypeToken<WebSocketEntity<CardEntity>>() {
                    }.getType());
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (broadcastFragment != null)
                                broadcastFragment.onSocketEvent(event);
                        }
                    };
                    break;
                case "NEW_COMMENT":
                    event = gson.fromJson(text, new TypeToken<WebSocketEntity<CommentList>>() {
                    }.getType());

                    runnable =  new Runnable() {
                        @Override
                        public void run() {
                            if ( chatFragment != null){
                                chatFragment.onNewCommentEvent(event);
                            }
                        }
                    };

                    break;
                case "VIDEO_URL":
                    WebSocketEntity<VideoNotifyEntity> videoNotifyEvent = gson.fromJson(text, new TypeToken<WebSocketEntity<VideoNotifyEntity>>() {
                    }.getType());
                    onVideoNotify(videoNotifyEvent);

                    NewsDetail detail = newsDetail;
                    break;
                case "ONLINE_COUNT":
                    WebSocketEntity<OnlineCountEntity> onlineCountEvent = gson.fromJson(text, new TypeToken<WebSocketEntity<OnlineCountEntity>>() {
                    }.getType());
                    onOnlineCount(onlineCountEvent);
                    break;
                case "VIDEO_ENDED":
                case "FINISHED":
                    WebSocketEntity<LiveEndedEntity> liveEndedEvent = gson.fromJson(text, new TypeToken<WebSocketEntity<LiveEndedEntity>>() {
                    }.getType());
                    onLiveEnded(liveEndedEvent);
                    break;
            }

            // Only the card and comment cases set runnable; if handler is null, the event is not
            // delivered.
            if (handler != null && runnable != null) {
                handler.post(runnable);
            }
        } catch (Exception jSON) {
            jSON.printStackTrace();
        }

    }

    @Override
    protected void onReplyCountChanged() {
        // dynamicInfo arrives through a separate request, so it may still be null here; when it is
        // present, its collect and booked flags are pushed to the bottom bar, the subscribe view,
        // the news item and the activity.
        if (dynamicInfo != null){
            mBottomBar.setCollect(dynamicInfo.is_collect);
            mSubscribeView.setSubscribed(dynamicInfo.is_booked);
            newsItem.setIs_booked(dynamicInfo.is_booked);
            activity.setDynamicInfo(dynamicInfo);
        }
    }

    /**
     * 直播结束时回调，子类按需处理
     */
    protected void onLiveEnded(WebSocketEntity<LiveEndedEntity> event) {

    }

    /**
     * 获取当前观看人数
     */
    protected void onOnlineCount(WebSocketEntity<OnlineCountEntity> event) {

    }

    /**
     * 视频播放地址通知
     */
    protected void onVideoNotify(WebSocketEntity<VideoNotifyEntity> event) {


    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate so the value set here is the one that stays.
        useCache = false;
    }


    /**
     * Wires the comment dialog and the bottom bar. The dialog's send listener records the action,
     * requires login and rejects blank text. It then sends the comment and adds it to chatFragment
     * before the server replies. The bar listener handles comment, collect, left-button and share
     * clicks.
     */
    public void initCommentBar() {
        mBottomBar.getRightControl().setVisibility(View.GONE); //隐藏右侧控件
        commentDialog = new CommentDialog(getFragmentManager());
        commentInputListener = new OnSendListener() {
            @Override
            public boolean onSend(String content, boolean isReply) {
                // Recording is best-effort: any failure is swallowed so that it cannot stop the
                // send.
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", 0);
                    params.put("newsId", newsItem.getNews_id());
                    RecordManager.recordWithOps(getWhere(), RecordManager.Action.COMMENT, params);
                } catch (Exception e) {

                }

                // Returns false only when the user is not logged in; every other path returns
                // true, including blank text and a self-reply.
                if (!LoginManager.getInstance().checkLogin(getContext())) {
                    return false;
                }
                // Whitespace-only text counts as empty.
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showToast(getContext(), getString(R.string.comment_not_empty));
                    return true;
                }
                final Comment newComment = new Comment(true);
                newComment.content = content;
                newComment.nickname = LoginManager.getInstance().getLoginResult().getNickname();
                newComment.happen_time = System.currentTimeMillis();
                newComment.user_id = LoginManager.getInstance().getLoginResult().getUser_id();
                // A placeholder id taken from the clock, which is also handed to
                // CommentPostCallback; onSuccess replaces it with the server's reply_id.
                newComment.reply_id = System.currentTimeMillis();
                newComment.avatar = LoginManager.getInstance().getLoginResult().getAvatar();
                final Object target = commentDialog.getReplyTarget();
                NewsActionHelper.CommentPostCallback callback = new NewsActionHelper.CommentPostCallback(newComment.reply_id) {
                    @Override
                    protected void onSuccess(HttpResultEntity<Comment> result) {
                        if (result != null && result.getObject() != null) {
                            Comment commentResult = result.getObject();
                            newComment.reply_id = commentResult.reply_id;
                            // A first_id of -1 from the server marks a top-level comment, which
                            // becomes its own thread root. Example: a result with reply_id 9001
                            // and first_id -1 gives first_id 9001, while first_id 42 keeps 42.
                            if (commentResult.first_id == -1) {
                                newComment.first_id = newComment.reply_id;
                            } else {
                                newComment.first_id = commentResult.first_id;
                            }

                            newComment.local = false;
                        }
                        super.onSuccess(result);

                    }

                };

                // The dialog's reply target decides the branch. A Comment means a reply inside
                // that comment's thread, using its first_id; anything else, including the null set
                // by onLeftClick, means a new top-level comment.
                if (target instanceof Comment) {
                    Comment replyTo = (Comment) target;
                    newComment.reply_nickname = replyTo.nickname;
                    newComment.reply_user_id = replyTo.user_id;
                    newComment.first_id = replyTo.first_id;
                    // A reply to one's own comment is refused before any request is sent.
                    if (newComment.reply_user_id == newComment.user_id) {
                        ToastUtils.showToast(getContext(), "不能自己评论自己");
                        return true;
                    }
                    newComment.first_id = replyTo.first_id;

                    newComment.relate_type = 1;
                    NewsActionHelper.getInstance().sendReply(
                            newsDetail.news_id,
                            content, replyTo.reply_id,
                            newComment.reply_user_id,
                            newComment.first_id,
                            callback, 1);
                } else {
                    newComment.first_id = newComment.reply_id;
                    newComment.relate_type = 1;
                    NewsActionHelper.getInstance().sendComment(newsDetail.news_id, content, callback, 1);
                }
                // Added before the request completes, so the comment shows at once.
                if (chatFragment != null) {
                    chatFragment.addComment(newComment);
                }
                return true;
            }
        };
        commentDialog.setOnSendListener(commentInputListener);
        commentBarListener = new CommentBottomBar.CommentListener() {
            @Override
            public void onCommentClick() {
                onPostLoad();
            }

            @Override
            public void onCollectClick() {
                // Needs both the detail and the dynamic info. The toggle runs inside the login
                // callback: it flips is_collect, stores the state through NewsCollector and
                // updates the bar through mBottomBar.post.
                if (newsDetail == null || dynamicInfo == null) {
                    return;
                }
                if (LoginManager.getInstance().checkLoginWithCallback(activity, new CancelableTask() {
                    @Override
                    public void run() {
                        dynamicInfo.is_collect = !dynamicInfo.is_collect;
                        NewsCollector.setCollected(newsDetail, dynamicInfo.is_collect, newsItem);
                        mBottomBar.post(new Runnable() {
                            @Override
                            public void run() {
                                mBottomBar.setCollect(dynamicInfo.is_collect);
                                mBottomBar.invalidate();
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                })) {

                }
            }

            @Override
            public void onLeftClick() {

                // The same best-effort recording as in onSend, but with type 1 instead of 0.
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", 1);
                    params.put("newsId", newsItem.getNews_id());
                    RecordManager.recordWithOps(getWhere(), RecordManager.Action.COMMENT, params);
                } catch (Exception e) {

                }
                // Opens the dialog only for a logged-in user on a loaded detail that allows
                // comments; clearing the reply target makes onSend take the new-comment branch.
                if (LoginManager.getInstance().checkLoginResult(activity) && newsDetail != null) {
                    if (newsDetail.can_comment) {
                        commentDialog.setReplyTarget(null);
                        commentDialog.showDialog();
                    } else {
                        ToastUtils.showToastRes(getContext(), R.string.cannot_comment);
                    }
                }
            }

            @Override
            public void share() {
                activity.openShareMenu();
            }
        };
        mBottomBar.setCommentListener(commentBarListener);
    }

    /**
     * Both flag checks dereference newsDetail, so they are valid only after onEvent has stored it.
     * The playback flags are 22 to 24, and the live flags are 7 to 9.
     */
    protected boolean isPlaybackFlag() {
        int flag = newsDetail.flag;
        return flag == 24 || flag == 22 || flag == 23;
    }

    protected boolean isLiveFlag(){
        int flag = newsDetail.flag;
        return flag == 9 || flag == 7 || flag == 8;
    }




    /**
     * Stops the countdown and the socket so neither keeps calling back into this fragment after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (webSocketClient != null) {
            webSocketClient.disconnect();
        }

    }


    /**
     * 新闻详情加载完成后建立websocket连接
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsDetailEvent hotEvent) {
        // Only code 6 with data for this page's news id is handled; every event still reaches the
        // status handling at the end.
        if (hotEvent.event_code == 6) {
            if (hotEvent.data == null) {
                return;
            } else if (newsItem.getNews_id() != ((NewsDetail) hotEvent.data).news_id) {
                return;
            }
            newsDetail = (NewsDetail) hotEvent.data;
            if (newsDetail.flag == 21 || newsDetail.flag == 20 || newsDetail.flag == 19 ) {
                mSubscribeView.setVisibility(View.VISIBLE);
            } else {
                mSubscribeView.setVisibility(View.GONE);
            }

            // 鉴别接口是否反回直播文件
            if (!isPlaybackFlag() ) {
                // For a non-playback detail, any earlier client is disconnected and replaced, so a
                // repeated detail event leaves one client. A playback detail gets no socket and
                // resets connectCount to 0.
                if (webSocketClient != null) {
                    webSocketClient.disconnect();
                }
                try {
                    // If the builder rejects websocket_url, only a toast is shown, no client is
                    // built and the count is not incremented.
                    webSocketRequest = new Request.Builder().url(newsDetail.websocket_url).addHeader("tenantId", "6").build();
                    webSocketClient = new ReconnectingWebsocketListener(getContext(), webSocketRequest);
                    webSocketClient.setMessageListener(WebSocketDetailFragment.this); // websocket回调监听
                    connectCount++;
                } catch (Exception e) {
                    ToastUtils.showToast(activity, "Websocket初始化链接错误");

                }
            }else {
                connectCount = 0;
            }

            // Connects if the comments have already arrived. Example: comments first set the count
            // to 1, then this detail makes it 2 and connects; a detail first leaves the count at
            // 1, and onEventMainThread connects when it reaches 2.
            if (connectCount > 1) {
                try {
                    webSocketClient.connect();
                } catch (Exception exception) {
                    Logger.logError("链接失败");
                }
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Section refresh is skipped once the activity is finishing.
                    if (!activity.isFinishing()) {
                        refreshBroadcastSections();// 刷新各种广播动作
                    }
                }
            });

            if (newsDetail.flag == 21 || newsDetail.flag == 20 || newsDetail.flag == 19) {
                // Any earlier timer is cancelled, so a repeated detail does not leave two timers
                // updating the view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                final long diff = newsDetail.open_date - System.currentTimeMillis();
                if (diff > 0) {
                    mSubscribeView.setContent(formatStartText(newsDetail.open_date));
                    // Ticks every 10 s until open_date and refreshes the label each time; onFinish
                    // hides the subscribe view. Example: a start 90 minutes ahead shows a relative
                    // date until the diff falls to 3,600,000 ms, then a minute count from about 60
                    // downward.
                    countDownTimer = new CountDownTimer(diff, 10000) {
                        @Override
                        public void onTick(long l) {
                            if (mSubscribeView != null) {
                                mSubscribeView.setContent(formatStartText(newsDetail.open_date));
                            }
                        }

                        @Override
                        public void onFinish() {
                            mSubscribeView.setVisibility(View.GONE);
                        }
                    }.start();
                } else {
                    // When open_date has already passed, fixed text is shown instead of a
                    // countdown.
                    mSubscribeView.setContent(getString(R.string.text_live_comming_soon));
                }
            }

            activity.setNewsDetail(newsDetail);

        }

        // Runs for every NewsDetailEvent; an error, using the event's message, is shown only if no
        // detail has been stored yet.
        hideStatusViews();
        if (newsDetail == null) {
            showError(hotEvent.msg);
        }
    }

    /**
     * 聊天内容的加载成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentEvent rEvent) {
        Logger.logError(rEvent.msg);
        if (rEvent.event_code == 6) {
            if (rEvent.news_id != newsItem.getNews_id()) {
                return;
            }

            CommentList comments = rEvent.data;
            // The count is incremented even when chatFragment is null, so the socket can still
            // connect without a chat page.
            ++connectCount;
            if (chatFragment != null) {
                chatFragment.addComments(comments);
                chatFragment.scrollToBottom();
            }

            if (connectCount > 1) {
                // Any exception from connect, including one from a client that was never built, is
                // caught and logged.
                try {
                    webSocketClient.connect();
                } catch (Exception exception) {
                    Logger.logError("链接失败");
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared current video whenever the fragment leaves the foreground.
        CurrentVideoView.pauseCurrent();
    }
}
