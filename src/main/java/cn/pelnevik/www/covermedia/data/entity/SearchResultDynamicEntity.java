/*
 * Holds a page of dynamic items from a search result, together with a flag saying whether more
 * pages exist; getList never returns null.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResultDynamicEntity implements Serializable {
    /**
     * list : []
     * has_more : false
     */

    private List<DynamicItemEntity> list;
    private boolean has_more;

    public List<DynamicItemEntity> getList() {
        // A null list yields a fresh empty ArrayList on each call, and that list is not stored.
        // Items added to it are lost, so use setList to keep a list.
        if(list==null) return new ArrayList<>();
        return list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setList(List<DynamicItemEntity> list) {
        this.list = list;
    }
}
