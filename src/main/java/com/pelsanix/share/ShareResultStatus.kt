package com.pelsanix.share

/**
 * One status for each SDK listener callback that ShareManager handles.
 */
enum class ShareResultStatus {
    CANCEL,
    SUCCESS,
    FAIL
}
