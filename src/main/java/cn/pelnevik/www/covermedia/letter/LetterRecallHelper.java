/*
 * Recalls a letter by posting its id to letter/recall while a progress view is shown, then reports
 * the outcome through the RecallCallback. onFinish removes the progress view. onFailure passes the
 * server message, or a fallback text, to onError. onSuccess passes the returned status to
 * onStatus, which the callers store on the entity before redrawing its row.
 */
package cn.pelnevik.www.covermedia.letter;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnevik.business.advise.action.AdviseRecallHelper;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.business.advise.data.AdviseCancelEntity;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

/**
 * 信件撤回
 */

public class LetterRecallHelper extends AdviseRecallHelper {
    /**
     * The callback may be null; the request still runs and only the reporting is skipped. The
     * context is used again when the reply arrives, to remove the progress view and to read the
     * fallback string.
     */
    public static void recall(final Context context, NewsAdviseInfoEntity adviseInfo, final RecallCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", adviseInfo.getId());
        AuxViewManager.getInstance().showProgress(context);
        HttpUtil.getInstance().postData("letter/recall", params, AdviseCancelEntity.class, new HttpResultObserver<HttpResultEntity<AdviseCancelEntity>>() {
            @Override
            protected void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (callback != null) {
                    // An empty server message is replaced with the letter_cancel_failed text, so
                    // the error toast is never blank.
                    callback.onError(TextUtils.isEmpty(msg) ? context.getResources().getString(R.string.letter_cancel_failed) : msg);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeProgressView(context);
            }

            @Override
            protected void onSuccess(HttpResultEntity<AdviseCancelEntity> adviseCancelEntityHttpResultEntity) {
                super.onSuccess(adviseCancelEntityHttpResultEntity);
                // A success with no payload reports nothing, so callers leave the entity's status
                // unchanged.
                if (adviseCancelEntityHttpResultEntity.getObject() != null && callback != null) {
                    callback.onStatus(adviseCancelEntityHttpResultEntity.getObject().getStatus());
                }
            }
        });
    }
}
