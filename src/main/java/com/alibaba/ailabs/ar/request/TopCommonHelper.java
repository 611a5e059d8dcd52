/*
 * Holds the gateway credentials, environment name, API name, version and endpoint URLs in one
 * lazily created shared instance. init stores the key and secret, picks the URLs for the
 * environment name, and then lets a system property replace them. setTopEntry chooses the API name
 * and version for an entry constant. DetectRequest reads the name and version when it is
 * constructed, and reads the key, secret, URL and environment when it sends.
 */
package com.alibaba.ailabs.ar.request;

import com.alibaba.ailabs.ar.utils.ArLog;

public class TopCommonHelper {

    /**
     * TOP的APP参数
     * 1. appKey
     * 2. appSecret
     */
    private String topSecret = "";

    private String topKey = "";

    private String topApiName = "";

    private String topVersion = "";

    private int topEntry;

    public String topEnv = "online";

    private static final String TAG = TopCommonHelper.class.getSimpleName();

    /**
     * 单例设计
     */
    protected static TopCommonHelper mInstance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static TopCommonHelper getInstance() {
        if (mInstance == null) {
            synchronized (TopCommonHelper.class) {
                if (mInstance == null) {
                    mInstance = new TopCommonHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * The fields start as "" and init assigns them only non-null values, so checking for "" is
     * enough to detect a key or secret that was never set.
     */
    public boolean checkTopParamValid() {
        if ("".equals(topKey) || "".equals(topSecret)) {
            return false;
        } else {
            return true;
        }
    }

    public String getApiName() {
        return topApiName;
    }

    public int getTopEntry() {
        return topEntry;
    }

    public String getTopKey() {
        return topKey;
    }

    public String getTopSecret() {
        return topSecret;
    }

    public String getTopVersion(){ return topVersion; }

    public void init(String appKey, String appSecret, String env) {
        // The key and secret are replaced only as a pair. If either one is null, both keep their
        // earlier values.
        if ((appKey != null) && (appSecret != null)) {
            this.topKey = appKey;
            this.topSecret = appSecret;
        }
        if (env != null) {
            this.topEnv = env;
        }
        int case_id = -1;
        // The match is case-sensitive. A name with no case, such as "ONLINE", leaves case_id at
        // -1, so the URLs keep their previous values. DetectRequest still treats "ONLINE" as
        // online, because it compares ignoring case.
        switch (this.topEnv) {
            case "online":
                case_id = 0;
                break;

            case "test":
                case_id = 1;
                break;

            case "prepare":
                case_id = 2;
                break;

            case "daily":
                case_id = 3;
                break;
        }
        switch (case_id) {
            case 0:
                KEY_TOP_URL = "https://gateway.example/router/rest";
                TARGET_AR_CONFIG_URL = "https://ar-config.example/api/theme/get/config?targetName=";
                TARGET_3D_CONFIG_URL = "https://ar-config.example/api/objectTheme/get/config?objectName=";
                break;
            // "test" and "prepare" share one set of endpoints.
            case 1:
            case 2:
                KEY_TOP_URL = "https://203.0.113.10/top/router/rest";
                TARGET_AR_CONFIG_URL = "https://ar-config.example/api/theme/get/config?targetName=";
                TARGET_3D_CONFIG_URL = "https://ar-config.example/api/objectTheme/get/config?objectName=";
                break;
            case 3:
                KEY_TOP_URL = "https://sandbox-gateway.example/router/rest";
                TARGET_AR_CONFIG_URL = "http://daily-config.example/api/theme/get/config?targetName=";
                TARGET_3D_CONFIG_URL = "http://daily-config.example/api/objectTheme/get/config?objectName=";
                break;
        }

        // The setting ar.server.url (else covermedia.baseUrl) points the gateway and the config
        // service at another server: the stand-in server on this machine for the start command
        // and the tests.
        String server = System.getProperty("ar.server.url", System.getProperty("covermedia.baseUrl"));
        if (server != null && !server.isEmpty()) {
            // One trailing slash is removed so that the paths appended below do not produce a
            // double slash.
            server = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
            KEY_TOP_URL = server + "/router/rest";
            TARGET_AR_CONFIG_URL = server + "/api/theme/get/config?targetName=";
            TARGET_3D_CONFIG_URL = server + "/api/objectTheme/get/config?objectName=";
        }

        ArLog.d(TAG, "setTopParam: " + this.topKey + ", " + this.topEnv);
        ArLog.d(TAG, "setTopParam: " + KEY_TOP_URL + ", " + TARGET_AR_CONFIG_URL);
    }

    /**
     * These are final fields with constant initializers, so Java treats them as constants and
     * setTopEntry can use them as case labels.
     */
    public final int fireeyeScanEntry = 0;
    public final int tmjlScanEntry = 1;
    public final int timoEntry = 2;
    public final int timoMedicineEntry = 3;
    public final int aliJKMedicineEntry = 4;
    public final int aliFireeyeAppEntry = 5;

    /**
     * Until init runs, these three fields hold the values that init assigns for "online".
     */
    public String KEY_TOP_URL = "https://gateway.example/router/rest";

    public String TARGET_AR_CONFIG_URL = "https://ar-config.example/api/theme/get/config?targetName=";

    public String TARGET_3D_CONFIG_URL = "https://ar-config.example/api/objectTheme/get/config?objectName=";


    /**
     * Entries 2, 3 and 4 share one API name and differ only in version. An unknown value leaves
     * the name and version unchanged, but it is still stored as topEntry.
     */
    public void setTopEntry(int topEntry) {
        switch (topEntry) {
            case fireeyeScanEntry:
                topApiName = "alibaba.ai.ar.open.platform.detect";
                topVersion = "2.3";
                break;
            case tmjlScanEntry:
                topApiName = "alibaba.ai.ar.tmjl.app.detect";
                topVersion = "2.4";
                break;
            case timoEntry:
                topApiName = "alibaba.ai.ar.service.detect";
                topVersion = "2.5";
                break;
            case timoMedicineEntry:
                topApiName = "alibaba.ai.ar.service.detect";
                topVersion = "2.6";
                break;
            case aliJKMedicineEntry:
                topApiName = "alibaba.ai.ar.service.detect";
                topVersion = "2.2";
                break;
            case aliFireeyeAppEntry:
                topApiName = "alibaba.ai.ar.open.platform.detect";
                topVersion = "1.1";
        }
        this.topEntry = topEntry;
    }

    public TopCommonHelper() {
    }

}
