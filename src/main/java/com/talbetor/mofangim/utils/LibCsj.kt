package com.talbetor.mofangim.utils

import android.app.Application
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * The ad SDK's set-up for the splash ad. start reports whether ads can be loaded: only after
 * init, and only while the SDK has an ad manager to load with.
 */
object LibCsj {
    private const val TAG = "LibCsj"

    @Volatile
    private var isInit = false

    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        if (isInit) {
            Log.e(TAG, "init: is already init")
            return
        }
        isInit = true
    }

    @JvmStatic
    fun start(callback: (Boolean) -> Unit) {
        callback(isInit && TTAdSdk.getAdManager() != null)
    }
}
