/*
 * Read-only record with a float amount, a long payment_time, record_account and merchant strings,
 * a desc text and an int status. There are no setters, so each field keeps its default (0 or null)
 * unless filled reflectively.
 */
package cn.pelnevik.www.covermedia.data.entity.profit;

import java.io.Serializable;

public class WithdrawRecordsInfoEntity implements Serializable {
    private float amount;
    private long payment_time;
    private String record_account;
    private String merchant;
    private String desc;
    private int status;


    public float getAmount() {
        return amount;
    }

    public long getPayment_time() {
        return payment_time;
    }

    public String getRecord_account() {
        return record_account;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }
}
