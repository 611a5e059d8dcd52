/*
 * Plain holder for one reporter page: an id, the reporter and the news items, exposed only through
 * getters.
 */
package cn.pelnevik.www.covermedia.reporter.model;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;

import java.util.List;

public class ReporterPageData {

    /**
     * The id is -1 until assigned, and newsList and reporter start as null.
     */
    private long id = -1;
    private List<NewsListItemEntity> newsList;
    private ReporterEntity reporter;

    public long getId() {
        return id;
    }

    public List<NewsListItemEntity> getNewsList() {
        return newsList;
    }


    public ReporterEntity getReporter() {
        return reporter;
    }


}
