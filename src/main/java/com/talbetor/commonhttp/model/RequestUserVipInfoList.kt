/*
 * Parcelable Gson body that carries all user ids as one string under "userIds".
 */
package com.talbetor.commonhttp.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestUserVipInfoList(
    @SerializedName("userIds") val userIds: String
) : Parcelable
