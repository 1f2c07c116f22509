/*
 * Shows a safety-reminder message as a plain tip. layoutViews applies the same bubble, color and
 * size overrides as the group tips holder, hides the re-edit view and puts the bean's content into
 * the text view without any spans.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSafeRemindMessageBean

/**
 * 显示自定义安全提醒消息 UI 的类
 *
 * ===
 *
 * The chat layout of custom tips
 */
class CustomSafeRemindMessageHolder(itemView: View) : MessageBaseHolder<CustomSafeRemindMessageBean>(itemView) {
    private val mChatTipsTv: TextView = itemView.findViewById(R.id.chat_tips_tv)
    private val mReEditText: TextView = itemView.findViewById(R.id.re_edit)

    override fun getVariableLayout(): Int = R.layout.message_adapter_content_tips

    override fun layoutViews(msg: CustomSafeRemindMessageBean?, position: Int) {
        super.layoutViews(msg, position)
        // A null bubble, or a zero color or size, is treated as unset and leaves the layout
        // default.
        if (properties.tipsMessageBubble != null) {
            mChatTipsTv.background = properties.tipsMessageBubble
        }
        if (properties.tipsMessageFontColor != 0) {
            mChatTipsTv.setTextColor(properties.tipsMessageFontColor)
        }
        if (properties.tipsMessageFontSize != 0) {
            mChatTipsTv.textSize = properties.tipsMessageFontSize.toFloat()
        }

        mReEditText.visibility = View.GONE
        mReEditText.setOnClickListener(null)

        // For a null message the text view keeps whatever it showed before.
        if (msg == null) {
            return
        }

        mChatTipsTv.text = msg.content
    }
}
