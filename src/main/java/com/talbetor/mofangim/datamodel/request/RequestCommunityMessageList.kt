package com.talbetor.mofangim.datamodel.request

import com.google.gson.annotations.SerializedName

/**
 * 社群公告列表
 */
data class RequestCommunityMessageList(
    @SerializedName("community_id")
    val communityId: Long,
    @SerializedName("type")
    val messageType: Int,
    @SerializedName("page")
    val page: Int
)
