/*
 * One public isCountDown flag; the no-argument constructor leaves it false.
 */
package cn.pelnevik.www.covermedia.event;

public class CountDownEvent {
    public boolean isCountDown;

    public CountDownEvent() {
    }

    public CountDownEvent(boolean isCountDown) {
        this.isCountDown = isCountDown;
    }
}
