package com.talbetor.commonhttp.utils

import android.net.Uri
import com.talbetor.commonhttp.base.Constants
import kotlin.jvm.JvmStatic

object UrlConfig {
    /**
     * Parsed on every access, so each getter reflects the current BASE_WEB_URL.
     */
    private val staticH5Url: Uri get() = Uri.parse(Constants.BASE_WEB_URL)


    @JvmStatic
    val userProtocol: String
        get() {
            // appendEncodedPath does no encoding, so page names must already be URL-safe.
            return staticH5Url.buildUpon().appendEncodedPath("Useragreement.html")
                .build().toString()
        }

    @JvmStatic
    val userPrivacyProtocol: String
        get() {
            return staticH5Url.buildUpon().appendEncodedPath("PrivacyPolicy.html")
                .build().toString()
        }

    @JvmStatic
    val vipProtocol: String
        get() {
            return staticH5Url.buildUpon().appendEncodedPath("VIPAgreement.html")
                .build().toString()
        }

    @JvmStatic
    val vipSpeedUpRuleProtocol: String
        get() {
            return staticH5Url.buildUpon()
                .appendEncodedPath("MemberAccelerationRules.html")
                .build().toString()
        }

    @JvmStatic
    val niceAccountProtocol: String
        get() {
            return staticH5Url.buildUpon()
                .appendEncodedPath("PremiumNumberService.html")
                .build().toString()
        }

    @JvmStatic
    val rechargeMagicCoinProtocol: String
        get() {
            return staticH5Url.buildUpon().appendEncodedPath("RechargeAgreement.html")
                .build().toString()
        }

    /**
     * This points at the same page as vipProtocol.
     */
    @JvmStatic
    val buyProtocol: String
        get() {
            return staticH5Url.buildUpon()
                .appendEncodedPath("VIPAgreement.html")
                .build().toString()
        }
}
