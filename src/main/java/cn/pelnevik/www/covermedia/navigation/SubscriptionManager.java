/*
 * Follows and unfollows subjects and channels through server requests, each sent only after
 * LoginManager's login check calls back into run(). The shared FollowCallback and
 * CancelFollowCallback handle the reply: they remove the progress view when the request finishes
 * and, on status 0, flip the item's subscribed flag and post a TopicEvent for add or delete. The
 * channel methods also write a SUBSCRIBE record right away, reading the record location from the
 * context.
 */
package cn.pelnevik.www.covermedia.navigation;

import android.content.Context;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.callback.WhereProvider;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionManager {

    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static SubscriptionManager instance = new SubscriptionManager();

    public static SubscriptionManager getInstance() {
        return instance;
    }

    public void onVisibleChanged(boolean isVisible) {
    }

    public void onEnabledChanged(boolean enabled) {
    }

    /**
     * Reply handler for follow requests; the item it holds is changed in place on success.
     */
    public static class FollowCallback extends HttpResultObserver<HttpResultEntity<Object>> {

        Context context;
        NewsListItemEntity item;

        public FollowCallback(Context context, NewsListItemEntity item) {
            this.item = item;
            this.context = context;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            AuxViewManager.getInstance().removeProgressView(context);
        }

        @Override
        protected void onSuccess(HttpResultEntity<Object> response) {

            // A null response and any non-zero status get the same failure toast and leave the
            // item unchanged.
            if (response == null || response.getStatus() != 0) {
                ToastUtils.showFailToast(context, R.string.follow_fail);
                return;
            }

            // The flag is set before the event is posted, so subscribers receive the item already
            // marked as subscribed.
            ScoreTaskManager.getInstance().onFollow();
            item.setSubscribed(true);
            EventBus.getDefault().post(TopicEvent.getInstanceForAdd(item));
        }
    }

    /**
     * Mirror of FollowCallback for unfollows, except that no score task is credited on success.
     */
    public static class CancelFollowCallback extends HttpResultObserver<HttpResultEntity<Object>> {

        Context context;
        NewsListItemEntity item;

        public CancelFollowCallback(Context context, NewsListItemEntity item) {
            this.item = item;
            this.context = context;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            AuxViewManager.getInstance().removeProgressView(context);
        }

        @Override
        protected void onSuccess(HttpResultEntity<Object> response) {
            if (response == null || response.getStatus() != 0) {
                ToastUtils.showFailToast(context, R.string.cancel_follow_fail);
                return;
            }

            item.setSubscribed(false);
            EventBus.getDefault().post(TopicEvent.getInstanceForDelete(item));
        }
    }

    public void favorSubject(final Context context, long subjectID, FollowCallback callback) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", subjectID);
        // The same endpoint serves both directions: do=true favors, and unfavorSubject sends
        // do=false.
        params.put("do", true);
        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void run() {
                HttpUtil.getInstance().postData("subject/favor",
                        params, Object.class, callback);
            }

            // Cancelling the login check does nothing, so no request is sent and the callback
            // never runs.
            @Override
            public void cancel() {

            }
        });
    }

    public void subscribeChannel(final Context context, long channelID, final String channelTitle, final int recordPosition, FollowCallback callback) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id", channelID);
        params.put("channel", channelTitle);
        // The record position is sent to the server under the key type.
        params.put("type", recordPosition);

        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void run() {
                // The progress view shown here is removed by the callback's onFinish.
                AuxViewManager.getInstance().showProgress(context);
                HttpUtil.getInstance().postData("addChannel", params, Object.class, callback);
            }

            @Override
            public void cancel() {

            }
        });
        // The record is written outside the login task, so it does not wait for the login check or
        // the server's reply.
        HashMap<String, Object> recordParams = new HashMap<>();
        recordParams.put("id", channelID);
        recordParams.put("on", true);
        // The context must implement WhereProvider, or this cast throws ClassCastException.
        RecordManager.Where where = ((WhereProvider) context).getWhere();
        RecordManager.recordWithOps(where, RecordManager.Action.SUBSCRIBE, recordParams);
    }

    public void unfavorSubject(final Context context, long subjectID, CancelFollowCallback callback) {

        final HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", subjectID);
        params.put("do", false);
        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void run() {
                HttpUtil.getInstance().postData("subject/favor",
                        params, Object.class, callback);
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void unsubscribeChannel(final Context context, long channelID, final String channelTitle, final int recordPosition, CancelFollowCallback callback) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id", channelID);
        params.put("channel", channelTitle);
        params.put("type", recordPosition);

        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void run() {
                AuxViewManager.getInstance().showProgress(context);
                // delChannel is the counterpart of addChannel and takes the same three parameters.
                HttpUtil.getInstance().postData("delChannel", params, Object.class, callback);
            }

            @Override
            public void cancel() {
            }
        });

        HashMap<String, Object> recordParams = new HashMap<>();
        recordParams.put("id", channelID);
        // Unsubscribing logs the same SUBSCRIBE action, told apart only by on=false.
        recordParams.put("on", false);
        RecordManager.Where where = ((WhereProvider) context).getWhere();
        RecordManager.recordWithOps(where, RecordManager.Action.SUBSCRIBE, recordParams);
    }
}
