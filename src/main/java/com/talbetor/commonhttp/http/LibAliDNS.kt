/*
 * Sets up Alibaba's DNSResolver once with the account credentials. It registers Constants.IP for
 * keep-alive and preloading, and turns logging on or off from the debug flag. Any later call only
 * logs an error and returns.
 */
package com.talbetor.commonhttp.http

import android.app.Application
import android.util.Log
import com.alibaba.pdns.DNSResolver
import com.talbetor.commonhttp.base.Constants

object LibAliDNS {
    private const val ACCESS_KEY_ID: String = "YOUR_ACCESS_KEY_ID"
    private const val ACCESS_KEY_SECRET: String = "YOUR_ACCESS_KEY_SECRET"
    private const val ACCOUNT_ID: String = "YOUR_ACCOUNT_ID"
    private const val TAG: String = "LibAliDNS"

    @Volatile
    private var isInit: Boolean = false

    /**
     * 初始化阿里云云解析
     * @param application
     * @param debug
     */
    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        if (isInit) {
            Log.e(TAG, "init: is already init")
            return
        }
        DNSResolver.Init(application, ACCOUNT_ID, ACCESS_KEY_ID, ACCESS_KEY_SECRET)
        //设置Keep-Alive域名
        DNSResolver.setKeepAliveDomains(arrayOf(Constants.IP))

        DNSResolver.getInstance().preLoadDomains("1", arrayOf(Constants.IP))
        DNSResolver.setEnableLogger(debug)
        // Set only after every setup call has finished, so if one of them throws, the flag stays
        // false and the next call tries again.
        isInit = true
    }
}
