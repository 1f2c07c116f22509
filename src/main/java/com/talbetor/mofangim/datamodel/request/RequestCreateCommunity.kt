package com.talbetor.mofangim.datamodel.request

import com.google.gson.annotations.SerializedName

/**
 * 创建社群. The keys are those of the community record: image, name, content (the notice) and
 * is_public (the community type).
 */
data class RequestCreateCommunity(
    @SerializedName("image")
    val avatar: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("content")
    val notice: String?,
    @SerializedName("is_public")
    val type: Int
)
