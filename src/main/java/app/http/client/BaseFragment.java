package app.http.client;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

/**
 * The HTTP client's configuration, handed to HttpUtil.init: where the API is, the values sent in
 * the request headers, the login token and user, and whether to log requests.
 */
public interface BaseFragment {
    String getBaseUrl();

    String getTenantId();

    String getFmioToken();

    String getFmioAppId();

    String getAppKey();

    String getToken();

    String getUserId();

    boolean isDebug();

    /**
     * Looks at a reply whose HTTP code is not the success code (an expired login, for example).
     * Returns true when it has dealt with the reply, so the caller's onFailure is not called.
     */
    boolean checkResult(HttpResultEntity entity);
}
