/*
 * Change event adding a boolean status and an int count; both are fixed at construction, after
 * super stores the id and type.
 */
package cn.pelnevik.www.covermedia.event;

public class PraiseStateChangeEvent extends BaseStastChangeEvent {
    private int count;
    private boolean status;

    public PraiseStateChangeEvent(long id, int type, boolean status, int count) {
        super(id, type);
        this.status = status;
        this.count = count;
    }


    public int getCount() {
        return count;
    }

    public boolean isStatus() {
        return status;
    }
}
