/*
 * Holds a NewsListItemEntity list, a separate list of recommended HaotiAccountItemEntity accounts,
 * and last_news_id. All three are read-only and default to null or 0 when absent.
 */
package cn.pelnevik.www.covermedia.data.entity.haoti;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import java.io.Serializable;
import java.util.List;

public class HaotiChannelEntity implements Serializable {
    private long last_news_id;
    private List<NewsListItemEntity> list;
    private List<HaotiAccountItemEntity> recommends;


    public long getLast_news_id() {
        return last_news_id;
    }

    public List<NewsListItemEntity> getList() {
        return list;
    }

    public List<HaotiAccountItemEntity> getRecommends() {
        return recommends;
    }
}
