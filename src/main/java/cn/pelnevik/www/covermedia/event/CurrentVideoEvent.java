/*
 * Raw BaseEvent with a newsId and a from value; its constructors set event_code and newsId, and
 * optionally from.
 */
package cn.pelnevik.www.covermedia.event;

public class CurrentVideoEvent extends BaseEvent {
    private long newsId;
    private int from;

    public CurrentVideoEvent() {
    }

    /**
     * Leaves from at 0; the three-argument form is the one that sets it.
     */
    public CurrentVideoEvent(int event_code, long newsId) {
        this.event_code = event_code;
        this.newsId = newsId;
    }

    public CurrentVideoEvent(int event_code, long newsId, int from) {
        this.event_code = event_code;
        this.newsId = newsId;
        this.from = from;
    }


    public long getNewsId() {
        return newsId;
    }

    public int getFrom() {
        return from;
    }
}
