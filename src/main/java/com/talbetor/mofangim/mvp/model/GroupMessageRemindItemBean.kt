/*
 * Holds one row of a group message reminder list, either a header or a group entry, with the
 * group's id, name and @ reminder state.
 */
package com.talbetor.mofangim.mvp.model

/**
 * Description: @/新消息提醒可用群的数据类
 */
data class GroupMessageRemindItemBean(
    val type: Int, //0: 标题, 1: 群列表
    val groupId: String,
    val groupName: String = "",
    //0:自己未被@  1:AT到自己(@自己)  2:AtAll(@所有人)
    val remindCount: Int = 0
) {
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CONTENT = 1
        const val GROUP_ID_IS_SET = "-1"
        const val GROUP_ID_NOT_SET = "-2"
    }
}
