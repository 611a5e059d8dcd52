/*
 * Read-only wrapper around a list of HaotiAccountItemEntity accounts; it is null unless filled.
 */
package cn.pelnevik.www.covermedia.data.entity.haoti;

import java.io.Serializable;
import java.util.List;

public class HaotiRecommendEntity implements Serializable {
    private List<HaotiAccountItemEntity> list;


    public List<HaotiAccountItemEntity> getList() {
        return list;
    }
}
