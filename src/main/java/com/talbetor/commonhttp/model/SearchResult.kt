/*
 * Holds the result of a search request: Gson fills it from JSON with an optional group chat entry
 * and an optional user entry, and each level can be passed through an Android Parcel. Each class
 * writes its fields in one fixed order in writeToParcel, and its nested Creator reads them back in
 * that same order. The outer class writes each child inline after a presence flag, so the child's
 * fields sit in the same parcel stream. Any change to field order, type or count must be made in
 * both the writer and the matching Creator, or later reads get shifted values.
 */
package com.talbetor.commonhttp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Either side may be null when its JSON key is missing or set to null, so callers must check both
 * fields.
 */
data class SearchResult(
    @SerializedName("groupchat_list")
    val group: Group?,
    @SerializedName("user_list")
    val user: User?
) : Parcelable {

    /**
     * The read side is the Creator declared below; the flags written here must come in the same
     * order it checks them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (group == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The child adds its fields straight after the flag with no length prefix, so the
            // outer reader must hand the same parcel to Group.CREATOR next.
            group.writeToParcel(parcel, flags)
        }
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All fields are nullable because any of them may be missing from the JSON.
     */
    data class Group (
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("createtime")
        val createTime: Int?,
        @SerializedName("group_name")
        val groupName: String?,
        @SerializedName("group_notice")
        val groupNotice: String?,
        @SerializedName("group_qrcode")
        val groupQrcode: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("is_banned")
        val isBanned: Int?,
        @SerializedName("is_confirminvite")
        val isConfirmInvite: Int?,
        @SerializedName("is_groupchatlog")
        val isGroupChatLog: Int?,
        @SerializedName("is_invite")
        val isInvite: Int?,
        @SerializedName("number")
        val number: Int?,
        @SerializedName("tx_groupid")
        val txGroupId: String?,
        @SerializedName("user_id")
        val userId: Int?,
        @SerializedName("xiugai")
        val xiugai: Int?
    ) : Parcelable {

        /**
         * Strings are written directly because Parcel.writeString accepts null; each Int? needs
         * its own flag, since a plain writeInt cannot carry null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avatar)
            // For example, createTime = 5 writes 1 then 5, while null writes only 0; the reader
            // sees 0 and skips the second read, so both cases stay aligned.
            if (createTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(createTime)
            }
            parcel.writeString(groupName)
            parcel.writeString(groupNotice)
            parcel.writeString(groupQrcode)
            parcel.writeString(id)
            if (isBanned == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isBanned)
            }
            if (isConfirmInvite == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isConfirmInvite)
            }
            if (isGroupChatLog == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isGroupChatLog)
            }
            if (isInvite == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isInvite)
            }
            if (number == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(number)
            }
            // txGroupId falls between number and userId here, and the Creator reads a string at
            // that same position.
            parcel.writeString(txGroupId)
            if (userId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(userId)
            }
            if (xiugai == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(xiugai)
            }
        }

        /**
         * Returning 0 says the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Kotlin evaluates constructor arguments left to right, so each read lines up with the
         * parameter order, which matches the write order above.
         */
        class Creator : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                return Group(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            /**
             * Slots start as null and are filled later by the caller.
             */
            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Group> = Creator()
        }

    }

    /**
     * The JSON keys differ from the property names in places; the SerializedName values are what
     * Gson matches.
     */
    data class User(
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("bio")
        val bio: String?,
        @SerializedName("hy")
        val isFriend: Int?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("is_phone")
        val isPhone: Int?,
        @SerializedName("is_qrcode")
        val isQrcode: Int?,
        @SerializedName("is_uu")
        val isUu: Int?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("nowname")
        val nowName: String?,
        @SerializedName("statuslh")
        val statuslh: String?,
        @SerializedName("sys_region_id")
        val sysRegionId: String?
    ) : Parcelable {

        /**
         * The order is avatar, bio, isFriend, id, then three flagged Ints, then four strings; the
         * Creator reads them back in that sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avatar)
            parcel.writeString(bio)
            if (isFriend == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isFriend)
            }
            parcel.writeString(id)
            if (isPhone == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isPhone)
            }
            if (isQrcode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isQrcode)
            }
            if (isUu == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isUu)
            }
            parcel.writeString(nickname)
            parcel.writeString(nowName)
            parcel.writeString(statuslh)
            parcel.writeString(sysRegionId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each Int? is read as a flag and then, only if the flag is not 0, as its value.
         */
        class Creator : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * The array has the requested size, and every slot starts as null.
             */
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<User> = Creator()
        }

    }

    /**
     * The two checks are written in opposite forms but mean the same thing: a 0 flag gives null,
     * and any other value reads the child. For example, the stream 0, 1, then the user fields
     * gives group = null and a filled user.
     */
    class Creator : Parcelable.Creator<SearchResult> {
        override fun createFromParcel(parcel: Parcel): SearchResult {
            return SearchResult(
                if (parcel.readInt() == 0) null else Group.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * This is used by Parcel when it reads arrays of SearchResult.
         */
        override fun newArray(size: Int): Array<SearchResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The outer CREATOR is what a receiver uses to rebuild a whole SearchResult.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResult> = Creator()
    }

}
