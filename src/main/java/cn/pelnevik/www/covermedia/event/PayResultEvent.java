/*
 * BaseEvent with a String payload plus an int hashCode field and a callback string. getHashCode
 * returns that stored field, not Object.hashCode, and the constructor stores the payload through
 * setData.
 */
package cn.pelnevik.www.covermedia.event;

public class PayResultEvent extends BaseEvent<String> {
    private int hashCode;
    private String callback;

    public PayResultEvent() {
    }

    public PayResultEvent(int hashCode, String callback, String data) {
        this.hashCode = hashCode;
        this.callback = callback;
        setData(data);
    }


    public int getHashCode() {
        return hashCode;
    }

    public String getCallback() {
        return callback;
    }
}
