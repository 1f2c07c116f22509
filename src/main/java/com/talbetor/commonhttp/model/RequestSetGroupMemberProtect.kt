package com.talbetor.commonhttp.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 *  设置群组成员保护
 */
@Parcelize
data class RequestSetGroupMemberProtect(
    @SerializedName("groupId") val groupId: String,
    @SerializedName("isSwitch") val isSwitch: Int
) : Parcelable
