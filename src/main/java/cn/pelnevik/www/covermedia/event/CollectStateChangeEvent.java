/*
 * Change event adding a boolean status; it extends the raw BaseStastChangeEvent, so its data is
 * untyped.
 */
package cn.pelnevik.www.covermedia.event;

public class CollectStateChangeEvent extends BaseStastChangeEvent {
    private boolean status;

    public CollectStateChangeEvent(long id, int type, boolean status) {
        super(id, type);
        this.status = status;
    }


    public boolean isStatus() {
        return status;
    }
}
