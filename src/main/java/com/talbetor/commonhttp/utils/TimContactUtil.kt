/*
 * Routes taps on a user or a group to the right screen. It asks the portal services about the
 * account, friendship or group membership, then opens an activity by name through RouterService
 * with a Bundle of arguments. A tap on a seat user does nothing. Your own profile and friends open
 * the profile screen, and other users open the add-friend screen. A group opens its chat when
 * joined and the join screen otherwise. Friend and membership checks answer through callbacks, so
 * the activity starts when the service calls back.
 */
package com.talbetor.commonhttp.utils

import android.os.Bundle
import com.talbetor.commonhttp.portals.AccountService
import com.talbetor.commonhttp.portals.ChatService
import com.talbetor.commonhttp.portals.FriendShipService
import com.talbetor.commonhttp.portals.GroupService
import com.talbetor.commonhttp.portals.PortalS
import com.talbetor.commonhttp.portals.RouterService
import com.talbetor.commonhttp.portals.ServiceCallback
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object TimContactUtil {
    /**
     * Chat argument keys and type values are fetched from ChatService on first use, so that
     * service must be resolvable via PortalS before a joined group is clicked.
     */
    private val KEY_CHAT_ID by lazy { PortalS.from(ChatService::class.java).KEY_CHAT_ID }
    private val KEY_CHAT_NAME by lazy { PortalS.from(ChatService::class.java).KEY_CHAT_NAME }
    private val KEY_CHAT_TYPE by lazy { PortalS.from(ChatService::class.java).KEY_CHAT_TYPE }
    private val KEY_GROUP_CHAT_TYPE by lazy { PortalS.from(ChatService::class.java).KEY_GROUP_CHAT_TYPE }
    private val KEY_GROUP_CHAT_ACTIVITY_NAME by lazy { PortalS.from(ChatService::class.java).KEY_GROUP_CHAT_ACTIVITY_NAME }
    private val CHAT_TYPE_GROUP by lazy { PortalS.from(ChatService::class.java).CHAT_TYPE_GROUP }
    private val GROUP_CHAT_TYPE_PUBLIC by lazy { PortalS.from(ChatService::class.java).GROUP_CHAT_TYPE_PUBLIC }

    @JvmStatic
    @JvmOverloads
    fun clickUser(id: String?, name: String? = "", groupId: String? = null) {
        //坐席用户不可点击
        if (isSeatUser(name)) {
            return
        }
        //自己
        if (isSelf(id)) {
            val param = Bundle()
            param.putString("id", id)
            startActivity("UserDataActivity", param)
        } else {
            // Both outcomes pass the id and groupId; groupId stays null when the caller omits it.
            isFriend(id) { isFriend: Boolean ->
                val param = Bundle()
                param.putString("id", id)
                param.putString("groupId", groupId)
                if (isFriend) {
                    startActivity("UserDataActivity", param)
                } else {
                    startActivity("AddFriendDataActivity", param)
                }
            }
        }
    }

    @JvmStatic
    fun clickGroup(id: String?, name: String?) {
        isJoinedGroup(id) { isJoined ->
            if (isJoined) {
                val param = Bundle()
                param.putString(KEY_CHAT_ID, id)
                param.putString(KEY_CHAT_NAME, name)
                param.putInt(KEY_CHAT_TYPE, CHAT_TYPE_GROUP);
                param.putString(KEY_GROUP_CHAT_TYPE, GROUP_CHAT_TYPE_PUBLIC);
                startActivity(KEY_GROUP_CHAT_ACTIVITY_NAME, param)
            } else {
                val param = Bundle()
                // The id is stored with putSerializable under "group_id", not with putString as in
                // the other bundles.
                param.putSerializable("group_id", id)
                startActivity("JoinGroupActivity", param)
            }
        }
    }

    private fun isSelf(id: String?): Boolean {
        return PortalS.from(AccountService::class.java).isSelf(id)
    }

    @JvmStatic
    private fun isFriend(id: String?, callback: ServiceCallback<Boolean>) {
        PortalS.from(FriendShipService::class.java).isFriend(id, callback::onCall)
    }

    private fun isSeatUser(name: String?): Boolean {
        // This matches when the name contains either marker text. A null name gives false for both
        // checks, so it is never treated as a seat user.
        return name?.contains("坐席用户") == true || name?.contains("云信用户") == true
    }

    private fun isJoinedGroup(groupId: String?, callback: ServiceCallback<Boolean>) {
        PortalS.from(GroupService::class.java).isJoined(groupId, callback::onCall)
    }

    private fun startActivity(activityName: String, param: Bundle? = null) {
        PortalS.from(RouterService::class.java).startActivity(activityName, param)
    }
}
