/*
 * Posts a hot-news page request to the getHotNews endpoint through the shared HttpUtil and parses
 * the reply into a HotNewsFor24hEntity wrapped in HttpResultEntity.
 */
package cn.pelnevik.www.covermedia.mvp.model.hotnews;

import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.HotNewsFor24hEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public class HotNewsRemote implements HotNewsRemoteApi{

    @Override
    public Observable<HttpResultEntity<HotNewsFor24hEntity>> fetchHotNews(int pageSize,long lastNewsId,boolean now){
        HashMap params = new HashMap();
        params.put("page_size", pageSize);
        params.put("last_news_id", lastNewsId);
        // now is sent as has_last_news; HotNewsFor24hPresenter always passes false.
        params.put("has_last_news", now);
        return HttpUtil.getInstance().postObservable("getHotNews", params).parseObject(HotNewsFor24hEntity.class);
    }

}
