/*
 * Keeps process-wide lists of live and video channel types, selected by module 1 for live and 2
 * for video. fetchChannelTypes requests both lists from the server. It stores each response in
 * preferences as JSON only if it has a non-empty list and a positive kind_total. Then, on success
 * or failure alike, it loads that list from preferences into its static field. Each load posts a
 * modify event so subscribers can read types through getChannelType and getChannelTypeCount, which
 * return null and 0 until a load has parsed a value.
 */
package cn.pelnevik.www.covermedia.navigation;

import android.content.Context;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelTypeEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelTypeListEntity;
import cn.pelnevik.www.covermedia.event.LiveTypeModifyEvent;
import cn.pelnevik.www.covermedia.event.VideoTypeModifyEvent;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;

import com.aheading.news.langzhong.R;
import com.google.gson.Gson;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class ChannelTypeCache {
    /**
     * These stay null until the matching load parses a value, and once set they are never replaced
     * by later loads.
     */
    private static ChannelTypeListEntity liveTypes;
    private static ChannelTypeListEntity videoTypes;

    private static ChannelTypeEntity getLiveType(int index) {
        if (liveTypes == null)
            return null;
        // An index outside the list makes get throw IndexOutOfBoundsException, so callers should
        // stay below the count.
        return liveTypes.getList().get(index);
    }

    private static int getLiveTypeCount() {
        if (liveTypes == null)
            return 0;
        // The count comes from kind_total, not from the list's size, so index loops rely on the
        // server keeping the two equal.
        return liveTypes.getKind_total();
    }

    private static void loadLiveTypes(Context context) {
        // Returning early once loaded means a list fetched later in the process never reaches
        // memory, and no second event is posted.
        if (liveTypes != null)
            return;

        String json = PreferenceUtils.getStringPref(context, context.getString(R.string.prefrence_live_type));
        Logger.logError(json);
        Gson gson = new Gson();
        // A null parse result leaves the field null, so the next call reads preferences again; the
        // event is posted even in that case.
        liveTypes = gson.fromJson(json, ChannelTypeListEntity.class);
        EventBus.getDefault().post(new LiveTypeModifyEvent());
    }

    // module: 1 直播, 2 视频
    public static ChannelTypeEntity getChannelType(int module, int index) {
        switch (module) {
            case 1:
                return getLiveType(index);
            case 2:
                return getVideoType(index);
            default:
                break;
        }
        return null;
    }

    public static int getChannelTypeCount(int module) {
        switch (module) {
            case 1:
                return getLiveTypeCount();
            case 2:
                return getVideoTypeCount();
            default:
                break;
        }

        return 0;
    }

    public static void fetchChannelTypes(final Context context) {
        HttpUtil.getInstance().postData("getLiveKind", new HashMap<String, Object>(), ChannelTypeListEntity.class, new HttpResultObserver<HttpResultEntity<ChannelTypeListEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<ChannelTypeListEntity> entity) {
                super.onSuccess(entity);
                // The response is serialized, parsed again for validation and, if it passes,
                // serialized once more for storage. A rejected response leaves the previously
                // stored JSON in place.
                if (entity != null && entity.getObject() != null && isValidTypeJson(GsonProvider.getGson().toJson(entity.getObject())))
                        PreferenceUtils.putStringPref(context, context.getString(R.string.prefrence_live_type), GsonProvider.getGson().toJson(entity.getObject()));
                loadLiveTypes(context);
            }

            @Override
            protected void onFailure(int status, String msg) {
                // On failure, the last stored list, if any, is used.
                loadLiveTypes(context);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });

        HttpUtil.getInstance().postData("getVideoKind", new HashMap<String, Object>(), ChannelTypeListEntity.class, new HttpResultObserver<HttpResultEntity<ChannelTypeListEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<ChannelTypeListEntity> entity) {
                if (entity != null && entity.getObject() != null && isValidTypeJson(GsonProvider.getGson().toJson(entity.getObject())))
                        PreferenceUtils.putStringPref(context, context.getString(R.string.prefrence_video_type), GsonProvider.getGson().toJson(entity.getObject()));
                loadVideoTypes(context);
            }

            @Override
            protected void onFailure(int status, String msg) {
                super.onFailure(status, msg);
                loadVideoTypes(context);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * Reads both lists from preferences only, without sending any request.
     */
    public static void loadChannelTypes(Context context) {
        loadVideoTypes(context);
        loadLiveTypes(context);
    }

    /**
     * videos
     */
    private static ChannelTypeEntity getVideoType(int index) {
        if (videoTypes == null)
            return null;
        return videoTypes.getList().get(index);
    }

    private static int getVideoTypeCount() {
        if (videoTypes == null)
            return 0;
        return videoTypes.getKind_total();
    }

    private static void loadVideoTypes(Context context) {
        if (videoTypes != null)
            return;

        String json = PreferenceUtils.getStringPref(context, context.getString(R.string.prefrence_video_type));
        Logger.logError(json);
        Gson gson = new Gson();
        videoTypes = gson.fromJson(json, ChannelTypeListEntity.class);
        EventBus.getDefault().post(new VideoTypeModifyEvent());
    }

    /**
     * Returns true only for a non-empty list with kind_total above zero; for example, kind_total 0
     * with three items fails.
     */
    private static boolean isValidTypeJson(String json) {
        Gson gson = new Gson();
        ChannelTypeListEntity pojo = gson.fromJson(json, ChannelTypeListEntity.class);
        return !EmptyUtils.isListEmpty(pojo.getList()) && pojo.getKind_total() > 0;
    }

}
