/*
 * Holds two lists of news items, inLiveList and livedList, with plain accessors. Neither list is
 * initialised, so both read as null until set, and callers must check before iterating.
 */
package cn.pelnevik.www.covermedia.data.entity.live;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;

import java.util.List;

public class LiveListEntity {


    private List<NewsListItemEntity> inLiveList;
    private List<NewsListItemEntity> livedList;

    public List<NewsListItemEntity> getInLiveList() {
        return inLiveList;
    }

    public List<NewsListItemEntity> getLivedList() {
        return livedList;
    }

    public void setInLiveList(List<NewsListItemEntity> inLiveList) {
        this.inLiveList = inLiveList;
    }

    public void setLivedList(List<NewsListItemEntity> livedList) {
        this.livedList = livedList;
    }
}
