/*
 * Asks the server to recall one advise item by posting its id to "brokeNews/recall". A progress
 * view stays up while the request runs. The result goes to the optional RecallCallback: the
 * server's status on success, a message on failure.
 */
package cn.pelnevik.business.advise.action;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnevik.business.advise.data.AdviseCancelEntity;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.resources.drawable.StringRes;

import java.util.HashMap;

public class AdviseRecallHelper {

    public static void recallNews(final Context context, NewsAdviseInfoEntity entity, final RecallCallback callback) {
        // The request body holds only the entity's id.
        HashMap map = new HashMap();
        map.put("id",entity.getId());
        // This progress view is the one removed in onFinish, so showing and removing must use the
        // same context.
        AuxViewManager.getInstance().showProgress(context);
        HttpUtil.getInstance().postData("brokeNews/recall", map, AdviseCancelEntity.class, new HttpResultObserver<HttpResultEntity<AdviseCancelEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<AdviseCancelEntity> result) {
                super.onSuccess(result);
                // When the response has no object, neither onStatus nor onError is called, so the
                // caller gets no callback at all.
                if (result.getObject() != null && callback != null) {
                    callback.onStatus(result.getObject().getStatus());
                }
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (callback != null) {
                    // An empty server message is replaced with the localized "cancel failed" text,
                    // so onError always receives a non-empty string.
                    String message = TextUtils.isEmpty(msg) ? context.getResources().getString(StringRes.advise_cancel_failed) : msg;
                    callback.onError(message);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeProgressView(context);
            }
        });
    }

    /**
     * Callers may pass null for this; every callback is null-checked before use.
     */
    public interface RecallCallback {
        void onError(String msg);
        void onStatus(int status);
    }
}
