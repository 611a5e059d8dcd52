/*
 * Login outcome event that stores LOGIN_SUCCESS (0) or LOGIN_CANCEL (1) in event_code.
 */
package cn.pelnevik.www.covermedia.event;

public class LoginStateChangeEvent extends BaseEvent {

    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_CANCEL = 1;

    public LoginStateChangeEvent(int eventCode) {
        this.event_code = eventCode;
    }

}
