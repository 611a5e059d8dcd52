/*
 * Holds a list of follow-list items with a total count and a last data id; that id is an int here,
 * whereas HaotiListEntity stores it as a long.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class MoreFollowEntity implements Serializable {
    private List<MyFollowListItemEntity> list;
    private int total_count;
    private int last_data_id;


    public List<MyFollowListItemEntity> getList() {
        return list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getLast_data_id() {
        return last_data_id;
    }
}
