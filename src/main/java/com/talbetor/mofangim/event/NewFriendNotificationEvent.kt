package com.talbetor.mofangim.event

/**
 * 通知消息
 * @property friendNotificationCount 好友申请的数量
 * @property groupNotificationCount 群请求的数量
 */
data class NewFriendNotificationEvent(
    val friendNotificationCount: Int,
    val groupNotificationCount: Int,
)
