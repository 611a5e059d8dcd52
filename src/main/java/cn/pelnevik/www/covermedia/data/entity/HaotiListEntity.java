/*
 * Holds one page of follow-list items and a long last data id, both exposed only through getters.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class HaotiListEntity implements Serializable {
    private List<MyFollowListItemEntity> list;
    private long last_data_id;


    public List<MyFollowListItemEntity> getList() {
        return list;
    }

    public long getLast_data_id() {
        return last_data_id;
    }
}
