/*
 * Builds links to static web agreement pages by appending a fixed page name to the base web
 * address from Constants. Each getter parses the base address again on every call, because
 * staticH5Url is a computed property.
 */
package com.talbetor.commonhttp.utils

import android.net.Uri
import com.talbetor.commonhttp.base.Constants
import kotlin.jvm.JvmStatic

object UrlConfig {
    private val staticH5Url: Uri get() = Uri.parse(Constants.BASE_WEB_URL)


    @JvmStatic
    fun getUserProtocol(): String {
            // appendEncodedPath adds the name without further escaping, placing it after any path
            // the base address already has.
            return staticH5Url.buildUpon().appendEncodedPath("Useragreement.html")
                .build().toString()
        }

    @JvmStatic
    fun getUserPrivacyProtocol(): String {
            return staticH5Url.buildUpon().appendEncodedPath("PrivacyPolicy.html")
                .build().toString()
        }

    @JvmStatic
    fun getVipProtocol(): String {
            return staticH5Url.buildUpon().appendEncodedPath("VIPAgreement.html")
                .build().toString()
        }

    @JvmStatic
    fun getVipSpeedUpRuleProtocol(): String {
            return staticH5Url.buildUpon()
                .appendEncodedPath("MemberAccelerationRules.html")
                .build().toString()
        }

    @JvmStatic
    fun getNiceAccountProtocol(): String {
            return staticH5Url.buildUpon()
                .appendEncodedPath("PremiumNumberService.html")
                .build().toString()
        }

    @JvmStatic
    fun getRechargeMagicCoinProtocol(): String {
            return staticH5Url.buildUpon().appendEncodedPath("RechargeAgreement.html")
                .build().toString()
        }

    @JvmStatic
    fun getBuyProtocol(): String {
            // This resolves to the same page as getVipProtocol.
            return staticH5Url.buildUpon()
                .appendEncodedPath("VIPAgreement.html")
                .build().toString()
        }
}
