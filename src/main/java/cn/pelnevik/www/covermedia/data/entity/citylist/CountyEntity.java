/*
 * Tree node of viewType 102 carrying one ChannelEntity, with no child-list setter.
 */
package cn.pelnevik.www.covermedia.data.entity.citylist;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;

public class CountyEntity extends TreeEntity {


    public CountyEntity() {
        viewType = 102;
    }

    public void setData(ChannelEntity data) {
        this.data = data;
    }
}
