package cn.pelnevik.www.covermedia.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import me.leolin.shortcutbadger.ShortcutBadger;
import app.common.manager.ActivityStack;

import cn.pelnevik.business.advise.ui.NewsAdviseDetailActivity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.EventEntity;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.MessageEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.NotificationEvent;
import cn.pelnevik.www.covermedia.helper.UserMessageHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.AudioProxyActivity;
import cn.pelnevik.www.covermedia.ui.activity.AudioSubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.EventActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsSetActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsSubjectActivity;
import app.social.core.LoginManager;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;

import com.aheading.news.langzhong.R;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns push messages into notifications, and only for a logged-in user. Flag 99 updates unread
 * counters instead of notifying.
 */
public class CoverMessageReceiver extends MessageReceiver {

    /**
     * Set in onReceive and onMessage. showNewsNotification falls back to the application instance
     * when it is still null.
     */
    private Context context;

    /**
     * 显示通知栏消息
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {

        super.onMessage(context, cPushMessage);
        Logger.log("MessageReceiver","onMessage enter");
        RecordManager.record(RecordManager.Where.APP,
                RecordManager.Action.RECEIVE_COMMEN_PUSH);
        this.context = context;
        handleMessage(cPushMessage);
    }

    /**
     * 处理消息
     */
    private void handleMessage(CPushMessage cPushMessage) {
        showNewsNotification(cPushMessage.getContent());
    }

    private void showNewsNotification(String content) {
        Logger.log("MessageReceiver", "handleNews content:" + content);
        if(context == null) {
            context = FMApplication.getInstance();
        }

        if(LoginManager.getInstance().isLoggedIn()) {
            // The push content is parsed as a MessageEntity. If parsing gives null, nothing is
            // shown.
            MessageEntity entity = new Gson().fromJson(content, MessageEntity.class);
            if(entity != null) {
                Logger.logVerbose("CoverMessageReceiver", entity.toString());
            }
            else {
                return ;
            }
            new NewsListItemEntity(entity);
            Intent in;
            // Order matters. Flags 5 and 18 are checked before url_to == 2, and url_to == 2 is
            // checked before flags 99, 31, 32, 105 and 106, so those flags with url_to 2 open
            // NewsSetActivity.
            if(entity.getFlag() == 5) {
                in = new Intent(context, NewsSubjectActivity.class);
                in.putExtra("FROM_PUSH_RECEIVER_DATA", content);
                in.putExtra("FROM_PUSH_RECEIVER", true);
            }
            else if (entity.getFlag() == 18){
                EventEntity eventEntity = new EventInListEntity();
                eventEntity.setId(entity.getDetail_id());

                in = new Intent(context, EventActivity.class);
                in.putExtra("bundle_event_item", eventEntity);

            }
            else if(entity.getUrl_to() == 2){
                in = new Intent(context, NewsSetActivity.class);
                in.putExtra("push_id",entity.getDetail_id());
            }else if(entity.getFlag() == 99){
                String msgContent = entity.getContent();
                // An empty payload changes no counter.
                if(TextUtils.isEmpty(msgContent)){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(msgContent);
                    // getInt throws if a key is missing. Counters set before the failing key keep
                    // their new values, and fans_count alone defaults to 0.
                    UserMessageHelper.setCommentUnreadCount(context, jsonObject.getInt("reply_count"));
                    UserMessageHelper.setThumbUnreadCount(context,jsonObject.getInt("praise_count"));
                    UserMessageHelper.setNotifyUnreadCount(context, jsonObject.getInt("sys_info_count"));
                    UserMessageHelper.setFansUnreadCount(context, jsonObject.optInt("fans_count",0));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.logError("CoverMessageReceiver", "handleNews JSONException",e);
                }
                return;

            }else if (entity.getFlag() == 31){
                // Clears the home-press time that HomeKeyReceiver records, and marks that audio
                // came from a notification.
                PreferenceUtils.putLongPref(context, "last_home_time", 0);
                PreferenceUtils.putBooleanPref(context, "notify_has_audio", true);
                in = new Intent(context, AudioProxyActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.putExtra("data", entity.getDetail_id());
                in.putExtra("from", 1);
            }else if (entity.getFlag() == 32) {
                in = new Intent(context, AudioSubjectActivity.class);
                in.putExtra("subject_type", 1);
                in.putExtra("subject_id", entity.getDetail_id());
            }else if(entity.getFlag() == 105 || entity.getFlag() == 106){//爆料
                in = new Intent(context, NewsAdviseDetailActivity.class);
                in.putExtra("key_clue_position",-1);
                // Flag 105 maps to clue type 1 and 106 to clue type 2.
                in.putExtra("key_clue_type",entity.getFlag() == 105 ? 1 : 2);
                in.putExtra("key_clue_my",true);
                in.putExtra("key_clue_id",entity.getDetail_id());
            }
            else{
                in = new Intent(context, NewsDetailActivity.class);
                in.putExtra("FROM_PUSH_RECEIVER_DATA", content);
                in.putExtra("FROM_PUSH_RECEIVER", true);
            }

            PendingIntent contentIntent;
            // If ContainerActivity is already on the stack, the target opens directly. Otherwise a
            // back stack with ContainerActivity is built, so Back lands on the main screen, with
            // the launch type marking a push launch.
            if (ActivityStack.getInstance().hasActivity(ContainerActivity.class)) {
                // The request code is the detail id cast to int. FLAG_CANCEL_CURRENT replaces an
                // earlier PendingIntent for the same id. The cast keeps the low 32 bits, so
                // 4294967297 and 1 share a code.
                contentIntent = PendingIntent.getActivity(context, (int) entity.getDetail_id(), in,
                        PendingIntent.FLAG_CANCEL_CURRENT);

                NotificationEvent event = new NotificationEvent();
                event.data = entity.getUnRead();
                EventBus.getDefault().post(event);
            } else {
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                Intent mainIntent = new Intent(context, ContainerActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                mainIntent.putExtra("bundle_launch_type", RecordManager.NewsDetailRoute.LAUNCH_PUSH.ordinal());

                stackBuilder.addParentStack(ContainerActivity.class);
                stackBuilder.addNextIntent(mainIntent);
                stackBuilder.addNextIntent(in);
                contentIntent = stackBuilder.getPendingIntent((int) entity.getDetail_id(), PendingIntent.FLAG_CANCEL_CURRENT);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.setBigContentTitle(entity.getTitle());
            bigText.bigText(entity.getContent());

            builder.setContentTitle(entity.getTitle());
            builder.setContentText(entity.getContent());
            builder.setStyle(bigText);

            builder.setShowWhen(true);
            builder.setAutoCancel(true);
            builder.setContentIntent(contentIntent);
            builder.setSmallIcon(R.mipmap.ic_cover_launcher);



            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channel id and name are both the package name. Creating an existing channel again
            // does not add a second one.
            if (Build.VERSION.SDK_INT >= 26) {
                // Create the NotificationChannel, but only on API 26+
                CharSequence name = context.getPackageName();

                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(context.getPackageName(), name, importance);
                mNotificationManager.createNotificationChannel(channel);
                builder.setChannelId(context.getPackageName());
            }

            // The same int id is used, so a new push for the same detail id replaces the earlier
            // notification.
            mNotificationManager.notify((int) entity.getDetail_id(), builder.build());
            FMApplication app = FMApplication.getInstance();
            // The badge is set to 1, whatever the number of unread pushes.
            ShortcutBadger.applyCount(app, 1);
        }
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        super.onNotification(context, title, summary, extraMap);
        Logger.log("MessageReceiver", "handleNews onNotification:" + title + summary);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("MessageReceiver", "onReceive");
        super.onReceive(context, intent);
        // Stored after the superclass has handled the intent.
        this.context = context;
    }

}
