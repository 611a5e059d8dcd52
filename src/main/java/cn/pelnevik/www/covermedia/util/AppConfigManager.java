package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.ConfigEntity;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;

/**
 * The app configuration the server sends (accounts, colours, links, theme), kept as JSON in the
 * preferences; the built-in default until the server has answered once.
 */
public class AppConfigManager {
    public static final String PREF_CONFIG_JSON = "app_config_json";
    private static ConfigEntity config;

    public static synchronized ConfigEntity getInstance() {
        if (config == null) {
            Context context = FMApplication.getInstance();
            String json = context == null ? null : PreferenceUtils.getStringPrefWithDefault(context, PREF_CONFIG_JSON, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    config = GsonProvider.getGson().fromJson(json, ConfigEntity.class);
                } catch (Exception e) {
                    config = null;
                }
            }
            if (config == null) {
                config = ConfigEntity.getDefaultEntity();
            }
        }
        return config;
    }

    public static ConfigEntity getConfig() {
        return getInstance();
    }

    /**
     * Keeps a configuration the server sent; later reads return it.
     */
    public static synchronized void save(Context context, ConfigEntity entity) {
        if (entity == null) {
            return;
        }
        config = entity;
        PreferenceUtils.putStringPref(context, PREF_CONFIG_JSON, GsonProvider.getGson().toJson(entity));
    }
}
