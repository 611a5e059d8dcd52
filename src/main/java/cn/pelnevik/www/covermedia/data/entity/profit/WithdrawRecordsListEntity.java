/*
 * Read-only list of WithdrawRecordsInfoEntity records paired with an int last_data_id; the
 * defaults are null and 0.
 */
package cn.pelnevik.www.covermedia.data.entity.profit;

import java.io.Serializable;
import java.util.List;

public class WithdrawRecordsListEntity implements Serializable {
    private List<WithdrawRecordsInfoEntity> list;
    private int last_data_id;


    public List<WithdrawRecordsInfoEntity> getList() {
        return list;
    }

    public int getLast_data_id() {
        return last_data_id;
    }
}
