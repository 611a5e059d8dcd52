/*
 * Holds the configuration one third-party platform needs: a numeric type plus id, key, secret,
 * scope, state and redirect URL strings, and optionally a Weibo share app name. Both constructors
 * set these values once, and no setters exist for them. The only mutable part is the BasePlatform
 * object, which stays null until setPlatform attaches it.
 */
package cn.pelnevik.lib.third.data;

import cn.pelnevik.lib.third.platform.BasePlatform;

public class PlatformEntity {

    // 平台类型
    private int platform_type;
    /**
     * These strings are stored and returned exactly as given, with no checks for null or empty
     * values.
     */
    private String platform_id;
    private String platform_key;
    private String platform_secret;
    private String platform_scope;
    private String platform_state;
    private String platform_redirect_url;
    private String platform_weibo_share_app_name;

    /**
     * Runtime platform object paired with this configuration; getPlatform returns null until
     * setPlatform has run.
     */
    private BasePlatform platform;

    /**
     * Leaves the Weibo share app name null.
     */
    public PlatformEntity(int platform_type, String platform_id, String platform_key, String platform_secret, String platform_scope, String platform_state, String platform_redirect_url) {
        this.platform_type = platform_type;
        this.platform_id = platform_id;
        this.platform_key = platform_key;
        this.platform_secret = platform_secret;
        this.platform_scope = platform_scope;
        this.platform_state = platform_state;
        this.platform_redirect_url = platform_redirect_url;
    }

    public PlatformEntity(int platform_type, String platform_id, String platform_key, String platform_secret, String platform_scope, String platform_state, String platform_redirect_url, String platform_weibo_share_app_name) {
        this.platform_type = platform_type;
        this.platform_id = platform_id;
        this.platform_key = platform_key;
        this.platform_secret = platform_secret;
        this.platform_scope = platform_scope;
        this.platform_state = platform_state;
        this.platform_redirect_url = platform_redirect_url;
        this.platform_weibo_share_app_name = platform_weibo_share_app_name;
    }

    public BasePlatform getPlatform() {
        return platform;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public String getPlatform_key() {
        return platform_key;
    }

    public String getPlatform_redirect_url() {
        return platform_redirect_url;
    }

    public String getPlatform_scope() {
        return platform_scope;
    }

    public String getPlatform_secret() {
        return platform_secret;
    }

    public String getPlatform_state() {
        return platform_state;
    }

    public int getPlatform_type() {
        return platform_type;
    }

    /**
     * Returns null for entities built with the seven-argument constructor.
     */
    public String getWeiboShareAppName() {
        return platform_weibo_share_app_name;
    }

    /**
     * Replaces any platform attached earlier; passing null detaches it.
     */
    public void setPlatform(BasePlatform platform) {
        this.platform = platform;
    }
}
