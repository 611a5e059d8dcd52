/*
 * A list of VideoEntity items paired with a long last_data_id; both are read-only and default to
 * null and 0.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class VideoDetailListEntity implements Serializable {
    private long last_data_id;
    private List<VideoEntity> list;


    public long getLast_data_id() {
        return last_data_id;
    }

    public List<VideoEntity> getList() {
        return list;
    }
}
