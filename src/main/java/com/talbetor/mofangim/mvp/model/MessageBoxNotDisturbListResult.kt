package com.talbetor.mofangim.mvp.model

import com.google.gson.annotations.SerializedName

/**
 * 消息盒子免打扰用户列表（一页）
 */
data class MessageBoxNotDisturbListResult(
    @SerializedName("data")
    val notDisturbList: MutableList<UserInfo>? = null
) {

    /**
     * A user whose messages do not reach the message box. id is that user's id, the value sent
     * back to remove the user from the list.
     */
    data class UserInfo(
        @SerializedName("id")
        val id: Long = 0
    )
}
