/*
 * Outcome of one share; ShareManager fills data only on FAIL.
 */
package com.pelsanix.share

data class ShareResult(
        val status: ShareResultStatus,
        val platformType: PlatformType,
        val data: String? = null
)
