/*
 * Read-only wrapper around a list of HaotiKindItemEntity; the list is null when never assigned.
 */
package cn.pelnevik.www.covermedia.data.entity.haoti;

import java.io.Serializable;
import java.util.List;

public class HaotiCategoryKindEntity implements Serializable {
    private List<HaotiKindItemEntity> list;


    public List<HaotiKindItemEntity> getList() {
        return list;
    }
}
