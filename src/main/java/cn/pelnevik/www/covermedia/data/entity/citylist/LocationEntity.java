/*
 * Tree node of viewType 103 carrying one ChannelEntity, with no child-list setter.
 */
package cn.pelnevik.www.covermedia.data.entity.citylist;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;

public class LocationEntity extends TreeEntity {


    public LocationEntity() {
        viewType = 103;
    }

    public void setData(ChannelEntity data) {
        this.data = data;
    }
}
