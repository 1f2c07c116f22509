/*
 * Renders a group tip from the parsed CustomGroupTipsMessage held by CustomGroupTipsMessageBean
 * rather than from its display string, so each person's name becomes a tappable span. layoutViews
 * first applies the tip styling from properties and hides the re-edit view. It then assembles a
 * quoted operator part and a quoted target-list part and joins them around Chinese join, invite,
 * quit or kick wording chosen by the type code. Tapping a name calls
 * onItemClickListener.onCustomGroupTipsUserClick with that user's id and the message.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.talbetor.commonhttp.model.CustomGroupTipsMessage
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGroupTipsMessageBean

/**
 * 显示自定义入群消息 UI 的类
 *
 * ===
 *
 * The chat layout of custom tips
 */
class CustomGroupTipsMessageHolder(itemView: View) : MessageBaseHolder<CustomGroupTipsMessageBean>(itemView) {
    private val mChatTipsTv: TextView = itemView.findViewById(R.id.chat_tips_tv)
    private val mReEditText: TextView = itemView.findViewById(R.id.re_edit)

    override fun getVariableLayout(): Int = R.layout.message_adapter_content_tips

    override fun layoutViews(msg: CustomGroupTipsMessageBean?, position: Int) {
        super.layoutViews(msg, position)
        // A null bubble, or a zero font color or size, counts as unset, so the layout's own values
        // are kept.
        if (properties.tipsMessageBubble != null) {
            mChatTipsTv.background = properties.tipsMessageBubble
        }
        if (properties.tipsMessageFontColor != 0) {
            mChatTipsTv.setTextColor(properties.tipsMessageFontColor)
        }
        if (properties.tipsMessageFontSize != 0) {
            mChatTipsTv.textSize = properties.tipsMessageFontSize.toFloat()
        }

        // Re-edit is never offered for this tip; the click listener is cleared too, so one left
        // from an earlier binding cannot fire.
        mReEditText.visibility = View.GONE
        mReEditText.setOnClickListener(null)

        if (msg == null) {
            return
        }

        val stringBuilder = SpannableStringBuilder()
        val leftStringBuilder = SpannableStringBuilder()
        val rightStringBuilder = SpannableStringBuilder()
        val tipMessage: CustomGroupTipsMessage? = msg.getTipsMessage()

        // A null tips message leaves stringBuilder empty, and that empty text still replaces the
        // view's text below.
        tipMessage?.let {
            val operationUser = it.operationUser
            val userList = it.targetUserList
            // The operator name sits inside straight quotes, and the click span covers only the
            // name, so the quotes themselves are not tappable.
            operationUser?.let {
                leftStringBuilder.append("\"")
                val spannableString = SpannableString(it.name)
                val clickSpan = generateClickSpan(it.id, msg)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from stretching over text appended right
                // after it, such as the closing quote.
                spannableString.setSpan(clickSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                leftStringBuilder.append(spannableString)
                leftStringBuilder.append("\"")
            }
            // This uses the same cut-off as the bean. Each name after the first is prefixed with a
            // colored "、", and at index 2 of a list longer than three the etc string replaces the
            // rest, so A..D shows A、B then etc.
            if (!userList.isNullOrEmpty()) {
                rightStringBuilder.append("\"")
                for ((index, value) in userList.withIndex()) {
                    if (index == 0) {
                        val spannableStringValue = SpannableString(value.name)
                        val clickSpanValue = generateClickSpan(value.id, msg)
                        spannableStringValue.setSpan(clickSpanValue, 0, spannableStringValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        rightStringBuilder.append(spannableStringValue)
                    } else if (index == 2 && userList.size > 3) {
                        val spannableStringValue = SpannableString(TUIChatService.getAppContext().getString(R.string.etc))
                        spannableStringValue.setSpan(generateColorSpan(), 0, spannableStringValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        rightStringBuilder.append(spannableStringValue)
                        break
                    } else {
                        val spannableStringValue = SpannableString("、")
                        spannableStringValue.setSpan(generateColorSpan(), 0, spannableStringValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        rightStringBuilder.append(spannableStringValue)

                        val spannableString = SpannableString(value.name)
                        val clickSpan = generateClickSpan(value.id, msg)
                        spannableString.setSpan(clickSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        rightStringBuilder.append(spannableString)
                    }
                }
                rightStringBuilder.append("\"")
            }
            // A missing part just stays empty: type "3" without an operator shows only the quit
            // wording, and unknown types add nothing.
            when (it.type) {
                "1" -> {
                    stringBuilder.append(rightStringBuilder).append("加入群组")
                }
                "2" -> {
                    stringBuilder.append(leftStringBuilder).append("邀请").append(rightStringBuilder).append("加入群组")
                }
                "3" -> {
                    stringBuilder.append(leftStringBuilder).append("退出群组")
                }
                "4" -> {
                    stringBuilder.append(leftStringBuilder).append("将")
                        .append(rightStringBuilder).append("踢出群组")
                }
            }
        }

        // Without LinkMovementMethod, the ClickableSpans would be drawn but would not receive
        // taps.
        mChatTipsTv.movementMethod = LinkMovementMethod.getInstance()
        mChatTipsTv.text = stringBuilder
    }

    private fun generateClickSpan(userId: String, msg: CustomGroupTipsMessageBean): ClickableSpan {
        return object : ClickableSpan() {
            /**
             * Names get the same color as the separators from generateColorSpan and drop the
             * default link underline.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#5B6B92")
                ds.isUnderlineText = false
            }

            /**
             * The listener is read at tap time, so one set after binding is still used; with none
             * set, the tap does nothing.
             */
            override fun onClick(v: View) {
                val listener: OnItemClickListener? = onItemClickListener
                listener?.let {
                    it.onCustomGroupTipsUserClick(userId, msg)
                }
            }
        }
    }

    private fun generateColorSpan(): ForegroundColorSpan {
        return ForegroundColorSpan(Color.parseColor("#5B6B92"))
    }
}
