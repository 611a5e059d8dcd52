/*
 * Holds a list of news items plus the long id of the last news item; unlike most entities here,
 * both fields have setters, so callers can assemble or replace a page in place.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class HotNewsFor24hEntity implements Serializable {
    private List<NewsListItemEntity> list;
    private long last_news_id;


    public List<NewsListItemEntity> getList() {
        return list;
    }

    public long getLast_news_id() {
        return last_news_id;
    }

    public void setList(List<NewsListItemEntity> list) {
        this.list = list;
    }

    public void setLast_news_id(long last_news_id) {
        this.last_news_id = last_news_id;
    }
}
