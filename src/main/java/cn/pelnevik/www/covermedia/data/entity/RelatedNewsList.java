/*
 * Wraps a public news list; size() returns 0 when that list is null.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class RelatedNewsList implements Serializable {
    public List<NewsListItemEntity> list;


    public int size() {
        return list == null ? 0 : list.size();
    }
}
