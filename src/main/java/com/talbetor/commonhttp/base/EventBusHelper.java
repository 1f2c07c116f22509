package com.talbetor.commonhttp.base;

import org.greenrobot.eventbus.EventBus;

/**
 * Posting and subscribing through the default EventBus; register skips a subscriber already
 * registered.
 */
public class EventBusHelper {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
