package com.pelsanix.share

/**
 * Being a fun interface, it can be passed as a lambda.
 */
fun interface ShareResultCallback {
    fun onResult(shareResult: ShareResult)
}
