/*
 * Pairs a community's details with its list of invite code strings, parsed by Gson and Parcelable.
 * Either one may be null.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityJoinDetailBean(
    @SerializedName("community")
    val community: CommunityInfoBean? = null,
    /**
     * 邀请码列表
     */
    @SerializedName("code")
    val code: List<String>? = null
) : Parcelable
