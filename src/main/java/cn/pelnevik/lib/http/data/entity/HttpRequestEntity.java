package cn.pelnevik.lib.http.data.entity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.pelnevik.lib.common.manager.DeviceManager;
import cn.pelnevik.lib.common.manager.GsonManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The form parameters of one API request: the caller's values plus the common ones every request
 * carries (platform, app version, system version, device id, time, and the login token when
 * there is one).
 */
public class HttpRequestEntity {
    private final HashMap<String, String> params = new HashMap<>();

    public HttpRequestEntity(Context context, HashMap data, String token) {
        if (data != null) {
            for (Object o : data.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getKey() != null && entry.getValue() != null) {
                    // A list (e.g. the channels setMyChannels saves) travels as a JSON array.
                    params.put(String.valueOf(entry.getKey()), entry.getValue() instanceof java.util.Collection
                            ? GsonManager.getGson().toJson(entry.getValue()) : String.valueOf(entry.getValue()));
                }
            }
        }
        params.put("platform", "android");
        params.put("version", versionName(context));
        params.put("system_version", String.valueOf(Build.VERSION.RELEASE));
        params.put("device_id", context == null ? "" : DeviceManager.getDeviceId(context));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
    }

    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public HashMap<String, String> getMapParams() {
        return params;
    }

    /**
     * The parameters as a query string, key=value joined with "&", values URL-encoded.
     */
    public String getParams() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(entry.getKey()).append("=").append(android.net.Uri.encode(entry.getValue()));
        }
        return builder.toString();
    }
}
