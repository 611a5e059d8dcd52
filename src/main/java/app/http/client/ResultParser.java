package app.http.client;

import android.text.TextUtils;

import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import h.a.s.e_2;

import java.lang.reflect.Type;

import okhttp3.Headers;

/**
 * Turns the raw string responses from ApiService into HttpResultEntity streams parsed with Gson.
 */
public class ResultParser {
    private h.a.h_2<n.t<String>> source;

    private ResultParser(h.a.h_2<n.t<String>> source) {
        this.source = source;
    }

    private <T> h.a.h_2<HttpResultEntity<T>> parseResponse(final Type type) {
        return source.f(new e_2<n.t<String>, h.a.l_2<HttpResultEntity<T>>>() {
            @Override
            public h.a.l_2<HttpResultEntity<T>> apply(n.t<String> response) {
                if (response.f()) {
                    Headers headers = response.e();
                    String result = response.a();
                    try {
                        Logger.info("Parser", "parseObject response body:" + result);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // An empty body becomes "{}" because Gson returns null for empty input, which
                    // would fail on the httpCode assignment below.
                    if (TextUtils.isEmpty(result)){
                        result = "{}";
                    }
                    int httpCode = response.b();
                    HttpResultEntity<T> httpResultEntity = GsonManager.getGson().fromJson(result, type);
                    // Status, headers and raw body are set after parsing, so JSON fields of the
                    // same names are overwritten.
                    httpResultEntity.httpCode = httpCode;
                    httpResultEntity.headers = headers;
                    httpResultEntity.response = result;
                    return h.a.h_2.k(httpResultEntity);
                }else {
                    // Otherwise the response is wrapped in n.j_2 and handed to ExceptionHandler,
                    // the same path thrown errors take below.
                    n.j_2 exception = new n.j_2(response);
                    return ExceptionHandler.toResult(exception);
                }
            }
        }).n(new e_2<Throwable, h.a.h_2<HttpResultEntity<T>>>() {
            @Override
            public h.a.h_2<HttpResultEntity<T>> apply(Throwable e) {
                return ExceptionHandler.toResult(e);
            }
        });
    }

    public static ResultParser wrap(h.a.h_2<n.t<String>> source) {
        return new ResultParser(source);
    }

    public <T> h.a.h_2<HttpResultEntity<T>> parseObject(Class<T> clazz) {
        // Supplies the type argument that erasure drops, so Gson knows what clazz the payload is.
        final Type type = new ParameterizedTypeImpl(HttpResultEntity.class, new Class[]{clazz});
        return parseResponse(type);
    }

    public h.a.h_2<HttpResultEntity<String>> parseString() {
        // Passes the raw class, so Gson gets no type argument for the payload.
        return parseResponse(HttpResultEntity.class);
    }
}
