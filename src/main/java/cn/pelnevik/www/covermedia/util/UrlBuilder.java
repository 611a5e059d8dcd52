/*
 * Deprecated singleton that builds request URLs: a path appended to the HTTP client's base URL,
 * followed by the common parameters that HttpRequestEntity produces, with the login token when a
 * user is logged in.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.text.TextUtils;

import app.http.client.HttpUtil;
import app.social.core.LoginManager;

import cn.pelnevik.lib.http.data.entity.HttpRequestEntity;

import cn.pelnevik.www.covermedia.store.url.ServerUrls;

import java.util.HashMap;

@Deprecated
public class UrlBuilder {
    private UrlBuilder() {
    }

    public final static UrlBuilder getInstance() {
        return UrlBuilderHolder.INSTANCE;
    }

    private String withBaseUrl(String url, boolean isAlt) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // isAlt picks ServerUrls.apiBaseUrlAlt instead of the client's base URL; an empty path
        // yields the bare base.
        return (isAlt ? new StringBuilder().append(ServerUrls.apiBaseUrlAlt).append(url).toString() :
                new StringBuilder().append(HttpUtil.getInstance().getBaseUrl()).append(url).toString());
    }

    public String buildUrlWithParams(Context configContext,String extraParams) {
        if (TextUtils.isEmpty(extraParams)) {
            extraParams = "";
        }
        HashMap<String, String> params = new HashMap<>();
        String token = "";
        if (LoginManager.getInstance().isLoggedIn()) {
            token = LoginManager.getInstance().getLoginResult().getToken();
        }
        // The parameter map is empty here, so the query string comes from HttpRequestEntity given
        // only the context and the token.
        String paramString = new HttpRequestEntity(configContext, params, token).getParams();
        String baseUrl = withBaseUrl(extraParams, false);
        // e.g. the path "news?id=5" already has a query, so the parameters follow "&"; the path
        // "news" gets "?".
        if (baseUrl.contains("?")) {
            return baseUrl + "&" + paramString;
        } else {
            return baseUrl + "?" + paramString;
        }
    }


    private static class UrlBuilderHolder {
        private final static UrlBuilder INSTANCE = new UrlBuilder();
    }
}
