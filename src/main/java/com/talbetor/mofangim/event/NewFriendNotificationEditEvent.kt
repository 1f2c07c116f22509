package com.talbetor.mofangim.event

/**
 * 通知消息列表Item编辑状态改变事件
 */
data class NewFriendNotificationEditEvent(
    val position: Int,
    val editing: Boolean
)
