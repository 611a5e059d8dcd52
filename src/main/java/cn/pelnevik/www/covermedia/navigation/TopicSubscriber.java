/*
 * Sends subscribe and unsubscribe requests for an event topic behind a login check, and records
 * each action through RecordManager under the caller's where value. The caller passes a
 * SubscribeCallback or UnsubscribeCallback. On a status 0 response the callback shows a success
 * toast, posts UpdateTopicEvent and, when an event entity was given, sets that entity's subscribed
 * flag and posts it in an EventSubscribeEvent. Any other response shows a failure toast. Both
 * callbacks remove the progress view for their context when the request finishes.
 */
package cn.pelnevik.www.covermedia.navigation;

import android.content.Context;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.event.BaseEvent;
import cn.pelnevik.www.covermedia.event.EventSubscribeEvent;
import cn.pelnevik.www.covermedia.event.UpdateTopicEvent;
import cn.pelnevik.www.covermedia.callback.WhereProvider;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class TopicSubscriber {
    /**
     * Created eagerly; all callers share this one instance, which holds no fields.
     */
    private static TopicSubscriber instance = new TopicSubscriber();

    public static TopicSubscriber getInstance() {
        return instance;
    }

    /**
     * context must implement WhereProvider, or the cast when recording throws ClassCastException.
     */
    public void subscribe(final Context context, long id, String title, final SubscribeCallback callback) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("event_id", id);
        params.put("event_title", title);

        // The request is posted only inside run, and cancel is empty, so declining the login check
        // leaves nothing to undo.
        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void cancel() {

            }

            @Override
            public void run() {
                HttpUtil.getInstance().postData("addEvent", params, Object.class, callback);
            }
        });

        // The action is recorded whether or not the request is sent or succeeds. on true marks a
        // subscribe, while unsubscribe records the same SUBSCRIBE action with on false.
        HashMap<String, Object> record = new HashMap<>();
        record.put("id", id);
        record.put("on", true);

        RecordManager.recordWithOps(((WhereProvider) context).getWhere(), RecordManager.Action.SUBSCRIBE, record);
    }

    /**
     * Mirrors subscribe, using delEvent and on false, with the same WhereProvider requirement on
     * context.
     */
    public void unsubscribe(final Context context, long id, String title, final UnsubscribeCallback callback){
        final HashMap<String, Object> params = new HashMap<>();
        params.put("event_id", id);
        params.put("event_title", title);

        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void cancel() {

            }

            @Override
            public void run() {
                HttpUtil.getInstance().postData("delEvent", params, Object.class, callback);
            }
        });

        HashMap<String, Object> record = new HashMap<>();
        record.put("id", id);
        record.put("on", false);

        RecordManager.recordWithOps(((WhereProvider) context).getWhere(), RecordManager.Action.SUBSCRIBE, record);
    }


    public static class SubscribeCallback extends HttpResultObserver<HttpResultEntity<Object>> {

        Context context;
        EventInListEntity event;

        /**
         * The varargs make the event optional and only the first element is kept; without one,
         * success posts only UpdateTopicEvent.
         */
        public SubscribeCallback(Context context, EventInListEntity... event) {
            this.context = context;
            if (event.length > 0)
                this.event = event[0];
        }

        @Override
        protected void onSuccess(HttpResultEntity<Object> entity) {
            // Status 0 is the only success code, and a null entity counts as failure.
            if (entity != null && entity.getStatus() == 0) {
                ToastUtils.show(context, R.string.toast_subscribe_event_success);
                //发送消息
                EventBus.getDefault().post(new UpdateTopicEvent());
                // The passed entity is changed in place, so any holder of the same object sees the
                // new flag as well as receiving the event.
                if(event != null){
                    event.setSubscribed(true);
                    BaseEvent<EventInListEntity> eventSubscribeEvent = new EventSubscribeEvent();
                    eventSubscribeEvent.setData(event);
                    EventBus.getDefault().post(eventSubscribeEvent);
                }

            } else {
                ToastUtils.show(context, R.string.toast_subscribe_event_fail);
            }
        }

        /**
         * A failed request shows no toast here.
         */
        @Override
        protected void onFailure(int status, String msg) {

        }

        /**
         * Removes the progress view tied to the stored context after the base finish handling.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            AuxViewManager.getInstance().removeProgressView(context);
        }
    }

    public static class UnsubscribeCallback extends HttpResultObserver<HttpResultEntity<Object>> {

        Context context;
        EventInListEntity event;

        public UnsubscribeCallback(Context context, EventInListEntity... event) {
            this.context = context;
            if (event.length > 0)
                this.event = event[0];
        }

        /**
         * Follows the same steps as SubscribeCallback, but uses the unsubscribe toasts and clears
         * the subscribed flag.
         */
        @Override
        protected void onSuccess(HttpResultEntity<Object> entity) {
            if (entity != null && entity.getStatus() == 0) {
                ToastUtils.show(context, R.string.toast_unsubscribe_event_success);
                //发送消息
                EventBus.getDefault().post(new UpdateTopicEvent());
                if(event != null){
                    event.setSubscribed(false);
                    BaseEvent<EventInListEntity> eventSubscribeEvent = new EventSubscribeEvent();
                    eventSubscribeEvent.setData(event);
                    EventBus.getDefault().post(eventSubscribeEvent);
                }

            } else {
                ToastUtils.show(context, R.string.toast_unsubscribe_event_fail);
            }
        }

        @Override
        protected void onFailure(int status, String msg) {

        }

        @Override
        public void onFinish() {
            super.onFinish();
            AuxViewManager.getInstance().removeProgressView(context);
        }
    }
}
