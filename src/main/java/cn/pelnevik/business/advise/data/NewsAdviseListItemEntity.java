/*
 * Holds a list of tip entries and a long last_data_id, with getters only, so both fields are
 * filled from outside.
 */
package cn.pelnevik.business.advise.data;

import java.io.Serializable;
import java.util.List;

public class NewsAdviseListItemEntity implements Serializable {
    private List<NewsAdviseInfoEntity> list;
    private long last_data_id;


    public List<NewsAdviseInfoEntity> getList() {
        return list;
    }

    public long getLast_data_id() {
        return last_data_id;
    }
}
