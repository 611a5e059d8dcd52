/*
 * Source of hot-news pages as an Rx stream; HotNewsFor24hPresenter holds HotNewsRemote through
 * this type.
 */
package cn.pelnevik.www.covermedia.mvp.model.hotnews;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.HotNewsFor24hEntity;

import io.reactivex.Observable;

public interface HotNewsRemoteApi {

    Observable<HttpResultEntity<HotNewsFor24hEntity>> fetchHotNews(int pageSize,long lastNewsId,boolean now);
}
