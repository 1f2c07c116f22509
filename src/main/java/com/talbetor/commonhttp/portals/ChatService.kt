/*
 * Declares chat operations and key names supplied by the implementation class that PortalS loads,
 * so shared code can read chat constants without depending on that class.
 */
package com.talbetor.commonhttp.portals

import com.talbetor.commonhttp.model.ChatUserVipInfo

@ServiceName("com.talbetor.mofangim.utils.ChatServiceImpl")
interface ChatService {
    /**
     * These values come from the implementation at runtime, unlike the compile-time constants in
     * the companion object.
     */
    val CHAT_TYPE_GROUP: Int

    val GROUP_CHAT_TYPE_PUBLIC: String

    val KEY_GROUP_CHAT_TYPE: String

    val KEY_GROUP_CHAT_ACTIVITY_NAME: String

    val KEY_CHAT_ID: String

    val KEY_CHAT_NAME: String

    val KEY_CHAT_TYPE: String

    fun clearConversation(id:String)

    fun clearAllConversation()

    fun clearAllConversationUnreadMessageCount(successCallback: () -> Unit, failedCallback: () -> Unit)

    fun getLastMessageSender(
        conversationId: String,
        callback: ServiceCallback<String>
    )

    fun startCustomServiceChat(userId: String)

    fun getVipInfoStringCloudData(): ChatUserVipInfo?


    companion object {
        const val KEY_USER_VIP_STRING = "vipString"

        /**
         * 用户VIP类型
         */
        const val KEY_USER_VIP_TYPE = "userVipType"

    }

}
