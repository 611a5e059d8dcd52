/*
 * Same shape as PraiseEvent, a newsId and a prised flag with getters only, but a separate type so
 * the two can be told apart.
 */
package cn.pelnevik.www.covermedia.event;

public class PraiseFinishEvent {
    private long newsId;
    private boolean prised;

    public PraiseFinishEvent() {
    }

    public PraiseFinishEvent(long newsId, boolean prised) {
        this.newsId = newsId;
        this.prised = prised;
    }


    public long getNewsId() {
        return newsId;
    }

    public boolean isPrised() {
        return prised;
    }
}
