/*
 * Carries optional notification and splash-ad settings for a user-info update, each an Int that
 * stays null when that setting is not being changed. Gson annotations map the properties to JSON
 * keys, and the Parcelable members copy the six values through a Parcel in one fixed order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 更改用户属性
 * [enableMessagePush]  接收新消息开关，1关 0开
 * [enableMessageSound]  新消息铃声，1开 0关
 * [enableMessageVibration]  新消息震动，1开 0关
 * [enableMessageBoxSound]  信息盒子新消息铃声，1开 0关
 * [enableMessageBoxVibration]  信息盒子新消息震动，1开 0关
 */
data class RequestModifyUserInfo(
    @SerializedName("is_received")
    val enableMessagePush: Int? = null,
    @SerializedName("im_prompt_sound")
    val enableMessageSound: Int? = null,
    @SerializedName("news_vibration")
    val enableMessageVibration: Int? = null,
    @SerializedName("box_prompt_sound")
    val enableMessageBoxSound: Int? = null,
    @SerializedName("box_shock")
    val enableMessageBoxVibration: Int? = null,
    @SerializedName("vip_skip_splash_ad")
    var vipSkipSplashAd: Int? = null
    ) :
    Parcelable {
    /**
     * Six flag-then-value reads mirror writeToParcel field for field; a 0 flag gives null and
     * reads nothing more, so adding a property means adding it at the same position in both
     * places.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (enableMessagePush == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableMessagePush)
        }
        if (enableMessageSound == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableMessageSound)
        }
        if (enableMessageVibration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableMessageVibration)
        }
        if (enableMessageBoxSound == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableMessageBoxSound)
        }
        if (enableMessageBoxVibration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableMessageBoxVibration)
        }
        // vipSkipSplashAd is a var, so Kotlin does not smart-cast it after the null check and the
        // write below needs the !! assertion, unlike the val fields above.
        if (vipSkipSplashAd == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(vipSkipSplashAd!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The named companion gives the static CREATOR field Android looks for; newArray returns an
     * array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<RequestModifyUserInfo> {
        override fun createFromParcel(parcel: Parcel): RequestModifyUserInfo {
            return RequestModifyUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<RequestModifyUserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
