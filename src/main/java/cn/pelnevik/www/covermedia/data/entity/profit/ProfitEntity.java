/*
 * Combines a ProfitInfoEntity, a list of ProfitVideoEntity rows and an int last_data_id, all
 * read-only with no setters.
 */
package cn.pelnevik.www.covermedia.data.entity.profit;

import java.io.Serializable;
import java.util.List;

public class ProfitEntity implements Serializable {
    private int last_data_id;
    private ProfitInfoEntity profit_info;
    private List<ProfitVideoEntity> list;


    public int getLast_data_id() {
        return last_data_id;
    }

    public ProfitInfoEntity getProfit_info() {
        return profit_info;
    }

    public List<ProfitVideoEntity> getList() {
        return list;
    }
}
