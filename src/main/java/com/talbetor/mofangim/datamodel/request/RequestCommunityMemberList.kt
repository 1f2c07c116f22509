package com.talbetor.mofangim.datamodel.request

import com.google.gson.annotations.SerializedName

/**
 * 社群成员列表. role is the member role filter (is_quan); keywords is left out while null.
 */
data class RequestCommunityMemberList(
    @SerializedName("news_community_id")
    val communityId: Long,
    @SerializedName("is_quan")
    val role: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("pagesize")
    val pageSize: Int = 10,
    @SerializedName("key")
    val keywords: String? = null
)
