/*
 * Carries the fields of a request that changes one community member's settings, keyed by id, with
 * each optional setting left null when not supplied. Gson annotations give the JSON key for each
 * property, while the Parcelable members let the same object pass between Android components.
 * writeToParcel and the Parcel constructor share one fixed layout: the id as a long, then each
 * field in declaration order, so the two must always be changed together.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 修改群聊成员信息
 * [role] 身份 0：管理员；1：普通成员
 * [blacklist] 将群成员加入（1）或者移出（2）黑名单，不传默认不移除
 * [mute] 是否开启群全员禁言 0关 1开
 * [enableBlacklistMember] 是否允许拉黑群成员 0关 1开
 * [enableTopMsg] 是否允许置顶信息 0关 1开
 * [enableDeleteMsg] 是否允许删除信息 0关 1开
 * [enableKickMember] 是否允许踢人 0关 1开
 * [enableReleaseAllCity] 是否允许群成员发布全城信息 0否 1是
 * [enableReview] 是否开启审核 0否 1是
 */
data class RequestModifyCommunityMember(
        @SerializedName("id")
        val id: Long,
        @SerializedName("is_quan")
        val role: Int? = null,
        @SerializedName("status")
        val blacklist: String? = null,
        @SerializedName("is_banned")
        val mute: Int? = null,
        @SerializedName("is_lahei")
        val enableBlacklistMember: Int? = null,
        @SerializedName("is_shanchu")
        val enableDeleteMsg: Int? = null,
        @SerializedName("is_tichu")
        val enableKickMember: Int? = null,
        @SerializedName("is_fabu")
        val enableReleaseAllCity: Int? = null,
        @SerializedName("is_shenhe")
        val enableReview: Int? = null,
        @SerializedName("is_zhiding")
        val enableTopMsg: Int? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; Kotlin evaluates arguments left to right,
     * so in each if the first readInt consumes the presence flag and the second the value, and a
     * flag of 0 yields null without reading further.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Each nullable Int is written as a flag followed by the value only when present: role = 1
        // gives the ints 1, 1, while a null role gives a single 0.
        if (role == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(role)
        }
        // The String goes through writeString, which records null by itself, so it needs no
        // presence flag of its own.
        parcel.writeString(blacklist)
        if (mute == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mute)
        }
        if (enableBlacklistMember == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableBlacklistMember)
        }
        if (enableDeleteMsg == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableDeleteMsg)
        }
        if (enableKickMember == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableKickMember)
        }
        if (enableReleaseAllCity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableReleaseAllCity)
        }
        if (enableReview == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableReview)
        }
        if (enableTopMsg == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(enableTopMsg)
        }
    }

    /**
     * Returns 0 because the object holds only plain numbers and a string, with no file descriptors
     * to flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class gets the static CREATOR field that Android uses to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RequestModifyCommunityMember> {
        override fun createFromParcel(parcel: Parcel): RequestModifyCommunityMember {
            return RequestModifyCommunityMember(parcel)
        }

        override fun newArray(size: Int): Array<RequestModifyCommunityMember?> {
            return arrayOfNulls(size)
        }
    }

}
