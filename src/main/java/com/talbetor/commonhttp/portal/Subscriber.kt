/*
 * Callback that PortalBusImpl calls on the main thread with the channel and its Bundle.
 */
package com.talbetor.commonhttp.portal

import android.os.Bundle

fun interface Subscriber {

    fun onReceive(channel: Channel, bundle: Bundle)
}
