/*
 * A newsId and a prised flag, exposed only through getters; the no-argument constructor leaves
 * them at 0 and false.
 */
package cn.pelnevik.www.covermedia.event;

public class PraiseEvent {
    private long newsId;
    private boolean prised;

    public PraiseEvent() {
    }

    public PraiseEvent(long newsId, boolean prised) {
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
