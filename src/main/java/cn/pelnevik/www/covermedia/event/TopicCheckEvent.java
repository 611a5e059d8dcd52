/*
 * A public id and title pair; the no-argument constructor leaves them at 0 and null.
 */
package cn.pelnevik.www.covermedia.event;

public class TopicCheckEvent {
    public String title;
    public long id;

    public TopicCheckEvent() {
    }

    public TopicCheckEvent(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
