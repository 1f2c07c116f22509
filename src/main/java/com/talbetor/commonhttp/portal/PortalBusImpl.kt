/*
 * Keeps subscribers per Channel and delivers each sent Bundle to them through RxJava. The list is
 * read on an IO thread, and each subscriber's onReceive runs on the Android main thread. The map
 * and the lists are concurrent types, so a send that is reading a list does not fail if the list
 * changes meanwhile.
 */
package com.talbetor.commonhttp.portal

import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PortalBusImpl : PortalBus {

    private val subscriberMap: ConcurrentHashMap<Channel, CopyOnWriteArrayList<Subscriber>> by lazy {
        ConcurrentHashMap<Channel, CopyOnWriteArrayList<Subscriber>>()
    }

    override fun send(channel: Channel, bundle: Bundle) {
        // With no list, or an empty list, for the channel, the stream only completes and nobody is
        // called.
        Observable.create<Subscriber> { emitter ->
            subscriberMap[channel]?.let { list ->
                if (list.isNotEmpty()) {
                    list.forEach {
                        emitter.onNext(it)
                    }
                }
            }
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it.onReceive(channel, bundle)
            }
    }

    /**
     * Adding the same subscriber twice to one channel keeps one entry, because contains compares
     * with equals.
     */
    override fun subscribe(channel: Channel, subscriber: Subscriber) {

        var list = subscriberMap[channel]
        if (null == list) {
            list = CopyOnWriteArrayList()
            list.add(subscriber)
        } else {
            if (!list.contains(subscriber)) {
                list.add(subscriber)
            }
        }

        subscriberMap[channel] = list

    }

    override fun unsubscribe(channel: Channel, subscriber: Subscriber) {
        subscriberMap[channel]?.let {
            if (it.isNotEmpty()) {
                it.remove(subscriber)
                subscriberMap[channel] = it
            }
        }
    }

    /**
     * Drops all subscribers of the channel at once.
     */
    override fun unsubscribe(channel: Channel) {
        if (subscriberMap.containsKey(channel)) {
            subscriberMap.remove(channel)
        }

    }
}
