/*
 * Implements the app's chat service on top of the IM SDK's conversation and message managers and
 * the TUI core router. Clearing all conversations fetches the full list and then deletes each ID
 * asynchronously, with a loading dialog that stays up until every delete has reported back. The
 * other calls find the sender of a conversation's latest message, build a comma-joined VIP string,
 * clear unread counts, and open a one-to-one chat once the target is a friend. Results reach
 * callers only through callbacks.
 */
package com.talbetor.mofangim.utils

import android.os.Bundle
import com.chad.library.adapter.base.MyApplication
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.ChatUserVipInfo
import com.talbetor.commonhttp.portals.ChatService
import com.talbetor.commonhttp.portals.FriendShipService
import com.talbetor.commonhttp.portals.PortalS
import com.talbetor.commonhttp.portals.ServiceCallback
import com.talbetor.commonhttp.utils.AppConfig
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationLog

/**
 * 聊天信息
 */
class ChatServiceImpl: ChatService {
    override val KEY_CHAT_ID = "chatId"
    override val KEY_CHAT_NAME = "chatName"
    override val KEY_CHAT_TYPE = "chatType"
    override val KEY_GROUP_CHAT_TYPE = "groupType"
    override val KEY_GROUP_CHAT_ACTIVITY_NAME = "TUIGroupChatActivity"
    override val CHAT_TYPE_GROUP = 2

    override val  GROUP_CHAT_TYPE_PUBLIC = "Public"

    override fun clearConversation(id: String) {

    }

    override fun clearAllConversation() {
        // With no foreground activity the method returns at once, so no dialog is shown and
        // nothing is deleted; otherwise the dialog opened here is closed later by
        // deleteConversationList or by the error branch.
        val activity = MyApplication.getCurrentActivity() ?: return
        ProgressDialogUtils.createLoadingDialog(activity)
        // Starts at position 0 and asks for Int.MAX_VALUE entries, so the whole list comes back in
        // one call instead of in pages.
        V2TIMManager.getConversationManager().getConversationList(
            0,
            Int.MAX_VALUE,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                    val conversationList = v2TIMConversationResult.conversationList
                    val conversationIdList: MutableList<String> = ArrayList()
                    // Null entries and entries with no conversation ID are skipped, so the list
                    // passed on may be shorter than the result, or empty.
                    conversationList?.forEach {
                        it?.conversationID?.apply {
                            conversationIdList.add(this)
                        }
                    }
                    deleteConversationList(conversationIdList)
                }

                override fun onError(code: Int, desc: String) {
                    TUIConversationLog.e(
                        TAG,
                        "get all conversationList error:" + code + ", desc:" + ErrorMessageConverter.convertIMError(
                            code,
                            desc
                        )
                    )
                    // The dialog has to be closed here because deleteConversationList never runs
                    // on this path.
                    ProgressDialogUtils.cancelLoadingDialog()
                    ToastUtil.toastShortMessage("清空失败：:$code=$desc")
                }
            })
    }

    override fun getLastMessageSender(conversationId: String, callback: ServiceCallback<String>) {
        var userId: String? = null
        var groupId: String? = null
        // Only IDs prefixed c2c_ or group_ are handled; e.g. c2c_1001 queries user 1001 and
        // group_abc queries group abc, while any other form returns at once without calling the
        // callback.
        if (conversationId.startsWith("c2c_")) {
            userId = conversationId.replace("c2c_", "")
        } else if (conversationId.startsWith("group_")) {
            groupId = conversationId.replace("group_", "")
        } else {
            return
        }
        val option = V2TIMMessageListGetOption()
        option.count = 1
        option.getType = 4
        if (userId != null) {
            option.userID = userId
        } else if (groupId != null) {
            option.groupID = groupId
        }
        V2TIMManager.getMessageManager()
            .getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>?> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                    // An empty history, a null sender and an SDK error all end without calling the
                    // callback, so a caller may never get a reply.
                    if (v2TIMMessages.isNullOrEmpty()) {
                        return
                    }
                    v2TIMMessages[0].sender?.apply {
                        callback.onCall(this)
                    }
                }

                override fun onError(code: Int, desc: String) {}
            })
    }

    override fun getVipInfoStringCloudData(): ChatUserVipInfo {
        // Builds three comma-separated fields: the VIP type from VipUtil, the VIP level, and then
        // 1 only for a nice account that has not expired, else 0; e.g. level 3 with a valid nice
        // account ends in ",3,1".
        val vipInfo =
            VipUtil.getVipType(AccountUtil.isVip(), AccountUtil.getVipType()).toString() + "," +
            AccountUtil.getVipLevel() + "," +
            (if (AccountUtil.isNiceAccount() && !AccountUtil.isNiceAccountExpired()) 1 else 0)
        return ChatUserVipInfo(vipInfo)
    }
    /**
     * 清空全部会话未读消息
     */
    override fun clearAllConversationUnreadMessageCount(successCallback: () -> Unit, failedCallback: () -> Unit) {
        // The SDK's error code and description are dropped, so callers learn only success or
        // failure through the two lambdas.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(null, 0, 0, object : V2TIMCallback{
            override fun onSuccess() {
                successCallback.invoke()
            }

            override fun onError(code: Int, desc: String?) {
                failedCallback.invoke()
            }

        })
    }

    override fun startCustomServiceChat(userId: String) {
        // An existing friend goes straight to the chat; otherwise an add-friend request is sent
        // first, and the chat opens only if that request succeeds, else a toast is shown.
        PortalS.from(FriendShipService::class.java).isFriend(userId) {
            if (it) {
                internalStartCustomServiceChat(userId)
            } else {
                PortalS.from(FriendShipService::class.java).addFriend(userId) { result ->
                    if (result) {
                        internalStartCustomServiceChat(userId)
                    } else {
                        ToastUtils.showToast(MyApplication.getContext(), "添加好友失败")
                    }
                }
            }
        }
    }

    private fun internalStartCustomServiceChat(userId: String) {
        val bundle = Bundle()
        bundle.putInt(KEY_CHAT_TYPE, V2TIMConversation.V2TIM_C2C)
        bundle.putString(KEY_CHAT_ID, userId)
        // Opens the activity by name through TUICore, with the bundle carrying the C2C type and
        // the user ID under this class's keys.
        TUICore.startActivity("TUIC2CChatActivity", bundle)
    }

    private fun deleteConversationList(conversationIdList: List<String>) {
        val total = conversationIdList.size
        // An empty list counts as finished at once: the dialog closes and success is reported
        // without any SDK call.
        if (total == 0) {
            ProgressDialogUtils.cancelLoadingDialog()
            ToastUtils.showToast(AppConfig.getContext(), "清空成功")
            return
        }
        // These counters are shared by all delete callbacks; the dialog closes and one toast
        // appears only when the two counts add up to the total. E.g. with 3 IDs where 2 succeed
        // and 1 fails, the third callback reaches 2 + 1 = 3 and shows the failure toast.
        var successCount = 0
        var errorCount = 0
        for (conversationId in conversationIdList) {
            deleteConversation(conversationId) { isSuccess ->
                if (isSuccess) {
                    successCount++
                } else {
                    errorCount++
                }
                if (successCount + errorCount == total) {
                    ProgressDialogUtils.cancelLoadingDialog()
                    if (errorCount > 0) {
                        ToastUtils.showToast(AppConfig.getContext(), "清空失败")
                    } else {
                        ToastUtils.showToast(AppConfig.getContext(), "清空成功")
                    }
                }
            }
        }
    }

    private fun deleteConversation(conversationId: String, callback: (Boolean) -> Unit) {
        // Turns one SDK delete into a Boolean callback and logs the outcome, so
        // deleteConversationList can count results.
        V2TIMManager.getConversationManager().deleteConversation(conversationId, object: V2TIMCallback {
            override fun onSuccess() {
                TUIConversationLog.d(TAG, "delete conversation($conversationId) success")
                callback.invoke(true)
            }

            override fun onError(code: Int, desc: String?) {
                TUIConversationLog.e(
                    TAG,
                    "delete all conversationList error:" + code + ", desc:" + ErrorMessageConverter.convertIMError(
                        code,
                        desc
                    )
                )
                callback.invoke(false)
            }

        })
    }

    companion object {
        private const val TAG = "ChatServiceImpl"
    }
}
