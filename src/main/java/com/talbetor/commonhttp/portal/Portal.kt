/*
 * Wraps one lazily created PortalBusImpl in a singleton whose calls are all synchronized on
 * Portal, so registration changes and sends made through it are serialized.
 */
package com.talbetor.commonhttp.portal

import android.os.Bundle

object Portal {

    private val bus: PortalBusImpl by lazy {
        PortalBusImpl()
    }

    /**
     * Returns once delivery is scheduled, not after subscribers run.
     */
    @JvmStatic
    @Synchronized
    fun send(channel: Channel, bundle: Bundle = Bundle()) {
        bus.send(channel, bundle)
    }

    @JvmStatic
    @Synchronized
    fun subscribe(channel: Channel, subscriber: Subscriber) {
        bus.subscribe(channel, subscriber)
    }

    @JvmStatic
    @Synchronized
    fun unsubscribe(channel: Channel, subscriber: Subscriber) {
        bus.unsubscribe(channel, subscriber)
    }

    @JvmStatic
    @Synchronized
    fun unsubscribe(channel: Channel) {
        bus.unsubscribe(channel)
    }
}
