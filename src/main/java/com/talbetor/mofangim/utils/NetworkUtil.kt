/*
 * Tells whether the active network runs over a VPN, using the application context from AppConfig.
 */
package com.talbetor.mofangim.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.talbetor.commonhttp.utils.AppConfig

object NetworkUtil {

    /**
     * 当前网络是否经过VPN：没有可用网络时返回false
     */
    fun isUseVpn(): Boolean {
        val manager = AppConfig.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No connectivity service, or no capabilities for the active network, counts as no VPN.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
