/*
 * Fetches the special channel list from the server, stores it in the local database, then
 * announces the change. On a reply with a non-null body and a non-empty list, the list goes to a
 * ThreadPoolManager task. That task calls DbManager.replaceChannelsOwner4 and afterwards posts the
 * caller's HomeChannelModifyEvent on the default EventBus. A failure, an empty list or a null
 * result changes nothing and posts no event.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelListEntity;
import cn.pelnevik.www.covermedia.event.HomeChannelModifyEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class SpecialChannelUtil {

    public static void loadSpecialChannel(Context context, HomeChannelModifyEvent event) {

        HashMap<String, Object> params = new HashMap<>();

        HttpUtil.getInstance().postData("getSpecialChannel", params, ChannelListEntity.class, new HttpResultObserver<HttpResultEntity<ChannelListEntity>>() {
            @Override
            protected void onFailure(int code, String respMsg) {
                super.onFailure(code, respMsg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<ChannelListEntity> result) {
                super.onSuccess(result);
                if (result!= null && result.getObject() != null && !EmptyUtils.isListEmpty(result.getObject().getList())) {
                    List channelEntities = result.getObject().getList();
                    // The database write runs as a pool task rather than inside the HTTP callback.
                    // The event is posted from that task only after the write returns, so
                    // subscribers see the new channels.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            DbManager.getInstance().replaceChannelsOwner4(channelEntities);
                            // A null event still updates the database, just without notifying any
                            // subscriber.
                            if (event != null) {
                                EventBus.getDefault().post(event);
                            }
                        }
                    });
                }
            }
        });
    }
}
