/*
 * Serializable channel listing: the main list, new channels, a city channel, a county channel and
 * suggested channels. Only the main list has a setter. Every getter returns the stored object
 * itself.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class ChannelListEntity implements Serializable {
    private List<ChannelEntity> list;
    private List<ChannelEntity> new_channels;
    private ChannelEntity city_channel;
    private ChannelEntity county_channel;
    private List<NewSuggestChannelEntity> suggest;


    public List<ChannelEntity> getList() {
        return list;
    }

    public List<ChannelEntity> getNew_channels() {
        return new_channels;
    }

    public ChannelEntity getCity_channel() {
        return city_channel;
    }

    public ChannelEntity getCounty_channel() {
        return county_channel;
    }

    public List<NewSuggestChannelEntity> getSuggest() {
        return suggest;
    }

    public void setList(List<ChannelEntity> list) {
        this.list = list;
    }
}
