/*
 * Base RxJava observer for HTTP results that routes each item to onSuccess or onFailure and calls
 * onFinish when the stream ends; subclasses override only the hooks they need.
 */
package app.http.client;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpResultObserver<T> implements Observer<T> {

    /**
     * Compared with HttpResultEntity.httpCode; FileDownloader.uploadFiles passes the handler's
     * success code.
     */
    private int successCode = 200;

    public HttpResultObserver() {
    }

    public HttpResultObserver(int successCode) {
        this.successCode = successCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        // onFinish runs after onComplete and after onError, so it is reached however the stream
        // ends.
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Errors reach onFailure with code 0 and the message as text, e.g. 'null' when the
            // exception has none; an exception from onFailure is printed so onFinish still runs.
            onFailure(0, "" + e.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        onFinish();
    }

    @Override
    public void onNext(T result) {
        try {
            if (result instanceof HttpResultEntity) {
                // An entity whose httpCode differs is first offered to HttpUtil.checkResult; if
                // that returns true, no hook is called.
                if (((HttpResultEntity) result).httpCode != successCode) {
                    if (HttpUtil.getInstance().checkResult((HttpResultEntity) result)) {
                        return;
                    }
                    onFailure(((HttpResultEntity) result).getStatus(), ((HttpResultEntity) result).getMessage());
                    return;
                }
            } else if (result == null) {
                onFailure(0, "");
                return;
            }
            onSuccess(result);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void onSuccess(T result) {

    }

    protected void onFailure(int errorCode, String errorMsg) {

    }

    protected void onFinish() {

    }


}
