/*
 * MessageBoxBean holds one message-box list entry, either a group chat or a friend-circle item,
 * and can be passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, or values land in the wrong
 * fields. The extension at the bottom builds a bean from a MessageBoxListResult.Data record.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 消息盒子
 */
data class MessageBoxBean(
    val type: Int=1,  // 消息盒子列表类型 type值：1群聊 2朋友圈
    val groupId: String="", // 如果是type=群聊，为群聊id
    val groupName: String="", // 如果是type=群聊，为群聊名称
    val id: Long=0,
    val content: String="",
    val remindWords: String="",
    val userId: Long=0,
    val userName: String="",
    val userAvatar: String="",
    val time: String="",
    var expanded: Boolean = false // 是否展开，默认收起
) : Parcelable {

    /**
     * Fields are written in constructor order, and the Boolean expanded is stored as an Int, so
     * true becomes 1 and false becomes 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeLong(id)
        parcel.writeString(content)
        parcel.writeString(remindWords)
        parcel.writeLong(userId)
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        parcel.writeString(time)
        parcel.writeInt(if (expanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageBoxBean> {
        /**
         * Reads follow the exact write order, and a nonzero final Int restores expanded as true.
         */
        override fun createFromParcel(parcel: Parcel): MessageBoxBean {
            return MessageBoxBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MessageBoxBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These match the values of type: 1 is group chat and 2 is friend circle.
         */
        const val TYPE_GROUP = 1  // 群聊消息盒子
        const val TYPE_FRIEND_CIRCLE = 2  // 朋友圈消息盒子

        @JvmField
        val CREATOR: Parcelable.Creator<MessageBoxBean> = Creator()
    }
}

/**
 * source maps to type and message maps to content, and each converted entry starts collapsed.
 */
fun MessageBoxListResult.Data.toMessageBoxBean(): MessageBoxBean {
    return MessageBoxBean(
        type = source,
        groupId = groupId,
        groupName = groupName,
        id = id,
        content = message,
        remindWords = remindWords,
        userId = sendUserId,
        userName = sendUserName,
        userAvatar = sendUserAvatar,
        time = this.createTime,
        expanded = false
    )
}
