/*
 * Sends a "bookLive" POST through the shared HttpUtil, passing the live item's id as news_id and
 * the cancel flag as undo, and parses the reply into the given class.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import java.util.HashMap;

public class BookLiveUtils {

    public static void requestBookLive(Context context, long liveId, boolean cancel, Class clazz
    , HttpResultObserver observer) {
        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("news_id", liveId);
        requestData.put("undo", cancel);

        // A null observer is replaced by one whose callbacks are empty, so the request is still
        // sent and its outcome is ignored.
        observer = observer == null ? new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onSuccess(HttpResultEntity<Object> result) {

            }

            @Override
            protected void onFailure(int code, String msg) {

            }
        } : observer;
        HttpUtil.getInstance().postData("bookLive", requestData, clazz, observer);
    }
}
