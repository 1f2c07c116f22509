package com.talbetor.mofangim.datamodel.notfication

/**
 * im的消息
 */
data class IMNotification(
    val chatId: String,
    val chatType: Int,
    val chatName: String
)
