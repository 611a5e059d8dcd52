/*
 * Turns any Throwable from a Retrofit/RxJava call into a one-item Observable of HttpResultEntity,
 * so an error stream ends in onNext with a status and message instead of onError.
 */
package app.http.client;

import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import com.google.gson.JsonIOException;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {
    public ExceptionHandler() {
    }

    /**
     * Used with onErrorResumeNext, as in FileDownloader.uploadFiles, so the error reaches
     * HttpResultObserver.onNext, which compares httpCode with its success code.
     */
    public static <T> Observable<HttpResultEntity<T>> toResult(Throwable e) {
        HttpResultEntity<T> result = new HttpResultEntity();

        int status;
        // Status and message are set on the result; an HTTP error also copies its code to httpCode,
        // which checkResult reads (a 401 drops a stale sign-in).
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            status = httpException.code();
            result.setStatus(status);
            result.setMessage(httpException.message());
            result.httpCode = status;
        } else if (!(e instanceof ConnectException) && !(e instanceof UnknownHostException)) {
            if (e instanceof SocketTimeoutException) {
                result.setStatus(1003);
                result.setMessage("网络超时");
            } else if (!(e instanceof JSONException) && !(e instanceof ParseException) && !(e instanceof JsonIOException)) {
                Logger.info("HttpExceptionApi", "handleException unknown err:" + e.getMessage());
                result.setStatus(1000);
                result.setMessage(e.getMessage());
            } else {
                result.setStatus(1001);
                result.setMessage(e.getMessage());
                Logger.info("HttpExceptionApi", "handleException 解析错误");
            }
        } else {
            result.setStatus(1002);
            result.setMessage("网络去哪了？联网再试试");
        }
        return Observable.just(result);
    }
}
