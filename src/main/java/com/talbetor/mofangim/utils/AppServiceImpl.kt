/*
 * Gives the shared HTTP layer a user agent built from the app version, Android release and device
 * model, along with NetworkUtil's VPN state.
 */
package com.talbetor.mofangim.utils

import android.os.Build
import com.talbetor.commonhttp.portals.AppService

class AppServiceImpl : AppService {
    override val userAgent: String
        get() = "magicX/3.18.25 (Android; ${Build.VERSION.RELEASE}; ${Build.MODEL})"

    override val isUseProxy
        get() = NetworkUtil.isUseVpn()

    override val appVersion: String
        get() = "3.18.25"
}
