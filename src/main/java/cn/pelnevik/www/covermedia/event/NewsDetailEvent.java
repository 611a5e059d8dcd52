/*
 * Event that carries a NewsDetail as its data; the empty constructor leaves the data to be set
 * afterwards.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.NewsDetail;

public class NewsDetailEvent extends BaseEvent<NewsDetail> {
    public NewsDetailEvent() {
    }
}
