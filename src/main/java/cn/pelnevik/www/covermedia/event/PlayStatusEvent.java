/*
 * Holds an int status and an int position, both set by the two-argument constructor or else left
 * at 0.
 */
package cn.pelnevik.www.covermedia.event;

public class PlayStatusEvent {
    private int status;
    private int position;

    public PlayStatusEvent() {
    }

    public PlayStatusEvent(int status, int position) {
        this.status = status;
        this.position = position;
    }
}
