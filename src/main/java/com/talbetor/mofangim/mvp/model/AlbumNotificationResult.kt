package com.talbetor.mofangim.mvp.model

import com.google.gson.annotations.SerializedName

/**
 * One page of album notifications.
 */
data class AlbumNotificationResult(
    @SerializedName("data")
    val notificationList: List<Notification>? = null
) {

    /**
     * A notification from another user (avatar, nickname). type tells the kind (access request or
     * visit); message is its text and messageTime its time in epoch milliseconds. For access
     * requests verifyStatus is 0 open, 1 agreed, 2 rejected; status is the answer the owner last
     * gave from this screen.
     */
    data class Notification(
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("avatar")
        val avatar: String = "",
        @SerializedName("nickname")
        val nickname: String = "",
        @SerializedName("message")
        val message: String = "",
        @SerializedName("messageTime")
        val messageTime: Long = 0L,
        @SerializedName("messageType")
        val messageType: Int = 0,
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("verifyStatus")
        val verifyStatus: Int = 0,
        @SerializedName("status")
        val status: Int = 0
    )
}
