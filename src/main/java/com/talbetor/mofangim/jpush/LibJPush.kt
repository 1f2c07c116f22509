/*
 * Holds process-wide push state in a singleton: a once-only init flag and a counter that hands out
 * sequence numbers.
 */
package com.talbetor.mofangim.jpush

import android.app.Application
import android.content.Context
import android.util.Log
import com.talbetor.commonhttp.utils.AppConfig
import kotlin.jvm.JvmStatic

object LibJPush {
    private const val TAG = "JPushUtil"
    private var jPushSequence = 0
    private val context: Context by lazy {
        AppConfig.getContext()
    }

    @Volatile
    private var isInit = false

    /**
     * Pre-increments, so the first call returns 1 and the next returns 2. The counter is never
     * reset.
     */
    @JvmStatic
    fun getJPushSequence(): Int = ++jPushSequence

    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        // A repeated call only logs and returns.
        if (isInit) {
            Log.e(TAG, "init: is already init")
            return
        }
        isInit = true
    }


    @JvmStatic
    fun setAlias(userId: String?) {
    }

    @JvmStatic
    fun setPushEnable(enabled: Boolean) {
    }
}
