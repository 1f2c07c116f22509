package com.pelsanix.share

/**
 * Wraps the SDK's integer share type; only WEB is defined.
 */
enum class ShareType(val type: Int) {
    WEB(3)
}
