/*
 * Holds a daily sign-in result that Gson fills by the JSON keys in each SerializedName and that
 * Parcelize lets Android pass through a Parcel. Every constructor parameter has a default, so
 * Kotlin also builds a no-argument constructor, and keys absent from the JSON keep the defaults:
 * zero, an empty string, or null for the history list.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 描述:签到 实体类
 */
@Parcelize
data class VipDailySignResult(
    @SerializedName("continuiteDay")
    val continuiteDay: Int = 0,
    @SerializedName("currentDate")
    val currentDate: String = "",
    @SerializedName("endDate")
    val endDate: String = "",
    @SerializedName("signInHists")
    val signInHists: List<SignInHist>? = null,
    @SerializedName("startDate")
    val startDate: String = "",
    @SerializedName("totalCount")
    val totalCount: Int = 0
) : Parcelable {

    /**
     * One sign-in history entry, also parcelable so the whole list travels inside the parent.
     * signInDate is a Long, while createTime and updateTime are strings.
     */
    @Parcelize
    data class SignInHist(
        @SerializedName("buNo")
        val buNo: String? = null,
        @SerializedName("continuiteDay")
        val continuiteDay: Int = 0,
        @SerializedName("createTime")
        val createTime: String = "",
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("rewardMoney")
        val rewardMoney: Int = 0,
        @SerializedName("signInDate")
        val signInDate: Long = 0,
        @SerializedName("updateTime")
        val updateTime: String = "",
        @SerializedName("userId")
        val userId: Long = 0
    ) : Parcelable
}
