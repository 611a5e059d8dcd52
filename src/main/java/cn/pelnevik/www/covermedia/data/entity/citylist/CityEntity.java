/*
 * Tree node with viewType 101 that stores a ChannelEntity, its child channels and a nested
 * TreeEntity list.
 */
package cn.pelnevik.www.covermedia.data.entity.citylist;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import java.util.List;

public class CityEntity extends TreeEntity {
    private List<ChannelEntity> childList;


    public CityEntity() {
        viewType = 101;
    }

    public void setData(ChannelEntity data) {
        this.data = data;
    }

    public void setChildList(List<ChannelEntity> childList) {
        this.childList = childList;
        // A null or empty list counts as no children; setList never touches this flag.
        hasChild = childList != null && !childList.isEmpty();
    }

    public void setList(List<TreeEntity> list) {
        this.list = list;
    }
}
