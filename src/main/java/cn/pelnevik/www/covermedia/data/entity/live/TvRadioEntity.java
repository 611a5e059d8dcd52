/*
 * Holds two lists of TvRadioItemEntity, columnList and liveList, with plain accessors. Neither is
 * initialised, so both read as null until their setter is called.
 */
package cn.pelnevik.www.covermedia.data.entity.live;

import java.util.List;

public class TvRadioEntity {

    private List<TvRadioItemEntity> columnList;
    private List<TvRadioItemEntity> liveList;

    public List<TvRadioItemEntity> getColumnList() {
        return columnList;
    }

    public List<TvRadioItemEntity> getLiveList() {
        return liveList;
    }

    public void setColumnList(List<TvRadioItemEntity> columnList) {
        this.columnList = columnList;
    }

    public void setLiveList(List<TvRadioItemEntity> liveList) {
        this.liveList = liveList;
    }
}
