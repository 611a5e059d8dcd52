package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;

public class UnSubscribeChannelFromCityListEvent {
    private ChannelEntity entity;


    public ChannelEntity getEntity() {
        return entity;
    }

    public void setEntity(ChannelEntity entity) {
        this.entity = entity;
    }
}
