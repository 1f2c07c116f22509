/*
 * Contract for a channel-keyed event bus: senders post a Bundle to a Channel, and registered
 * Subscribers receive it.
 */
package com.talbetor.commonhttp.portal

import android.os.Bundle

interface PortalBus {

    fun send(channel: Channel, bundle: Bundle)

    fun subscribe(channel: Channel, subscriber: Subscriber)

    fun unsubscribe(channel: Channel, subscriber: Subscriber)

    fun unsubscribe(channel: Channel)
}
