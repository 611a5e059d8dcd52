/*
 * Turns an Observable of raw string Retrofit responses into an Observable of HttpResultEntity.
 * wrap stores the source, and parseObject or parseString chooses the target type. parseResponse
 * parses successful bodies with the shared Gson and attaches status code, headers and raw text.
 * Non-success responses and any upstream or parsing error are handed to ExceptionHandler.toResult.
 */
package app.http.client;

import android.text.TextUtils;

import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import okhttp3.Headers;

public class ResultParser {
    private io.reactivex.Observable<retrofit2.Response<String>> source;

    private ResultParser(io.reactivex.Observable<retrofit2.Response<String>> source) {
        this.source = source;
    }

    private <T> io.reactivex.Observable<HttpResultEntity<T>> parseResponse(final Type type) {
        return source.flatMap(new Function<retrofit2.Response<String>, io.reactivex.ObservableSource<HttpResultEntity<T>>>() {
            @Override
            public io.reactivex.ObservableSource<HttpResultEntity<T>> apply(retrofit2.Response<String> response) {
                // Success here means a 2xx status code, as Retrofit's isSuccessful reports.
                if (response.isSuccessful()) {
                    Headers headers = response.headers();
                    String result = response.body();
                    try {
                        Logger.info("Parser", "parseObject response body:" + result);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // An empty or null body becomes an empty JSON object, so Gson yields an entity
                    // with default fields rather than nothing.
                    if (TextUtils.isEmpty(result)){
                        result = "{}";
                    }
                    int httpCode = response.code();
                    // Any exception thrown in this method, such as malformed JSON, leaves apply
                    // and is caught by onErrorResumeNext below.
                    HttpResultEntity<T> httpResultEntity = GsonManager.getGson().fromJson(result, type);
                    httpResultEntity.httpCode = httpCode;
                    httpResultEntity.headers = headers;
                    httpResultEntity.response = result;
                    return io.reactivex.Observable.just(httpResultEntity);
                }else {
                    // Otherwise the response is wrapped in retrofit2.HttpException and handed to ExceptionHandler,
                    // the same path thrown errors take below.
                    retrofit2.HttpException exception = new retrofit2.HttpException(response);
                    return ExceptionHandler.toResult(exception);
                }
            }
        }).onErrorResumeNext(new Function<Throwable, io.reactivex.Observable<HttpResultEntity<T>>>() {
            @Override
            public io.reactivex.Observable<HttpResultEntity<T>> apply(Throwable e) {
                return ExceptionHandler.toResult(e);
            }
        });
    }

    public static ResultParser wrap(io.reactivex.Observable<retrofit2.Response<String>> source) {
        return new ResultParser(source);
    }

    public <T> io.reactivex.Observable<HttpResultEntity<T>> parseObject(Class<T> clazz) {
        // For clazz User this builds the type HttpResultEntity<User>, so Gson fills the generic
        // field with User objects.
        final Type type = new ParameterizedTypeImpl(HttpResultEntity.class, new Class[]{clazz});
        return parseResponse(type);
    }

    public io.reactivex.Observable<HttpResultEntity<String>> parseString() {
        // Passes the raw HttpResultEntity class, so Gson gets no type argument for the generic
        // field.
        return parseResponse(HttpResultEntity.class);
    }
}
