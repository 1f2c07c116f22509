/*
 * Holds a Gson-parsed payment order: the zfb order string, WeChat-style fields mapped from
 * lower-case JSON keys, and an id, all nullable and defaulting to null.
 */
package com.talbetor.mofangim.mvp.model

import com.google.gson.annotations.SerializedName

/**
 * id has no SerializedName, so Gson matches it by the field name.
 */
data class PayVipInfoBean(
        @SerializedName("zfb")
        val zfb: String? = null,
        @SerializedName("appid")
        val appId: String? = null,
        @SerializedName("partnerid")
        var partnerId: String? = null,
        @SerializedName("package")
        val _package: String? = null,
        @SerializedName("prepayid")
        val prepayId: String? = null,
        @SerializedName("noncestr")
        val nonceStr: String? = null,
        @SerializedName("timestamp")
        val timestamp: String? = null,
        @SerializedName("paysign")
        val sign: String? = null,
        val id: Long? = null,
)
