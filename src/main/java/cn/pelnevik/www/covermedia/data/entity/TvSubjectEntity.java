/*
 * Read-only pair of a channel's info and its list of items; nothing here assigns them, so both
 * stay null unless filled reflectively.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class TvSubjectEntity implements Serializable {
    private TvSingleEntity channelInfo;
    private List<TvSingleEntity> channelItemList;


    public TvSingleEntity getChannelInfo() {
        return channelInfo;
    }

    public List<TvSingleEntity> getChannelItemList() {
        return channelItemList;
    }
}
