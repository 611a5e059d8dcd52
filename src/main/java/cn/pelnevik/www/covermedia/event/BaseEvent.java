package cn.pelnevik.www.covermedia.event;

/**
 * Parent of the EventBus events: a payload, the sender's event code, and the status code and
 * message of the request that produced it.
 */
public class BaseEvent<T> {
    public T data;
    public int event_code;
    public int status_code;
    public String msg;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
