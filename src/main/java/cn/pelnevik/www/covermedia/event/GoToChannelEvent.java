/*
 * Event carrying a channel id, usually built through newInstance. The id stays -1 when the event
 * is made with the plain constructor and never set.
 */
package cn.pelnevik.www.covermedia.event;

public class GoToChannelEvent extends BaseEvent {

    private long channel_id = -1;

    public static GoToChannelEvent newInstance(long channel_id) {
        GoToChannelEvent event = new GoToChannelEvent();
        event.setChannel_id(channel_id);
        return event;
    }

    public long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }
}
