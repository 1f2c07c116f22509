package com.talbetor.mofangim.datamodel.request

import com.google.gson.annotations.SerializedName

/**
 * 社群订阅/城市订阅/消息盒子列表分页
 */
data class RequestCommunitySubscribeList(
    @SerializedName("page")
    val page: Int,
    @SerializedName("pagesize")
    val pageSize: Int = 10
)
