package app.core.lib.social.api;

import java.util.HashMap;
import java.util.Map;

import app.base.sdk.third.api.HttpRequest;
import app.http.client.HttpResultObserver;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.UserWeiboData;
import okhttp3.Request;

/**
 * Reads a Weibo user's profile from the Weibo open API (users/show) with the sign-in token. The
 * params hold "token" and "uid"; the observer gets the raw JSON as the entity's response.
 */
public class WeiboUserApi {

    public static final String USER_SHOW_URL = "https://api.weibo.com/2/users/show.json";

    public static void getUserInfo(HashMap<String, String> params, HttpResultObserver<HttpResultEntity<UserWeiboData>> observer) {
        Map<String, String> query = new HashMap<>();
        query.put("access_token", params.get("token"));
        query.put("uid", params.get("uid"));
        HttpRequest.execute(new Request.Builder().url(HttpRequest.withQuery(USER_SHOW_URL, query)).get().build(), observer);
    }
}
