/*
 * Turns a custom IM message whose payload is UTF-8 JSON into a group-event tip. onProcessMessage
 * parses the bytes into a CustomGroupTipsMessage and keeps it for getTipsMessage. It then builds a
 * localized sentence from the operator name, the first few target names and the type code, and
 * stores it in extra, which onGetDisplayString returns. Both getters reflect only what the last
 * onProcessMessage call produced.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talbetor.commonhttp.model.CustomGroupTipsMessage
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import kotlin.text.Charsets

/**
 * 此模型继承于 TUIMessageBean，处理自定义入群消息。
 *
 * ========
 *
 * Inherits from TUIMessageBean, it is used to handle custom joint group notifications
 */
class CustomGroupTipsMessageBean : TUIMessageBean() {
    /**
     * Parsed payload; it stays null until a parse yields a non-null object, and the view holder
     * reads it to build clickable names.
     */
    private var tipsMessage: CustomGroupTipsMessage? = null

    override fun onGetDisplayString(): String {
        return extra
    }

    fun getTipsMessage(): CustomGroupTipsMessage? {
        return tipsMessage
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        // Despite its name, this holds the operator's name; every branch assigns it, and it is
        // empty when the message is null or the JSON cannot be used.
        var timeMessage: String
        var resultString: String = ""
        var message = ""
        if (v2TIMMessage != null) {
            val byteData = v2TIMMessage.customElem.data
            val customString = String(byteData, Charsets.UTF_8)
            try {
                val parsedMessage = Gson().fromJson(customString, CustomGroupTipsMessage::class.java)
                if (parsedMessage != null) {
                    tipsMessage = parsedMessage
                    val operationUser = tipsMessage?.operationUser
                    timeMessage = operationUser?.name ?: ""

                    // Joins target names with a full-width comma and stops at two names plus the
                    // etc string when there are more than three: A..E gives "A，B" then etc, while
                    // exactly three give "A，B，C".
                    tipsMessage?.targetUserList?.let {
                        if (it.isNotEmpty()) {
                            for ((index, value) in it.withIndex()) {
                                if (index == 0) {
                                    message = message.plus(value.name)
                                } else if (index == 2 && it.size > 3) {
                                    message = message.plus(TUIChatService.getAppContext().getString(R.string.etc))
                                    break
                                } else {
                                    message = message.plus("，${value.name}")
                                }
                            }
                        }
                    }
                } else {
                    timeMessage = ""
                }
            } catch (exception: JsonSyntaxException) {
                timeMessage = ""
            }
        } else {
            timeMessage = ""
        }

        // Empty strings skip the HTML conversion.
        if (!TextUtils.isEmpty(message)) {
            message = TUIChatConstants.covert2HTMLString(message)
        }
        if (!TextUtils.isEmpty(timeMessage)) {
            timeMessage = TUIChatConstants.covert2HTMLString(timeMessage)
        }

        // Type codes "1" to "4" pick the join, invite, quit and kick templates; any other code or
        // a null tipsMessage leaves extra empty.
        when (tipsMessage?.type) {
            "1" -> resultString = TUIChatService.getAppContext().getString(R.string.join_group, message)
            "2" -> resultString = TUIChatService.getAppContext().getString(R.string.invite_joined_group, timeMessage, message)
            "3" -> resultString = TUIChatService.getAppContext().getString(R.string.quit_group, timeMessage)
            "4" -> resultString = TUIChatService.getAppContext().getString(R.string.kick_group_tip, timeMessage, message)
        }
        extra = resultString
    }
}
