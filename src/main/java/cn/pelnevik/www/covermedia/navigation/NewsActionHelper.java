/*
 * Wraps the comment, praise, detail, related-news, dynamic-info and advert requests as
 * HttpUtil.postData calls keyed by endpoint name, and decides which screen opens for a news item.
 * When callers pass no callback, comment-list and detail loads report back by posting CommentEvent
 * or NewsDetailEvent on the default EventBus: event_code 6 with the data on status 0, and 5 with a
 * message otherwise. Each detail that loads successfully is also written as JSON to a 4 MiB
 * DiskLruCache in the web directory, where it can later be read back or removed by news id. Screen
 * opening goes through buildDetailIntent, which chooses the activity from the item's flag. Two
 * static timestamps then drop any second open that comes within one second of the last one.
 */
package cn.pelnevik.www.covermedia.navigation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.data.entity.CommentPraiseEvent;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicInfo;
import cn.pelnevik.www.covermedia.data.entity.EventEntity;
import cn.pelnevik.www.covermedia.data.entity.NewAdListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsDetail;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.PraiseEntity;
import cn.pelnevik.www.covermedia.data.entity.RelatedNewsList;
import cn.pelnevik.www.covermedia.event.BaseEvent;
import cn.pelnevik.www.covermedia.event.CommentEvent;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.AudioLiveDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.AudioProxyActivity;
import cn.pelnevik.www.covermedia.ui.activity.AudioSubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.EventActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewVideoActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsSubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.SubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.VideoDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import com.jakewharton.disklrucache.DiskLruCache;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.OutputStream;
import java.util.HashMap;

/**
 * Used through a lazily created singleton for the network calls, and through static methods for
 * opening screens.
 */
public class NewsActionHelper {

    /**
     * Time in milliseconds of the last detail screen that was actually started. It is shared by
     * startDetailActivity, startDetailActivities and the pre-check in openDetailWithContainer, so
     * one second of throttling covers all of these paths together.
     */
    private static long lastDetailOpenTime;
    /**
     * Separate throttle clock for openDetailAutoPlay only. Auto-play opens neither read nor update
     * lastDetailOpenTime, and the normal opens do not touch this one.
     */
    private static long lastAutoPlayOpenTime;

    /**
     * Private so that the only instance is the one built in InstanceHolder.
     */
    private NewsActionHelper() {

    }

    /**
     * Holder idiom: the JVM creates the instance the first time getInstance touches this class,
     * and class initialization makes that thread-safe without locking.
     */
    private static final class InstanceHolder {
        private static final NewsActionHelper instance = new NewsActionHelper();
    }

    public static NewsActionHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Posts to the getReplyList endpoint. The same id is sent as both news_id and dynamic_id, so
     * one call serves news and dynamic comment threads alike. replyId is sent as reply_id and acts
     * as the paging anchor passed in by callers.
     */
    public void loadReplyList(long newsId, long replyId, int pageSize, HttpResultObserver callback, int commentType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_id", newsId);
        params.put("dynamic_id", newsId);
        params.put("reply_id", replyId);
        params.put("page_size", pageSize);
        // A commentType of zero or below is left out of the request entirely rather than sent as
        // 0.
        if (commentType > 0) {
            params.put("commentType", commentType);
        }
        // With no caller callback, results are broadcast instead. Subscribers to CommentEvent
        // receive code 6 with the CommentList and news id, or code 5 with a message.
        if (callback == null) {
            callback = new HttpResultObserver<HttpResultEntity<CommentList>>() {
                @Override
                protected void onFailure(int status_code, String msg) {
                    BaseEvent event = new CommentEvent();
                    event.event_code = 5;
                    event.msg = msg;
                    event.status_code = status_code;

                    EventBus.getDefault().post(event);
                }

                @Override
                protected void onSuccess(HttpResultEntity<CommentList> result) {
                    CommentEvent event = new CommentEvent();
                    // A transport success can still carry a nonzero server status. That case is
                    // reported as failure code 5 with the server message, and news_id is not set.
                    if (result.getStatus() == 0) {
                        event.news_id = newsId;
                        event.event_code = 6;
                        event.data = result.getObject();
                    } else {
                        event.event_code = 5;
                        event.msg = result.getMessage();
                    }
                    EventBus.getDefault().post(event);
                }
            };
        }
        HttpUtil.getInstance().postData("getReplyList", params, CommentList.class, callback);
    }


    /**
     * 加载全部评论（不区分type）
     * @param id 动态id或者新闻id
     */
    public void loadComments(long id, long first_id, int pageSize) {
        // Null callback and type 0: the result arrives as a CommentEvent, and no commentType
        // parameter is sent.
        loadReplyList(id, first_id, pageSize, null, 0);
    }
    /**
     * 加载指定type的评论
     * @param id 动态id或者新闻id
     */
    public void loadCommentsOfType(long id, long first_id, int pageSize, int commentType) {
        // Same as loadComments except that a positive commentType is added to the request.
        loadReplyList(id, first_id, pageSize, null, commentType);
    }

    public void loadCommentsWithCallback(long newsId, long first_id, int pageSize, HttpResultObserver callback) {
        // If callback is null here, loadReplyList still falls back to the EventBus observer.
        loadReplyList(newsId, first_id, pageSize, callback, 0);
    }

    /**
     * Audio comment paging uses its own endpoint, getCoverAudioReplyList. Unlike loadReplyList it
     * has no default observer, and relate_type is always sent, even when it is 0.
     */
    public void loadAudioReplies(long newsId, long first_id, int pageSize, HttpResultObserver callback, int relate_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_id", newsId);
        params.put("reply_id", first_id);
        params.put("page_size", pageSize);
        params.put("relate_type", relate_type);

        HttpUtil.getInstance().postData("getCoverAudioReplyList", params, CommentList.class, callback);
    }

    /**
     * Hits the same getReplyList endpoint as loadReplyList, but sends only dynamic_id (no news_id)
     * and always sends commentType 0 explicitly. With a null callback it posts the same
     * CommentEvent codes 5 and 6.
     */
    public void loadDynamicReplies(long newsId, long first_id, int pageSize, HttpResultObserver callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamic_id", newsId);
        params.put("reply_id", first_id);
        params.put("page_size", pageSize);
        params.put("commentType", 0);
        if (callback == null) {
            callback = new HttpResultObserver<HttpResultEntity<CommentList>>() {
                @Override
                protected void onFailure(int status_code, String msg) {
                    BaseEvent event = new CommentEvent();
                    event.event_code = 5;
                    event.msg = msg;
                    event.status_code = status_code;

                    EventBus.getDefault().post(event);
                }

                @Override
                protected void onSuccess(HttpResultEntity<CommentList> result) {
                    CommentEvent event = new CommentEvent();
                    if (result.getStatus() == 0) {
                        event.news_id = newsId;
                        event.event_code = 6;
                        event.data = result.getObject();
                    } else {
                        event.event_code = 5;
                        event.msg = result.getMessage();
                    }
                    EventBus.getDefault().post(event);
                }
            };
        }
        HttpUtil.getInstance().postData("getReplyList", params, CommentList.class, callback);
    }

    /**
     * Posts a top-level comment to the reply endpoint. relat_type decides which parameter name
     * carries event_id: for example, relat_type 5 with id 42 sends topic_id=42 and relate_type=5,
     * relat_type 2 sends event_id, and any other value sends news_id.
     */
    public void sendComment(long event_id, String commentText, CommentPostCallback callback,
                            int relat_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", commentText);
        String eventKey;
        switch (relat_type){
            case 2:
                eventKey = "event_id";
                break;
            case 5://话题
                eventKey = "topic_id";
                break;
            default:
                eventKey = "news_id";
                break;
        }
        // relate_type is sent in every case alongside the chosen id key, so the server gets both
        // the kind and the id.
        params.put("relate_type", relat_type);
        params.put(eventKey, event_id);
        HttpUtil.getInstance().postData("reply", params, Comment.class, callback);
    }

    public void sendTopicComment(long event_id, String commentText, CommentPostCallback callback){
        // Fixes relat_type at 5, so the id goes out as topic_id.
        sendComment(event_id, commentText, callback, 5);
    }

    /**
     * Like sendComment, but it also sends reply_id (the comment being answered), first_id and
     * reply_user_id, so the new comment is attached under an existing one. The id key is chosen
     * from relat_type the same way.
     */
    public void sendReply(long event_id, String commentText, long reply_id,
                          long userId, long firstId, CommentPostCallback callback,
                          int relat_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", commentText);
        params.put("reply_id", reply_id);
        params.put("first_id", firstId);
        params.put("reply_user_id", userId);
        String eventKey;
        switch (relat_type){
            case 2:
                eventKey = "event_id";
                break;
            case 5://话题
                eventKey = "topic_id";
                break;
            default:
                eventKey = "news_id";
                break;
        }
        params.put("relate_type", relat_type);
        params.put(eventKey, event_id);
        HttpUtil.getInstance().postData("reply", params, Comment.class, callback);
    }

    public void sendTopicReply(long news_id, String commentText, long reply_id,
                               long userId, long firstId, CommentPostCallback callback) {
        // Fixes relat_type at 5, so news_id is actually sent as topic_id.
        sendReply(news_id, commentText, reply_id, userId, firstId, callback, 5);
    }

    /**
     * Returns at once when undo is true: no request is made and the callback never fires. Only the
     * first relate_type vararg is used, and only if it is positive; passing none, or passing 0,
     * leaves relate_type out.
     */
    public void sendPraiseReply(long reply_id, boolean undo, HttpResultObserver callback, int... relate_type) {
        if (undo) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("reply_id", reply_id);
        params.put("undo", undo);
        // The length check guards against an empty varargs array. A call with no relate_type gives
        // a zero-length array, not null.
        if(relate_type.length > 0 && relate_type[0] > 0) {
            params.put("relate_type", relate_type[0]);
        }
        HttpUtil.getInstance().postData("praiseReply", params, PraiseEntity.class, callback);
    }

    /**
     * On a successful praise, posts a CommentPraiseEvent carrying code 100 (101 when undo is set),
     * the reply id and the praise count returned by the server. That lets any list showing this
     * reply update its count.
     */
    public void praiseReplyAndNotify(long replyId, final boolean undo, int... relate_type) {
        sendPraiseReply(replyId, undo, new HttpResultObserver<HttpResultEntity<PraiseEntity>>() {
            @Override
            protected void onFailure(int status_code, String msg) {
                super.onFailure(status_code, msg);
            }

            @Override
            protected void onSuccess(HttpResultEntity<PraiseEntity> result) {
                // A null body or null object is ignored silently, so no event is posted and no
                // error is shown.
                if (result == null || result.getObject() == null) return;
                if (result.getStatus() == 0) {
                    EventBus.getDefault().post(new CommentPraiseEvent(undo ? 101 : 100, replyId, result.getObject().getPraise_count()));
                }
            }
        }, relate_type);
    }

    /**
     * Sends delReply and drops the result. Both overrides only delegate to the base observer, so
     * callers learn nothing about the outcome.
     */
    public void deleteReply(long replyId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reply_id", replyId);
        HttpUtil.getInstance().postData("delReply", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onFailure(int status_code, String msg) {
                super.onFailure(status_code, msg);
            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> result) {
                super.onSuccess(result);
            }
        });
    }

    /**
     * Requests getDetail for the item. The timestamp is sent only when exactly one vararg is
     * given, so passing zero or two values sends none. Channel id and type come from the item's
     * originating ChannelEntity when it has one.
     */
    public void loadNewsDetail(final NewsListItemEntity newsItem, Context context, long... timestamp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_id", newsItem.getNews_id());
        if (timestamp != null && timestamp.length == 1) {
            params.put("timestamp", timestamp[0]);
        }
        if (newsItem.getFromChannelEntity() != null) {
            params.put("channel_id", newsItem.getFromChannelEntity().getChannel_id());
            params.put("channel_type", newsItem.getFromChannelEntity().getType());
        }

        HttpUtil.getInstance().postData("getDetail", params, NewsDetail.class, new HttpResultObserver<HttpResultEntity<NewsDetail>>() {
            @Override
            protected void onFailure(int status_code, String msg) {
                super.onFailure(status_code, msg);
                Logger.logError("devtag", "NewsDetailEvent data : failure");
                BaseEvent event = new NewsDetailEvent();
                event.event_code = 5;
                // An empty error message is replaced with the localized server-unavailable string,
                // so subscribers always get something they can show. The context is used only on
                // this failure path.
                event.msg = TextUtils.isEmpty(msg) ? context.getString(R.string.http_server_die) : msg;
                event.status_code = status_code;

                EventBus.getDefault().post(event);
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsDetail> result) {
                Logger.logError("devtag", "NewsDetailEvent data : " + result.getData() + "  status + " + result.getStatus());
                BaseEvent event = new NewsDetailEvent();
                // Only status 0 counts as success. On success the detail is also handed to
                // cacheNewsDetail, which writes it in the background, before the event is posted.
                if (result.getStatus() == 0) {
                    event.event_code = 6;
                    event.data = result.getObject();
                    NewsActionHelper.getInstance().cacheNewsDetail((NewsDetail) event.data);
                } else {
                    event.event_code = 5;
                    event.msg = result.getMessage();
                }
                EventBus.getDefault().post(event);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Writes the detail as UTF-8 JSON under the key "cache" followed by news_id, on the shared
     * thread pool so that disk I/O stays off the caller's thread. Null data is ignored.
     */
    public void cacheNewsDetail(final NewsDetail data){
        if (data == null)return;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DiskLruCache mDiskLruCache;
                    // Each write opens the cache with app version 0, one value per entry and a 4
                    // MiB size limit, then closes it again. These must match the arguments in
                    // getCachedNewsDetail and removeCachedNewsDetail, since DiskLruCache ties its
                    // journal to these settings.
                    mDiskLruCache = DiskLruCache.open(
                            FileUtils2.getWebDir(FMApplication.getInstance()), 0, 1, 1024 * 1024 * 4);

                    String key = "cache"+data.news_id;
                    DiskLruCache.Editor editor = mDiskLruCache.edit(key);
                    String dataString = GsonProvider.getGson().toJson(data);
                    OutputStream os = editor.newOutputStream(0);//默认行数为1行 index为0
                    os.write(dataString.getBytes("UTF-8"));
                    os.close();
                    // commit publishes the entry, and flush writes the journal before close, so a
                    // later open in another method can see it. Any exception is printed and the
                    // entry is simply not cached.
                    editor.commit();
                    mDiskLruCache.flush();
                    mDiskLruCache.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reads the JSON stored by cacheNewsDetail from value index 0 and parses it back with the same
     * Gson instance. It returns null when no entry exists or when any Exception or Error is thrown
     * while opening, reading or parsing.
     */
    public NewsDetail getCachedNewsDetail(String newsId){
        try {
            DiskLruCache mDiskLruCache = DiskLruCache.open(
                    FileUtils2.getWebDir(FMApplication.getInstance()), 0, 1, 1024 * 1024 * 4);
            // The key must be built as "cache" plus the id, exactly as in cacheNewsDetail. For
            // example, news id 123 maps to cache123.
            DiskLruCache.Snapshot snapshot = mDiskLruCache.get("cache"+newsId);
            mDiskLruCache.close();
            if (snapshot != null) {
                String jsonString = snapshot.getString(0);

                NewsDetail newsDetail = GsonProvider.getGson().fromJson(jsonString, NewsDetail.class);

                return newsDetail;
            }
        }catch (Exception e){
            Logger.logError(e);
        }catch (Error error){
            Logger.logError(error);
        }

        return null;
    }

    /**
     * Deletes the cached JSON for one news id, using the same directory, settings and key scheme.
     * A missing entry or a failure is only logged.
     */
    public void removeCachedNewsDetail(String newsId){
        try {
            DiskLruCache mDiskLruCache = DiskLruCache.open(
                    FileUtils2.getWebDir(FMApplication.getInstance()), 0, 1, 1024 * 1024 * 4);
            mDiskLruCache.remove("cache"+newsId);
            mDiskLruCache.close();
        }catch (Exception e){
            Logger.logError(e);
        }catch (Error error){
            Logger.logError(error);
        }
    }

    /**
     * Thin wrapper over getRelatedNews. Results go only to the given callback, which is typed by
     * the caller.
     */
    public void loadRelatedNews(long newsId, HttpResultObserver callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_id", newsId);

        HttpUtil.getInstance().postData("getRelatedNews", params, RelatedNewsList.class, callback);
    }

    /**
     * Asks getDynamic for the dynamic info of a news item in a given channel, using the caller's
     * typed observer.
     */
    public void loadDynamicInfo(long newsId, long channelId, int channelType, HttpResultObserver<HttpResultEntity<DynamicInfo>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_id", newsId);
        params.put("channel_id", channelId);
        params.put("channel_type", channelType);

        HttpUtil.getInstance().postData("getDynamic", params, DynamicInfo.class, callback);
    }

    /**
     * Fetches adverts for one news item in a channel. The place_id is a fixed constant, and the
     * remaining fields come from the caller.
     */
    public void loadAdList(long newsId, long channelId, int channelType, int adType, HttpResultObserver callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("place_id", "FM_SP_ARD");
        params.put("channel_id", channelId);
        params.put("channel_type", channelType);
        params.put("news_id", newsId);
        params.put("ad_type", adType);

        HttpUtil.getInstance().postData("advert", params, NewAdListEntity.class, callback);
    }

    /**
     * Opens the audio proxy screen directly by id, with from=1. Unlike buildDetailIntent's audio
     * case, it adds no new-task flag and is not throttled.
     */
    public static void openAudioDetail(Context context, long newsId){
        Intent intent = new Intent(context, AudioProxyActivity.class);
        intent.putExtra("data", newsId);
        intent.putExtra("from", 1);
        context.startActivity(intent);
    }

    /**
     * Default observer for sendComment and sendReply. Failures are shown as a toast, and a
     * successful post with status 0 credits a comment to ScoreTaskManager.
     */
    public static class CommentPostCallback extends HttpResultObserver<HttpResultEntity<Comment>> {

        /**
         * The news id argument is accepted but not stored, so both constructors build the same
         * object.
         */
        public CommentPostCallback(long news_id) {
        }

        public CommentPostCallback() {
        }

        @Override
        protected void onFailure(int status_code, String msg) {
            // Falls back to a fixed "comment failed to send" text only when the server gives no
            // message.
            String message = "评论发送失败！";
            if (!TextUtils.isEmpty(msg)) {
                message = msg;
            }
            ToastUtils.showToast(FMApplication.getInstance(), message);
        }

        @Override
        protected void onSuccess(HttpResultEntity<Comment> result) {
            if (result != null) {
                // A null result does nothing. A nonzero status shows the server's message and does
                // not count toward the score task.
                if (result.getStatus() == 0) {
                    ScoreTaskManager.getInstance().onComment();
                } else {
                    ToastUtils.showMessage(FMApplication.getInstance(), result.getMessage());
                }
            }
        }
    }

    /**
     * Opens in the current task: shorthand for openDetailInNewTask with newTask false.
     */
    public static void openDetail(Context context, NewsListItemEntity item, DetailFromWhereEntity fromEntity){
        openDetailInNewTask(context, item, false, fromEntity);
    }
    /**
     * Stamps the route's ordinal on the item before opening, so subject and event screens receive
     * it as bundle_from. A null params map is replaced with a new one, and a caller's map is
     * changed in place.
     */
    public static void openDetailWithRoute(Context context,NewsListItemEntity item, RecordManager.NewsDetailRoute from
            , DetailFromWhereEntity fromEntity, HashMap params, ChannelEntity... channelEntity){
        if (item == null){
            return;
        }
        // Must happen before openDetail, because buildDetailIntent reads getFromForTopicAndCover
        // while building the intent.
        item.setFromForTopicAndCover(from.ordinal());
        openDetail(context, item, fromEntity);
        if (params == null){
            params = new HashMap();
        }
        params.put("from", from.ordinal());
        params.put("newsId", item.getNews_id());
        // Only the first ChannelEntity vararg is used, and a null first entry is skipped.
        if (channelEntity != null && channelEntity.length > 0 && channelEntity[0] != null){
            ChannelEntity entity = channelEntity[0];
            params.put("channelId", entity.getChannel_id());
            params.put("channelType", entity.getType());
            item.setChannel(entity.getChannel());
        }
    }

    /**
     * Like openDetailWithRoute, but it also collects an eventId, taken from the item itself when
     * it is an EventEntity, otherwise from its event_today, if any. The channel fields are copied
     * onto the item before the screen opens.
     */
    public static void openEventDetail(Context context, NewsListItemEntity item, RecordManager.NewsDetailRoute from
            , DetailFromWhereEntity fromEntity, ChannelEntity... channelEntity){
        if (item == null){
            return;
        }
        item.setFromForTopicAndCover(from.ordinal());
        HashMap params = new HashMap();
        params.put("from", from.ordinal());
        params.put("newsId", item.getNews_id());

        // EventEntity is checked first, so an EventEntity's own id wins over any event_today it
        // carries.
        if (item instanceof EventEntity){
            EventEntity event = (EventEntity) item;
            params.put("eventId", event.getId());
        }else if (item.getEvent_today() != null){
            EventEntity event = item.getEvent_today();
            params.put("eventId", event.getId());
        }
        if (channelEntity != null && channelEntity.length > 0 && channelEntity[0] != null){
            ChannelEntity entity = channelEntity[0];
            params.put("channelId", entity.getChannel_id());
            params.put("channelType", entity.getType());
            item.setChannel_id(entity.getChannel_id());
            item.setChannel_type(entity.getType());
            item.setChannel(entity.getChannel());
            long channelId = entity.channel_id;
        }
        // Opening comes last here, so the route ordinal and channel values are already on the item
        // when buildDetailIntent puts it into the extras.
        openDetail(context, item, fromEntity);
    }

    /**
     * Validates the inputs, builds the intent for the item's flag and starts it through the
     * throttle. A null intent means either that nothing could be opened or that buildDetailIntent
     * already started a screen itself.
     */
    public static void openDetailInNewTask(Context context, NewsListItemEntity item, boolean newTask, DetailFromWhereEntity fromWhereEntity) {
        if (context == null || item == null) {
            Logger.logError("NewsListItemEntity is null or Context is null");
            return;
        }

        // Saved list layout state is cleared before the item is placed into the intent as an
        // extra.
        item.setLayoutManagerParcelable(null);

        Intent intent = buildDetailIntent(context, item, newTask, fromWhereEntity);

        if (intent == null) return;
        startDetailActivity(context, intent, item.getFlag());
    }

    /**
     * Same path as openDetail, plus a data_idx extra carrying the caller's index for the opened
     * screen.
     */
    public static void openDetailWithIndex(Context context, NewsListItemEntity item, int index, DetailFromWhereEntity fromWhereEntity) {
        if (context == null || item == null) {
            Logger.logError("NewsListItemEntity is null or Context is null");
            return;
        }

        item.setLayoutManagerParcelable(null);
        Intent intent = buildDetailIntent(context, item, false, fromWhereEntity);
        if (intent == null) return;

        intent.putExtra("data_idx", index);

        startDetailActivity(context, intent, item.getFlag());
    }

    /**
     * Starts ContainerActivity in a new task with the detail screen stacked above it, so leaving
     * the detail lands on the container. The throttle is checked here before any intent is built,
     * and again in startDetailActivities.
     */
    public static void openDetailWithContainer(Context context,
                                               NewsListItemEntity item, boolean newTask, DetailFromWhereEntity fromWhereEntity) {
        long now = System.currentTimeMillis();
        if (lastDetailOpenTime + 1000L > now) {
            Logger.logError("valid open detail, too close");
            return;
        }
        if (context == null || item == null) {
            Logger.logError("NewsListItemEntity is null or Context is null");
            return;
        }

        item.setLayoutManagerParcelable(null);

        Intent containerActivity = new Intent(context, ContainerActivity.class);
        containerActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent = buildDetailIntent(context, item, newTask, fromWhereEntity);
        if (intent == null) return;

        startDetailActivities(context, new Intent[]{containerActivity, intent}, item.getFlag());
    }

    /**
     * Maps item.getFlag() to a screen. Most flags return an intent. Flags 10 (when it has no
     * external URL), 124, 41 and 125 start their screen here and return null, and flag 28 with an
     * empty link returns null with nothing opened. Any flag not listed falls to NewsDetailActivity
     * with the item as "data".
     */
    private static Intent buildDetailIntent(Context context, NewsListItemEntity item, boolean newTask, DetailFromWhereEntity fromWhereEntity) {
        Intent intent;
        // only subject and event pages receive the news item bundle
        boolean withNewsBundle = false;
        // For example, flag 30 gives a SubjectActivity intent with withNewsBundle set, so kind,
        // item and route are added below. An unknown flag such as 7 gets NewsDetailActivity.
        switch (item.getFlag()) {
            case 28:
                String linkUrl = item.getLinkUrl();
                if (TextUtils.isEmpty(linkUrl)) {
                    return null;
                } else {
                    intent = new Intent(context, NewActiveContainerActivity.class);
                    intent.putExtra("URL", item.getLinkUrl());
                }
                intent.putExtra("from", 1);
                break;
            case 18:
                intent = new Intent(context, EventActivity.class);
                withNewsBundle = true;
                break;
            // With an external URL, the page opens in the web container along with a share entity
            // built from the item's share fields. Without one, it is treated as a video and
            // started directly.
            case 10: {
                String externalUrl = item.external_url;
                if (!TextUtils.isEmpty(externalUrl)) {
                    String share_url = item.getShare_url();
                    String share_img = item.getShare_img();
                    String share_title = item.getShare_title();
                    String share_brief = item.getShare_brief();
                    SocialShareEntity singleHD = new SocialShareEntity(share_url, share_img, share_title, share_brief);
                    singleHD.setNewsId(item.getNews_id());
                    intent = new Intent(context, NewActiveContainerActivity.class);
                    intent.putExtra("URL", externalUrl);
                    intent.putExtra("SHARE_INFO", singleHD);
                }else{
                    NewVideoActivity.start(context, 1, item.getNews_id(), -1L);
                    return null;
                }
            }
            break;
            case 124:
                NewVideoActivity.start(context, 1, item.getNews_id(), -1L);
                return null;

            // The caller's fromWhereEntity has its from-channel set. When the item's label is 10,
            // a new DetailFromWhereEntity(108) is used for the video screen instead, and both get
            // the item's channel.
            case 42:
                DetailFromWhereEntity fromSubjectVideoEntity = fromWhereEntity;
                fromWhereEntity.setFrom(item.getChannel_id(), item.getChannel_type());
                if (item.getLabel() == 10){
                    fromSubjectVideoEntity = new DetailFromWhereEntity(108);
                }
                fromSubjectVideoEntity.setChannel(item.getChannel_id(), item.getChannel_type());
                intent = VideoDetailActivity.createIntent(context, item.getVideo_detail(), fromSubjectVideoEntity);
                break;
            // Audio items are opened by audio id, not news id, with NEW_TASK already set.
            case 31://音频
                intent = new Intent(context, AudioProxyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("data", item.getAudio_id());
                intent.putExtra("from", 1);
                break;
            case 26:
                intent = new Intent(context, NewActiveContainerActivity.class);
                intent.putExtra("URL", item.getPlista().getUrl());
                break;
            case 30:
            case 36:
                intent = new Intent(context, SubjectActivity.class);
                withNewsBundle = true;
                break;
            case 41:
                FollowActions.openUserCenter(context, 0L, item.getAccount_id());
                return  null;
            case 34:
                intent = new Intent(context, NewActiveContainerActivity.class);
                intent.putExtra("URL", item.external_url);
                break;
            case 5:
            case 13:
            case 15:
                intent = new Intent(context, NewsSubjectActivity.class);
                withNewsBundle = true;
                break;
            case 125:
                AudioLiveDetailActivity.start(context, item.getNews_id());
                return null;
            case 32://专辑类型
                intent = new Intent(context, AudioSubjectActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("subject_type",1);
                intent.putExtra("subject_id",item.getNews_id());
                break;

            default:
                intent = new Intent(context, NewsDetailActivity.class);
                intent.putExtra("data", item);
        }
        // setFlags replaces any flags set above rather than adding to them. For cases 31 and 32
        // the result is the same NEW_TASK flag.
        if (newTask){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (withNewsBundle) {
            intent.putExtra("bundle_news_kind", item.getKind());
            intent.putExtra("bundle_news_item", item);
            intent.putExtra("bundle_from", item.getFromForTopicAndCover());
        }
        return intent;
    }

    /**
     * Starts the screen unless one was started in the last second. For example, with a last open
     * at 5000 ms, a call at 5800 is dropped, since 6000 > 5800, and one at 6000 goes ahead. Flag
     * 10000 adds a fade transition when the context is a BaseActivity.
     */
    private static void startDetailActivity(Context context, Intent intent, int flag) {
        long now = System.currentTimeMillis();
        // ignore repeated opens within one second
        if (lastDetailOpenTime + 1000L > now) {
            Logger.logError("valid open detail, too close");
            return;
        }
        context.startActivity(intent);
        if (flag == 10000 && context instanceof BaseActivity) {
            ((BaseActivity) context).overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        // The timestamp is updated only after a real start. Opens that buildDetailIntent handles
        // itself, by returning null, never reset the throttle.
        lastDetailOpenTime = now;
    }

    /**
     * Multi-intent version of startDetailActivity, sharing the same timestamp. startActivities
     * places the intents in array order, so the last one ends up on top.
     */
    private static void startDetailActivities(Context context, Intent[] intents, int flag) {
        long now = System.currentTimeMillis();
        if (lastDetailOpenTime + 1000L > now) {
            Logger.logError("valid open detail, too close");
            return;
        }
        context.startActivities(intents);
        if (flag == 10000 && context instanceof BaseActivity) {
            ((BaseActivity) context).overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        lastDetailOpenTime = now;
    }

    /**
     * Throttled on its own lastAutoPlayOpenTime, so it does not block, and is not blocked by, the
     * other open methods. It starts the activity directly instead of through startDetailActivity.
     */
    public static void openDetailAutoPlay(Context context, NewsListItemEntity item, DetailFromWhereEntity fromWhereEntity) {
        if (context == null || item == null) {
            Logger.logError("NewsListItemEntity is null or Context is null");
            return;
        }

        long now = System.currentTimeMillis();
        if (lastAutoPlayOpenTime + 1000L > now) {
            Logger.logError("valid open detail, too close");
            return;
        }

        item.setLayoutManagerParcelable(null);

        Intent intent = buildDetailIntent(context, item, false, fromWhereEntity);
        if (intent == null) return;
        // The extra is named data_auto_play but is always set to false here.
        intent.putExtra("data_auto_play", false);

        context.startActivity(intent);
        if (item.getFlag() == 10000 && context instanceof BaseActivity) {
            ((BaseActivity) context).overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        lastAutoPlayOpenTime = now;
    }

}
