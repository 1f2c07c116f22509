/*
 * Adapts SingletonHolder to three-argument creators by packing the arguments into a Triple and
 * unpacking it before calling the creator.
 */
package com.talbetor.commonhttp.utils

import kotlin.Triple

open class TripleArgsSingletonHolder<out T : Any, in A, in B, in C>(creator: (A, B, C) -> T) :
    SingletonHolder<T, Triple<A, B, C>>({ triple ->
        creator(
            triple.first,
            triple.second,
            triple.third
        )
    }) {

    fun getInstance(arg1: A, arg2: B, arg3: C): T {
        return getInstanceInternal(Triple(arg1, arg2, arg3))
    }
}
