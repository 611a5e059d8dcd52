/*
 * Raw BaseEvent subclass; its second constructor does nothing but preset event_code.
 */
package cn.pelnevik.www.covermedia.event;

public class BindPhoneEvent extends BaseEvent {

    public BindPhoneEvent() {
    }

    public BindPhoneEvent(int event_code) {
        this.event_code = event_code;
    }
}
