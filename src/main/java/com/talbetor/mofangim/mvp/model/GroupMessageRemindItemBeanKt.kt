/*
 * Maps a server reminder entry into a list row under the given row type, copying its group id,
 * name and remind count.
 */
@file:JvmName("GroupMessageRemindItemBeanKt")

package com.talbetor.mofangim.mvp.model

fun GroupMessageRemindResult.GroupMessageRemindBean.toGroupMessageRemindItemBean(type: Int): GroupMessageRemindItemBean {
    return GroupMessageRemindItemBean(
        type, groupId, groupName, remindCount
    )
}
