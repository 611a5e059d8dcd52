package app.core.lib.social.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import cn.pelnevik.lib.third.data.BaseLoginResultEntity;

/**
 * Keeps the signed-in user across launches in SharedPreferences: the platform type, the
 * platform's token and the server's login result. init must run before any other call.
 */
public class LoginCache {

    private static final String NAME = "login_cache";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isInitialized() {
        return prefs != null;
    }

    /**
     * 0 (the app's own account) when nothing is saved.
     */
    public static int getPlatformType() {
        return prefs.getInt("platform_type", 0);
    }

    public static void saveAccount(int platformType, String accessToken, String userId, long expiresIn, String refreshToken) {
        prefs.edit()
                .putInt("platform_type", platformType)
                .putString("access_token", accessToken)
                .putString("user_id", userId)
                .putLong("expires_in", expiresIn)
                .putString("refresh_token", refreshToken)
                .apply();
    }

    /**
     * access_token, user_id, expires_in and refresh_token of the saved platform account, or null
     * when none is saved.
     */
    public static ContentValues getAccountInfo() {
        if (!prefs.contains("access_token")) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("access_token", prefs.getString("access_token", null));
        values.put("user_id", prefs.getString("user_id", null));
        values.put("expires_in", prefs.getLong("expires_in", 0));
        values.put("refresh_token", prefs.getString("refresh_token", null));
        return values;
    }

    public static void saveLoginResult(BaseLoginResultEntity loginResult) {
        prefs.edit().putString("login_result", loginResult == null ? null : new Gson().toJson(loginResult)).apply();
    }

    public static BaseLoginResultEntity getLoginResult() {
        String json = prefs.getString("login_result", null);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, BaseLoginResultEntity.class);
    }

    /**
     * user_name and user_avatar of the saved login result; empty when none is saved.
     */
    public static ContentValues getUserInfo() {
        ContentValues values = new ContentValues();
        BaseLoginResultEntity loginResult = getLoginResult();
        if (loginResult != null) {
            values.put("user_name", loginResult.getNickname());
            values.put("user_avatar", loginResult.getAvatar());
        }
        return values;
    }

    public static void clear() {
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }
}
