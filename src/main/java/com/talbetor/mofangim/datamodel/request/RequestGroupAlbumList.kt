package com.talbetor.mofangim.datamodel.request

import com.google.gson.annotations.SerializedName

/**
 * 群相册列表; with userId set, the albums of one group member.
 */
data class RequestGroupAlbumList(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("key")
    val keyWord: String?,
    @SerializedName("page")
    val page: Int,
    @SerializedName("userId")
    val userId: String? = null
)
