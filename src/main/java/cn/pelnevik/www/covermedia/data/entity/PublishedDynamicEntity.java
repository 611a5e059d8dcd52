/*
 * Holds one page of published dynamic items plus last_data_id, exposed only through getters.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.util.List;

public class PublishedDynamicEntity {
    private long last_data_id;
    private List<DynamicItemEntity> list;

    public long getLast_data_id() {
        return this.last_data_id;
    }

    public List<DynamicItemEntity> getList() {
        return this.list;
    }
}
