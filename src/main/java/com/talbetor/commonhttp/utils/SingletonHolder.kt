/*
 * Lazily creates a single instance with double-checked locking. Arguments passed after the first
 * creation are ignored, and the creator is released once used.
 */
package com.talbetor.commonhttp.utils

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    protected fun getInstanceInternal(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }

}
