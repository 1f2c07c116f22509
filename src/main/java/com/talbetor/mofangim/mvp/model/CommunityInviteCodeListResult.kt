/*
 * Holds one page of invite codes parsed by Gson from snake_case JSON keys, together with paging
 * counters and rule text, and is made Parcelable by the parcelize plugin. Each Data row is turned
 * into a CommunityInviteCodeInfo by toCommunityInviteCodeInfo. That conversion keeps only the id,
 * the code, the expiry time and a status derived from the numeric state; the other row fields are
 * not carried over.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.CommunityInviteCodeInfo
import kotlinx.parcelize.Parcelize

/**
 * 已经获得的邀请码列表
 */
@Parcelize
data class CommunityInviteCodeListResult(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("data")
    val data: List<Data>? = null,
    /**
     * 文案
     */
    @SerializedName("guize")
    val guize: List<String>? = null,
    @SerializedName("last_page")
    val lastPage: Int = 0,
    @SerializedName("per_page")
    val perPage: String = "",
    @SerializedName("total")
    val total: Int = 0
) : Parcelable {

    /**
     * One issued code. Every field has a default, so a key missing from the JSON leaves that
     * default rather than null.
     */
    @Parcelize
    data class Data(
        @SerializedName("addtime")
        val addtime: Int = 0,
        @SerializedName("becometime")
        val becometime: Int = 0,
        @SerializedName("code")
        val code: String = "",
        @SerializedName("createtime")
        val createtime: String = "",
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("news_community_id")
        val newsCommunityId: Long = 0,
        @SerializedName("num")
        val num: Int = 0,
        @SerializedName("state")
        val state: Int = 0,
        @SerializedName("status")
        val status: String = "",
        @SerializedName("time")
        val time: Long = 0,
        @SerializedName("uid")
        val uid: Long = 0,
        @SerializedName("user_id")
        val userId: Long = 0
    ) : Parcelable {

        fun toCommunityInviteCodeInfo(): CommunityInviteCodeInfo {
            return CommunityInviteCodeInfo(
                id = this.id, inviteCode = this.code, status =
                when (this.state) {
                    // EXPIRED is tested before USED. Any state that matches neither, including an
                    // unknown server value, falls back to UNUSED instead of failing.
                    CommunityInviteCodeInfo.STATUS.EXPIRED.status -> CommunityInviteCodeInfo.STATUS.EXPIRED
                    CommunityInviteCodeInfo.STATUS.USED.status -> CommunityInviteCodeInfo.STATUS.USED
                    else -> {
                        CommunityInviteCodeInfo.STATUS.UNUSED
                    }
                }, expiredTime = this.time
            )
        }

    }
}
