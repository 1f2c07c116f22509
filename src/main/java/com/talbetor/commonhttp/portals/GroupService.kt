/*
 * Declares group checks and actions that PortalS binds to the class named in @ServiceName. Four
 * methods return results through a ServiceCallback, and three of those also take a LifecycleOwner.
 */
package com.talbetor.commonhttp.portals

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

@ServiceName("com.talbetor.mofangim.utils.GroupServiceImpl")
interface GroupService {


    fun verifyGroupAvailable(
        id: String, lifecycleOwner: LifecycleOwner,
        callback: ServiceCallback<Boolean>
    )

    fun isJoined(id: String?, callback: ServiceCallback<Boolean>)

    /**
     * 获取群消息提醒，返回
     */
    fun getGroupMessageRemind(
        id: String, lifecycleOwner: LifecycleOwner,
        callback: ServiceCallback<Bundle>
    )


    /**
     * 修改群主转移
     */
    fun transferGroupOwner(
        lifecycleOwner: LifecycleOwner, groupId: String, newOwnerId: String,
        callback: ServiceCallback<Boolean>,
    )

    /**
     * 获取被群踢的groupId集合
     */
    fun getKickedGroupIdSet(userId: String): Set<String>

    /**
     * 添加群组踢的kickGroupIdSet
     */
    fun addKickedGroupId(userId: String, groupId: String)

    /**
     * 移除群组踢的kickGroupIdSet
     */
    fun removeKickedGroupId(userId: String, groupId: String)

    /**
     * 发送群成员被踢出群组广播
     */
    fun sendMemberKickedGroupNotify(userId: String, groupId: String)
}
