/*
 * Network change event holding one of three type codes. noNetwork is true only for LOST_CONNECTION
 * (0), so both the mobile (1) and wifi (2) codes count as connected.
 */
package cn.pelnevik.www.covermedia.event;

public class NetStatusChangeEvent extends BaseEvent {

    public static final int LOST_CONNECTION = 0;
    public static final int GET_CONNECTION_MOBILE = 1;
    public static final int GET_CONNECTION_WIFI = 2;

    private int event_type;

    public NetStatusChangeEvent(int event_type) {
        this.event_type = event_type;
    }

    public int getEvent_type() {
        return event_type;
    }

    public boolean noNetwork() {
        return event_type == LOST_CONNECTION;
    }
}
