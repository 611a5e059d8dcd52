package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;

/**
 * The channel list changed. event_type says which tab to show afterwards: 1 the tab at scrollTo,
 * 2 the tab of the channel in data, 3 the channel that was open before.
 */
public class ChannelModifyEvent extends BaseEvent<ChannelEntity> {
    public static final int TYPE_SCROLL_TO = 1;
    public static final int TYPE_CHANNEL = 2;
    public static final int TYPE_RESTORE = 3;

    private int event_type = TYPE_RESTORE;
    private int scrollTo;

    public static ChannelModifyEvent getInstance() {
        return new ChannelModifyEvent();
    }

    public static ChannelModifyEvent getInstanceForSet(int position) {
        ChannelModifyEvent event = new ChannelModifyEvent();
        event.event_type = TYPE_SCROLL_TO;
        event.scrollTo = position;
        return event;
    }

    public static ChannelModifyEvent getInstanceForChannel(ChannelEntity channel) {
        ChannelModifyEvent event = new ChannelModifyEvent();
        event.event_type = TYPE_CHANNEL;
        event.setData(channel);
        return event;
    }

    public int getEvent_type() {
        return event_type;
    }

    public int getScrollTo() {
        return scrollTo;
    }
}
