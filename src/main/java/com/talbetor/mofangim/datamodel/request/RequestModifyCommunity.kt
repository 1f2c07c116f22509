/*
 * Describes an edit to one community: a required id plus optional notice text and optional integer
 * settings, sent as JSON under the names in the annotations and moved between Android components
 * as a Parcel. writeToParcel and CREATOR.createFromParcel form a matched pair, and the reader
 * consumes values in exactly the order the writer emits them, so the two must change together.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only communityId is required. With Gson's default settings null fields are left out of the
 * JSON, so a request can change just the settings that are set.
 */
data class RequestModifyCommunity(
    // 唯一标识
    @SerializedName("id")
    val communityId: Long,
    // 公告信息
    @SerializedName("content")
    val notice: String? = null,
    // 是否允许邀请好友
    @SerializedName("is_yaoqing")
    val enableInviteFriend: Int? = null,
    // 是否允许分享好友
    @SerializedName("is_fenxiang")
    val enableShareFriend: Int? = null,
    // 是否允许分享群组
    @SerializedName("is_qunzu")
    val enableShareGroup: Int? = null,
    // 群成员查看成员设置
    @SerializedName("is_see")
    val enableViewManager: Int? = null,
    @SerializedName("is_status")
    val needReview: Int? = null,
    // 允许进群的VIP等级
    @SerializedName("level_num")
    val vipLevelLimit: Int? = null,
    // 生成邀请码的数量
    @SerializedName("yqm_num")
    val inviteCodeCount: Int? = null

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id and the notice need no presence flag: the Long can't be null, and writeString
        // stores a null string in a form that readString returns as null.
        parcel.writeLong(communityId)
        parcel.writeString(notice)
        // Each optional Int is written as a flag, 0 when absent, followed by the value only when
        // present; for example enableInviteFriend = null writes just 0, while 2 writes 1 and then
        // 2.
        if (enableInviteFriend == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(enableInviteFriend)
        }
        if (enableShareFriend == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(enableShareFriend)
        }
        if (enableShareGroup == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(enableShareGroup)
        }
        if (enableViewManager == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(enableViewManager)
        }
        if (needReview == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(needReview)
        }
        if (vipLevelLimit == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(vipLevelLimit)
        }
        // This is the last optional field, so a new setting must be appended at this same position
        // in createFromParcel, or every later read shifts.
        if (inviteCodeCount == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(inviteCodeCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestModifyCommunity> {
        override fun createFromParcel(parcel: Parcel): RequestModifyCommunity {
            // Arguments are evaluated left to right, so each flag is read before its value and
            // fields come back in constructor order; any non-zero flag counts as present, which
            // matches the 1 the writer uses.
            return RequestModifyCommunity(
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RequestModifyCommunity?> {
            return arrayOfNulls(size)
        }
    }
}
