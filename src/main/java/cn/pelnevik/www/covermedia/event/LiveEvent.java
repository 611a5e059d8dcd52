/*
 * Raw BaseEvent subclass whose second constructor just presets event_code.
 */
package cn.pelnevik.www.covermedia.event;

public class LiveEvent extends BaseEvent {

    public LiveEvent() {
    }

    public LiveEvent(int event_code) {
        this.event_code = event_code;
    }
}
