/*
 * Adapts SingletonHolder to a two-argument creator by packing both arguments into a Pair.
 */
package com.talbetor.commonhttp.utils

open class PairArgsSingletonHolder<out T : Any, in A, in B>(creator: (A, B) -> T) :
    SingletonHolder<T, Pair<A, B>>({ (a, b) -> creator(a, b) }) {

    fun getInstance(arg1: A, arg2: B): T {
        return getInstanceInternal(arg1 to arg2)
    }
}
