/*
 * Holds one page of hot list items along with last_data_id, an int marker.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class TopHotRespEntity implements Serializable {
    public int last_data_id;
    public List<TopHotItemEntity> topHotList;
}
