/*
 * Exposes SingletonHolder's lazy creation through a public getInstance taking one argument.
 */
package com.talbetor.commonhttp.utils

open class SingleArgSingletonHolder<out T : Any, in A>(creator: (A) -> T) :
    SingletonHolder<T, A>(creator) {

    fun getInstance(arg: A): T {
        return getInstanceInternal(arg)
    }
}
