/*
 * Implements ChannelModifyRemote with HttpUtil posts for the two callback requests and a DbManager
 * read for the channels. No state is kept between calls, and the Context arguments go unused.
 */
package cn.pelnevik.www.covermedia.mvp.model.channel;

import android.content.Context;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.BubbleEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.util.DbManager;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;
import java.util.List;

/**
 * The bubble comes from getTaskBubble (the last shown bubble's id and update time are sent), the
 * floating news item is the first "floatballs" item of the current channel's getList page, and the
 * channel list is the user's channels kept in the database.
 */
public class NewsDataImpl implements ChannelModifyRemote {

    @Override
    public void requestBubble(Context context, String currentChannelId, String currentChannelTag, final BubbleCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The two strings are sent as given under "id" and "dateUpdate", nulls included.
        params.put("id", currentChannelId);
        params.put("dateUpdate", currentChannelTag);
        // Only a successful response reaches the callback, with null when the result is missing. A
        // failed request leaves the callback uncalled.
        HttpUtil.getInstance().postData("getTaskBubble", params, BubbleEntity.class, new HttpResultObserver<HttpResultEntity<BubbleEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<BubbleEntity> result) {
                super.onSuccess(result);
                callback.onBubbleLoaded(result == null ? null : result.getObject());
            }
        });
    }

    @Override
    public void requestNewsList(Context context, final NewsListCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The channel is read from ChannelSession when the request is made; the caller does not
        // pass it.
        params.put("channel_id", ChannelSession.getInstance().getCurrentChannel());
        HttpUtil.getInstance().postData("getList", params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> result) {
                super.onSuccess(result);
                // A null result, a null page, or a null or empty floatballs list all give null.
                // With floatballs [a, b] the callback gets a.
                List<NewsListItemEntity> balls = result == null || result.getObject() == null ? null : result.getObject().getFloatballs();
                callback.onNewsLoaded(balls == null || balls.isEmpty() ? null : balls.get(0));
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                // Failure also answers with null, so the caller treats a missing item the same way
                // in both cases.
                callback.onNewsLoaded(null);
            }
        });
    }

    @Override
    public List<ChannelEntity> getChannels() {
        // Returns whatever DbManager holds at the moment of this call.
        return DbManager.getInstance().getChannelList();
    }
}
