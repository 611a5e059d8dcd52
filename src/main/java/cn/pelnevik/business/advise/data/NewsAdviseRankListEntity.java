/*
 * Wraps the list of ranking rows; with only a getter, the list is filled from outside.
 */
package cn.pelnevik.business.advise.data;

import java.io.Serializable;
import java.util.List;

public class NewsAdviseRankListEntity implements Serializable {
    private List<NewsAdviseRankInfoEntity> list;


    public List<NewsAdviseRankInfoEntity> getList() {
        return list;
    }
}
