package com.talbetor.mofangim.datamodel.notfication

import com.google.gson.annotations.SerializedName

/**
 * 推送通知的实体
 */
data class NotificationContainer(
    @SerializedName(value = "type")
    val type: Int = -1,
    @SerializedName(value = "content")
    val content: String = "{}"
)
