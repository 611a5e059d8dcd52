package cn.pelnevik.www.covermedia.helper;

import android.content.Context;

import java.util.HashMap;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ConfigEntity;
import cn.pelnevik.www.covermedia.util.AppConfigManager;

/**
 * Fetches the app configuration from the server at start-up and keeps it in AppConfigManager.
 */
public class ServerConfigManager {
    /** The server endpoint that answers the app configuration. */
    public static final String URL_CONFIG = "getConfig";
    private static final ServerConfigManager INSTANCE = new ServerConfigManager();

    public static ServerConfigManager getInstance() {
        return INSTANCE;
    }

    public ConfigEntity getConfig() {
        return AppConfigManager.getConfig();
    }

    public static void load(Context context) {
        final Context app = context.getApplicationContext();
        HttpUtil.getInstance().postData(URL_CONFIG, new HashMap<String, Object>(), ConfigEntity.class,
                new HttpResultObserver<HttpResultEntity<ConfigEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<ConfigEntity> result) {
                        AppConfigManager.save(app, result.getData());
                    }
                });
    }
}
