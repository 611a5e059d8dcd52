/*
 * Base tree node: each subclass sets viewType in its constructor (100 ProvinceEntity, 101
 * CityEntity, 102 CountyEntity, 103 LocationEntity, 104 LabelEntity). Every node shares fields for
 * a ChannelEntity, a child flag, an expand flag and nested TreeEntity nodes.
 */
package cn.pelnevik.www.covermedia.data.entity.citylist;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import java.io.Serializable;
import java.util.List;

public class TreeEntity implements Serializable {
    protected int id;
    protected int viewType;
    protected ChannelEntity data;
    /**
     * The ProvinceEntity and CityEntity child-list setters derive this flag from their list; it is
     * false by default.
     */
    protected boolean hasChild;
    protected boolean expand;
    protected List<TreeEntity> list;


    public void setId(int id) {
        this.id = id;
    }

    public int getViewType() {
        return viewType;
    }

    public ChannelEntity getData() {
        return data;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public boolean isExpand() {
        return expand;
    }

    public List<TreeEntity> getList() {
        return list;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
