package com.talbetor.mofangim.mvp.model

import com.google.gson.annotations.SerializedName

/**
 * 消息盒子列表（一页）
 */
data class MessageBoxListResult(
    @SerializedName("data")
    val data: List<Data>? = null
) {

    /**
     * One message box entry. source is the box type (1 group chat, 2 friend circle); groupId and
     * groupName are set for group chat entries. remindWords is the watched word that matched.
     */
    data class Data(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("source")
        val source: Int = 0,
        @SerializedName("groupId")
        val groupId: String = "",
        @SerializedName("groupName")
        val groupName: String = "",
        @SerializedName("message")
        val message: String = "",
        @SerializedName("remindWords")
        val remindWords: String = "",
        @SerializedName("sendUserId")
        val sendUserId: Long = 0,
        @SerializedName("sendUserName")
        val sendUserName: String = "",
        @SerializedName("sendUserAvatar")
        val sendUserAvatar: String = "",
        @SerializedName("createTime")
        val createTime: String = ""
    )
}
