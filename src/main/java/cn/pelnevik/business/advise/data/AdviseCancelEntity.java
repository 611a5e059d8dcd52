/*
 * Serializable holder of one status; no setter, so it starts at 0.
 */
package cn.pelnevik.business.advise.data;

import java.io.Serializable;

public class AdviseCancelEntity implements Serializable {
    private int status;


    public int getStatus() {
        return status;
    }
}
