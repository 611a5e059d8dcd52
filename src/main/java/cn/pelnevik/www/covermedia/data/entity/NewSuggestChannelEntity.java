/*
 * Pairs a channel name string with a list of second-level channel entities, both read-only here.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class NewSuggestChannelEntity implements Serializable {
    private List<ChannelEntity> second_channels;
    private String channel;


    public List<ChannelEntity> getSecond_channels() {
        return second_channels;
    }

    public String getChannel() {
        return channel;
    }
}
