package cn.pelnevik.www.covermedia.helper;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.event.UserMessageEvent;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;

/**
 * The user's unread message counters (replies, praises, notices, new fans, assistant replies and
 * answered clues), kept in the preferences. Every change posts a UserMessageEvent.
 */
public class UserMessageHelper {
    /** The server endpoint that answers the unread counters of the signed-in user. */
    public static final String URL_MESSAGE_COUNT = "getMessageCount";
    private static final String KEY_COMMENT = "unread_comment_count";
    private static final String KEY_THUMB = "unread_thumb_count";
    private static final String KEY_NOTIFY = "unread_notify_count";
    private static final String KEY_FANS = "unread_fans_count";
    private static final String KEY_HELP = "unread_help_count";
    private static final String KEY_CLUE = "unread_clue_count";

    private static int get(Context context, String key) {
        return PreferenceUtils.getIntPref(context, key, 0);
    }

    private static void set(Context context, String key, int count) {
        PreferenceUtils.putIntPref(context, key, count);
        EventBus.getDefault().post(new UserMessageEvent());
    }

    public static int getCommentUnreadCount(Context context) {
        return get(context, KEY_COMMENT);
    }

    public static void setCommentUnreadCount(Context context, int count) {
        set(context, KEY_COMMENT, count);
    }

    public static int getThumbUnreadCount(Context context) {
        return get(context, KEY_THUMB);
    }

    public static void setThumbUnreadCount(Context context, int count) {
        set(context, KEY_THUMB, count);
    }

    public static int getNotifyUnreadCount(Context context) {
        return get(context, KEY_NOTIFY);
    }

    public static void setNotifyUnreadCount(Context context, int count) {
        set(context, KEY_NOTIFY, count);
    }

    public static int getFansUnreadCount(Context context) {
        return get(context, KEY_FANS);
    }

    public static void setFansUnreadCount(Context context, int count) {
        set(context, KEY_FANS, count);
    }

    public static int getHelpUnreadCount(Context context) {
        return get(context, KEY_HELP);
    }

    public static void setHelpUnreadCount(Context context, int count) {
        set(context, KEY_HELP, count);
    }

    public static int getMyClueCount(Context context) {
        return get(context, KEY_CLUE);
    }

    /**
     * Replies, praises, notices and new fans together.
     */
    public static int getTotalUnreadCount(Context context) {
        return getCommentUnreadCount(context) + getThumbUnreadCount(context)
                + getNotifyUnreadCount(context) + getFansUnreadCount(context);
    }

    /**
     * Reads the counters from the server for the signed-in user; signed out, they are cleared.
     */
    public static void fetchMessageCount(final Context context) {
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        if (!LoginManager.getInstance().isLoggedIn()) {
            for (String key : new String[]{KEY_COMMENT, KEY_THUMB, KEY_NOTIFY, KEY_FANS, KEY_HELP, KEY_CLUE}) {
                PreferenceUtils.putIntPref(app, key, 0);
            }
            EventBus.getDefault().post(new UserMessageEvent());
            return;
        }
        HttpUtil.getInstance().postData(URL_MESSAGE_COUNT, new HashMap<String, Object>(), Map.class,
                new HttpResultObserver<HttpResultEntity<Map>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<Map> result) {
                        Map data = result.getData();
                        if (data == null) {
                            return;
                        }
                        PreferenceUtils.putIntPref(app, KEY_COMMENT, count(data, "reply_count"));
                        PreferenceUtils.putIntPref(app, KEY_THUMB, count(data, "praise_count"));
                        PreferenceUtils.putIntPref(app, KEY_NOTIFY, count(data, "sys_info_count"));
                        PreferenceUtils.putIntPref(app, KEY_FANS, count(data, "fans_count"));
                        PreferenceUtils.putIntPref(app, KEY_HELP, count(data, "help_count"));
                        PreferenceUtils.putIntPref(app, KEY_CLUE, count(data, "clue_count"));
                        EventBus.getDefault().post(new UserMessageEvent());
                    }
                });
    }

    private static int count(Map data, String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
