/*
 * Models a group tip event decoded by Gson and flattens it into a Parcel to pass between Android
 * components. writeToParcel and createFromParcel mirror each other field by field: businessID, a
 * null flag with the operation user, a null flag with a count and each target user, then type.
 * Nested User records are written inline through their own writeToParcel, with no type header. The
 * companion also holds four string constants named after join, invite, quit and kick events.
 */
package com.talbetor.commonhttp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomGroupTipsMessage(
    @SerializedName("businessID")
    val businessID: String = "",
    @SerializedName("operationUser")
    val operationUser: User? = null,
    @SerializedName("targetUserList")
    val targetUserList: List<User>? = null,
    @SerializedName("type")
    val type: String = ""
): Parcelable {
    data class User(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("nickname")
        val name: String = ""
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(id)
                writeString(name)
            }
        }

        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // Reads id then name in write order; the !! holds because both properties are
                // non-null and are always written.
                return User(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(businessID)
            // Nullable values are preceded by a flag: 0 = null, 1 = value follows
            if (operationUser == null) writeInt(0)
            else {
                writeInt(1)
                operationUser.writeToParcel(this, flags)
            }
            if (targetUserList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count lets the reader know how many inline User records to consume. An empty
                // list writes flag 1 and count 0, so it comes back empty rather than null.
                writeInt(targetUserList.size)
                for (user in targetUserList) {
                    user.writeToParcel(this, flags)
                }
            }
            writeString(type)
        }
    }


    companion object CREATOR : Parcelable.Creator<CustomGroupTipsMessage> {
        override fun createFromParcel(parcel: Parcel): CustomGroupTipsMessage {
            // Arguments are evaluated left to right, so the readInt calls consume the flags in the
            // order writeToParcel wrote them. Reordering these arguments would misalign every
            // later read.
            return CustomGroupTipsMessage(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else User.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<User>(size).apply {
                        for (i in 0 until size) {
                            add(User.createFromParcel(parcel)
                            )
                        }
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CustomGroupTipsMessage?> {
            return arrayOfNulls(size)
        }

        const val TYPE_JOIN = "1"
        const val TYPE_INVITE = "2"
        const val TYPE_QUIT = "3"
        const val TYPE_KICKED = "4"
    }

}
