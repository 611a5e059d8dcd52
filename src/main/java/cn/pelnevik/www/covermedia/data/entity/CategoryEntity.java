/*
 * Read-only Serializable category with a name, an id, its news items and is_fold. getIs_fold
 * returns the raw int, so callers decide what its values mean.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryEntity implements Serializable {
    private String category_name;
    private List<NewsListItemEntity> news;
    private long category_id;
    private int is_fold;


    public String getCategory_name() {
        return category_name;
    }

    public List<NewsListItemEntity> getNews() {
        return news;
    }

    public long getCategory_id() {
        return category_id;
    }

    public int getIs_fold() {
        return is_fold;
    }
}
