package com.talbetor.mofangim.datamodel.request

import com.google.gson.annotations.SerializedName

/**
 * Carries only the community id, sent as news_community_id (new invite code, leave community).
 */
data class RequestCreateCommunityInviteCode(
    @SerializedName("news_community_id")
    val id: Long
)
