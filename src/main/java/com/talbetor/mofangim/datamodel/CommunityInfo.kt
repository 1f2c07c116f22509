/*
 * Holds a community's details as decoded from JSON by Gson through the SerializedName keys, and
 * lets the object pass between Android components as a Parcelable. The Parcel constructor must
 * read values in exactly the order writeToParcel writes them. Booleans travel as ints, and the
 * optional member info is preceded by a presence flag. CREATOR rebuilds instances through that
 * constructor, and the constants name the codes used in role, type and joinStatus.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommunityInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("creatorId")
    val creatorId: Long,
    @SerializedName("creatorName")
    val creatorName: String,
    @SerializedName("displayId")
    val displayId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("notice")
    val notice: String?,
    @SerializedName("role")
    val role: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("memberCount")
    val memberCount: Int,
    @SerializedName("maxManagerCount")
    val maxManagerCount: Int,
    @SerializedName("needReview")
    val needReview: Boolean,
    @SerializedName("inviteCodeCount")
    val inviteCodeCount: Int,
    @SerializedName("vipLevelLimit")
    val vipLevelLimit: Int,
    @SerializedName("enableInviteFriend")
    val enableInviteFriend: Boolean,
    @SerializedName("enableShareFriend")
    val enableShareFriend: Boolean,
    @SerializedName("enableShareGroup")
    val enableShareGroup: Boolean,
    @SerializedName("enableViewManager")
    val enableViewManager: Boolean,
    @SerializedName("joinStatus")
    val joinStatus: Int,
    @SerializedName("selfCommunityMemberInfo")
    val selfCommunityMemberInfo: CommunityMemberInfo? = null
) : Parcelable {
    /**
     * Reads values in the same order that writeToParcel writes them, so adding or moving a field
     * on only one side shifts every later read. The three non-null strings use !!, so a parcel
     * holding null in those slots throws here. A trailing flag of 0 leaves selfCommunityMemberInfo
     * null; any other value reads a nested CommunityMemberInfo from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else CommunityMemberInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(creatorId)
        parcel.writeString(creatorName)
        parcel.writeString(displayId)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(notice)
        parcel.writeInt(role)
        parcel.writeInt(type)
        parcel.writeInt(memberCount)
        parcel.writeInt(maxManagerCount)
        // Each boolean is written as 1 or 0, and the constructor reads it back with != 0, so true
        // round-trips as 1.
        parcel.writeInt(if (needReview) 1 else 0)
        parcel.writeInt(inviteCodeCount)
        parcel.writeInt(vipLevelLimit)
        parcel.writeInt(if (enableInviteFriend) 1 else 0)
        parcel.writeInt(if (enableShareFriend) 1 else 0)
        parcel.writeInt(if (enableShareGroup) 1 else 0)
        parcel.writeInt(if (enableViewManager) 1 else 0)
        parcel.writeInt(joinStatus)
        // The 0 or 1 flag tells the reader whether nested member data follows, since a missing
        // object writes nothing else; the nested object writes its fields straight into this same
        // parcel.
        if (selfCommunityMemberInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            selfCommunityMemberInfo.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Codes matched against the role field.
         */
        const val ROLE_ALL = 3

        const val ROLE_MANAGER = 1

        const val ROLE_CREATOR = 2

        const val ROLE_MEMBER = 0

        /**
         * Codes matched against the type field.
         */
        const val TYPE_PRIVATE = 0

        const val TYPE_PUBLIC = 1

        /**
         * Codes matched against the joinStatus field.
         */
        const val JOIN_STATUS_WAIT_REVIEW = 0

        const val JOIN_STATUS_JOINED = 1

        const val JOIN_STATUS_NOT_JOINED = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<CommunityInfo> {
            override fun createFromParcel(parcel: Parcel): CommunityInfo {
                return CommunityInfo(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<CommunityInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
