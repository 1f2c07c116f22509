/*
 * Holds a group record and a user record, which Gson fills from the JSON keys "groupchatlog" and
 * "user", and carries them between components through Android Parcels. Each class writes its
 * fields in a fixed order in writeToParcel, and its Parcel constructor reads them back in that
 * same order, so the two sides must always change together. Nested objects and nullable Ints are
 * each preceded by an int flag, 1 when a value follows and 0 when it is null.
 */
package com.talbetor.commonhttp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserGroupInfoBean(
    @SerializedName("groupchatlog") val group: Group?,
    @SerializedName("user") val user: User?
) : Parcelable {
    /**
     * Each flag is read before its body, so when the flag is 0 no nested bytes are consumed and
     * the field stays null; the group must be fully read before the user flag is reached.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { Group.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { User.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null group with a present user writes 0, then 1 followed by the User
        // fields.
        group?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        user?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<UserGroupInfoBean> {
        override fun createFromParcel(parcel: Parcel): UserGroupInfoBean = UserGroupInfoBean(parcel)
        override fun newArray(size: Int): Array<UserGroupInfoBean?> = arrayOfNulls(size)
    }

    data class User(
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("bio") val bio: String?,
        @SerializedName("id") val id: Int?,
        @SerializedName("mf_id") val mfId: String?,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("statuslh") val statuslh: String?
    ) : Parcelable {


        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            // a presence flag precedes the nullable id
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int = 0
        /**
         * Strings go through writeString, which accepts null, so only the Int id needs a presence
         * flag; this order must match the constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avatar)
            parcel.writeString(bio)
            id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            parcel.writeString(mfId)
            parcel.writeString(nickname)
            parcel.writeString(statuslh)
        }

        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User = User(parcel)
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }

    data class Group(
        @SerializedName("createtime") val createTime: Int?,
        @SerializedName("id") val id: Int?,
        @SerializedName("pid") val pid: Int?,
        @SerializedName("source") val source: String?
    ) : Parcelable {
        // each nullable Int is preceded by a presence flag
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString()
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For example, createTime=5, id=null and pid=7 write 1,5, then 0, then 1,7, and
            // finally source.
            createTime?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            pid?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            parcel.writeString(source)
        }

        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group = Group(parcel)
            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }
    }

}
