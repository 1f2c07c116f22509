/*
 * Describes one community member (ids, name, avatar, role, blacklist and mute state, and
 * per-member permission flags), filled from JSON by Gson through the serialized names.
 * writeToParcel and Creator.createFromParcel form a Parcelable round trip that only works while
 * both walk the thirteen fields in the same order.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommunityMemberInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("role")
    val role: Int,
    @SerializedName("blacklist")
    val blacklist: Boolean,
    @SerializedName("mute")
    val mute: Boolean,
    @SerializedName("enableBlacklistMember")
    val enableBlacklistMember: Boolean,
    @SerializedName("enableDeleteMsg")
    val enableDeleteMsg: Boolean,
    @SerializedName("enableKickMember")
    val enableKickMember: Boolean,
    @SerializedName("enableReleaseAllCity")
    val enableReleaseAllCity: Boolean,
    @SerializedName("enableReview")
    val enableReview: Boolean,
    @SerializedName("enableTopMsg")
    val enableTopMsg: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeString(userId)
        writeString(username)
        writeString(avatar)
        writeInt(role)
        // Booleans travel as ints, 1 for true and 0 for false; createFromParcel maps any nonzero
        // int back to true, so blacklist=true writes 1 and reads back true.
        writeInt(if (blacklist) 1 else 0)
        writeInt(if (mute) 1 else 0)
        writeInt(if (enableBlacklistMember) 1 else 0)
        writeInt(if (enableDeleteMsg) 1 else 0)
        writeInt(if (enableKickMember) 1 else 0)
        writeInt(if (enableReleaseAllCity) 1 else 0)
        writeInt(if (enableReview) 1 else 0)
        writeInt(if (enableTopMsg) 1 else 0)
    }

    class Creator : Parcelable.Creator<CommunityMemberInfo> {
        /**
         * Reads strictly in writeToParcel's order; the !! on each string throws if the parcel
         * holds null where userId, username or avatar is expected.
         */
        override fun createFromParcel(parcel: Parcel): CommunityMemberInfo = CommunityMemberInfo(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CommunityMemberInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild members from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityMemberInfo> = Creator()
    }
}
