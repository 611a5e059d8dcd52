/*
 * Wraps a single list of news items behind a getter; this class declares no setter for it.
 */
package cn.pelnevik.www.covermedia.data.entity.media;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;

import java.util.List;

public class MediaListEntity {
    private List<NewsListItemEntity> list;

    public List<NewsListItemEntity> getList() {
        return list;
    }
}
