/*
 * Connects Tencent push notification events to the app's navigation and switches push registration
 * on or off. initTimPush registers a TUICore event listener once, and the listener passes each
 * event's "ext" string to parseTimPush. That method parses the JSON into an OfflineMessageBean
 * and, for action 1, fills a Bundle with the chat type, id and name. If MyApplication reports a
 * main or login activity, the matching TUI chat screen opens directly. Otherwise SplashActivity
 * starts with the same Bundle.
 */
package com.talbetor.mofangim.utils

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.chad.library.adapter.base.util.GsonUtil
import com.talbetor.commonhttp.utils.AppConfig
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.activity.SplashActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.push.TIMPushManager
import com.tencent.qcloud.tim.push.interfaces.TIMPushCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageContainerBean

object TimNotificationUtil {
    private const val TAG = "TimNotificationUtil"

    @Volatile
    private var init: Boolean = false


    private val context: Application by lazy {
        AppConfig.getContext()
    }


    @JvmStatic
    fun initTimPush() {
        // The flag is set only after registration, and it keeps the event listener from being
        // registered twice.
        if (init) return
        Log.e(TAG, "initTimPush")
        TUICore.registerEvent("TIMPushNotifyEvent",
            "TIMPushNotifyEvent"
        ) { key, subKey, params ->
            Log.e(TAG, "onNotifyEvent key = $key, subKey = $subKey")
            // Events with another key or subKey, or with no params, are ignored.
            if ("TIMPushNotifyEvent" == key && "TIMPushNotifyEvent" == subKey && params != null) {
                val extra: String? =  params["ext"] as String?
                parseTimPush(extra)
            }
        }
        init = true
    }


    /**
     * 开启或者关闭TIM长连接推送
     * @param enabled
     */
    @JvmStatic
    fun setPushEnable(enabled: Boolean) {
        Log.e(TAG, "setPushEnable: $enabled")
        if (enabled) {
            // Both callbacks only log, so callers learn nothing about whether registration
            // succeeded.
            TIMPushManager.getInstance().registerPush(context, object : TIMPushCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    Log.e(TAG, "registerPush: success")
                }

                override fun onError(errorCode: Int, errorMsg: String, data: Any?) {
                    super.onError(errorCode, errorMsg, data)
                    Log.e(TAG, "registerPush: failed errorCode: $errorCode, errorMsg: $errorMsg ")
                }
            })
        } else {
            TIMPushManager.getInstance().unRegisterPush(object : TIMPushCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    Log.e(TAG, "unRegisterPush: success")
                }

                override fun onError(errorCode: Int, errorMsg: String, data: Any?) {
                    super.onError(errorCode, errorMsg, data)
                    Log.e(TAG, "unRegisterPush: failed errorCode: $errorCode, errorMsg: $errorMsg ")
                }
            })
        }
    }


    @JvmStatic
    private fun parseTimPush(extra: String?) {
        Log.e(TAG, "parseTimPush: $extra")
        val data = Bundle()
        val offlineMessage = getOfflineMessage(extra)
        if (offlineMessage != null) {
            // Only action 1 fills in chat details; for any other action the Bundle stays empty.
            if (offlineMessage.action == 1) {
                data.putInt("chatType", offlineMessage.chatType)
                data.putString("chatId", offlineMessage.sender)
                data.putString("chatName", offlineMessage.nickname)
                Log.e(TAG, "parseTimPush: $data")
            }
        }
        // For example, a message with action 1 and the C2C chat type opens TUIC2CChatActivity when
        // this is true; when it is false, the same Bundle goes to SplashActivity instead.
        val shouldDirectToChat = shouldDirectToChat()
        if (shouldDirectToChat) {
            val chatType = offlineMessage?.chatType
            // A missing message, an action other than 1, or a chatType other than C2C or group, opens nothing.
            if (chatType != null && offlineMessage?.action == 1) {
                if (chatType == V2TIMConversation.V2TIM_C2C) {
                    TUICore.startActivity("TUIC2CChatActivity", data)
                } else if (chatType == V2TIMConversation.V2TIM_GROUP) {
                    TUICore.startActivity("TUIGroupChatActivity", data)
                }
            }
        } else {
            val context = MyApplication.getContext()
            val intent = Intent(context, SplashActivity::class.java)
            // The start comes from an application context, so FLAG_ACTIVITY_NEW_TASK is required.
            // The Bundle is empty when the message could not be parsed or had another action.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(data)
            context.startActivity(intent)
        }
    }

    private fun getOfflineMessage(data: String?): OfflineMessageBean? {
        // A null ext, a JSON parse failure or any other exception while reading the container all
        // give null, which parseTimPush treats as no chat to open.
        if (data == null) return null
        return try {
            val container =
                GsonUtil.GsonToBean(data, OfflineMessageContainerBean::class.java)
            Log.e(TAG, "getOfflineMessage: $container")
            container.entity
        } catch (e: java.lang.Exception) {
            null
        }
    }


    private fun shouldDirectToChat(): Boolean {
        return MyApplication.hasMainOrLoginActivity()
    }
}
