/*
 * Wraps the default EventBus so that registering twice, or unregistering an absent subscriber,
 * does nothing.
 */
package cn.pelnevik.www.covermedia.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers with the default EventBus once each.
 */
public class EventRegistry {
    private static final EventRegistry INSTANCE = new EventRegistry();

    public static EventRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // EventBus throws when a subscriber registers a second time, so the check comes first.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
