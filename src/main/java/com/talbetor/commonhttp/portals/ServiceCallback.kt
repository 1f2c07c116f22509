/*
 * One-result callback; as a fun interface it can be written as a lambda.
 */
package com.talbetor.commonhttp.portals

fun interface ServiceCallback<T> {

    fun onCall(result: T)
}
