package cn.pelnevik.www.covermedia.data.entity.citylist;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;

public class LocationEntity extends TreeEntity {


    public void setData(ChannelEntity data) {
        this.data = data;
    }
}
