/*
 * Read-only Serializable list of channel types, plus kind_total, an int returned unchanged.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class ChannelTypeListEntity implements Serializable {
    private List<ChannelTypeEntity> list;
    private int kind_total;


    public List<ChannelTypeEntity> getList() {
        return list;
    }

    public int getKind_total() {
        return kind_total;
    }
}
