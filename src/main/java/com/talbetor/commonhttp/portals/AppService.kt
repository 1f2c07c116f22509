/*
 * Exposes app-wide properties; PortalS.from proxies them to the class named in @ServiceName.
 */
package com.talbetor.commonhttp.portals

@ServiceName("com.talbetor.mofangim.utils.AppServiceImpl")
interface AppService {

    /**
     * 获取UserAgent
     */
    val userAgent: String

    /**
     * 获取App版本号
     */
    val appVersion: String

    /**
     * 是否使用代理
     */
    val isUseProxy: Boolean
}
