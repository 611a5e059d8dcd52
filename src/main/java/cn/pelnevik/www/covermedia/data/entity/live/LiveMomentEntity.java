/*
 * Read-only wrapper around ljTVList, a list of TvRadioItemEntity items; it is null unless filled.
 */
package cn.pelnevik.www.covermedia.data.entity.live;

import java.io.Serializable;
import java.util.List;

public class LiveMomentEntity implements Serializable {
    private List<TvRadioItemEntity> ljTVList;


    public List<TvRadioItemEntity> getLjTVList() {
        return ljTVList;
    }
}
