/*
 * BaseEvent typed to a NewsListItemEntity payload, adding no members of its own.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;

public class BookLiveEvent extends BaseEvent<NewsListItemEntity> {

}
