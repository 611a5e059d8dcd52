package app.base.sdk.third.api;

import java.util.Map;

import app.http.client.HttpResultObserver;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls to the WeChat open platform that the client makes itself: post exchanges a sign-in code
 * for a token, get reads the signed-in user's profile. The observer gets, on the main thread, an
 * HttpResultEntity whose response is the raw JSON body and whose httpCode is the HTTP status.
 */
public class HttpRequest {

    /**
     * System property that points the two addresses at another host (the stand-in server on 127.0.0.1
     * for the start command and the tests). Without it, WeChat's open-platform host is used.
     */
    public static final String HOST_PROPERTY = "covermedia.wxApiUrl";
    public static final String TOKEN_URL = System.getProperty(HOST_PROPERTY, "https://api.weixin.qq.com") + "/sns/oauth2/access_token";
    public static final String USER_INFO_URL = System.getProperty(HOST_PROPERTY, "https://api.weixin.qq.com") + "/sns/userinfo";

    private static final OkHttpClient client = new OkHttpClient();

    public static <T> void post(Map<String, String> params, Class<T> clazz, HttpResultObserver<HttpResultEntity<T>> observer) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        execute(new Request.Builder().url(TOKEN_URL).post(body.build()).build(), observer);
    }

    public static <T> void get(Map<String, String> params, Class<T> clazz, HttpResultObserver<HttpResultEntity<T>> observer) {
        execute(new Request.Builder().url(withQuery(USER_INFO_URL, params)).get().build(), observer);
    }

    public static String withQuery(String url, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    public static <T> void execute(final Request request, HttpResultObserver<HttpResultEntity<T>> observer) {
        Observable.fromCallable(() -> {
            try (Response response = client.newCall(request).execute()) {
                HttpResultEntity<T> entity = new HttpResultEntity<>();
                entity.httpCode = response.code();
                entity.headers = response.headers();
                entity.response = response.body() == null ? "" : response.body().string();
                entity.setStatus(response.isSuccessful() ? 0 : response.code());
                entity.setMessage(response.message());
                return entity;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
