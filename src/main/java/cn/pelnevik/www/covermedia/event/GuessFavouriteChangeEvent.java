/*
 * BaseEvent with a NewsListItemEntity payload; the one-argument constructor stores that payload
 * through setData.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;

public class GuessFavouriteChangeEvent extends BaseEvent<NewsListItemEntity> {

    public GuessFavouriteChangeEvent() {
    }

    public GuessFavouriteChangeEvent(NewsListItemEntity data) {
        setData(data);
    }
}
