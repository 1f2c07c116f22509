package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Album homepage header of a user: who the user is (user) and how their albums may be viewed
 * (info).
 */
data class AlbumAccessTypeBean(
    @SerializedName("info")
    val info: Info? = null,
    @SerializedName("user")
    val user: User? = null
) {

    /**
     * The access rule of a user's albums and the viewer's standing with it.
     *
     * accessType: 1 a viewer must request access, 2 a viewer must answer accessQuestion
     * (accessAnswer), 3 a viewer must give the six-digit accessPassword, ACCESS_TYPE_WEB the
     * password of the web link (forwardPassword). status is the viewer's state: 0 no permission,
     * 1 granted, 2 waiting for the owner, 3 too many wrong answers.
     *
     * The first four constructor parameters are the three secrets followed by the type, so a
     * positional copy(null, null, null, type) switches the type and drops the secrets.
     */
    data class Info(
        @SerializedName("accessAnswer")
        val accessAnswer: String? = null,
        @SerializedName("accessPassword")
        val accessPassword: String? = null,
        @SerializedName("accessQuestion")
        val accessQuestion: String? = null,
        @SerializedName("accessType")
        val accessType: Int? = null,
        @SerializedName("forwardPassword")
        val forwardPassword: String? = null,
        @SerializedName("status")
        val status: Int? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The strings go as they are (null allowed); each nullable Int is a 0/1 presence flag,
         * followed by the value when present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accessAnswer)
            parcel.writeString(accessPassword)
            parcel.writeString(accessQuestion)
            writeNullableInt(parcel, accessType)
            parcel.writeString(forwardPassword)
            writeNullableInt(parcel, status)
        }

        private fun writeNullableInt(parcel: Parcel, value: Int?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                // Named arguments are evaluated in the order written, which is the write order.
                return Info(
                    accessAnswer = parcel.readString(),
                    accessPassword = parcel.readString(),
                    accessQuestion = parcel.readString(),
                    accessType = readNullableInt(parcel),
                    forwardPassword = parcel.readString(),
                    status = readNullableInt(parcel)
                )
            }

            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)

            private fun readNullableInt(parcel: Parcel): Int? =
                if (parcel.readInt() == 0) null else parcel.readInt()
        }
    }

    /**
     * The album owner as shown in the homepage header. followed tells whether the viewer follows
     * them; isLevel, vipType and level describe their VIP state, isLuckyNumber > 0 a nice account.
     */
    data class User(
        @SerializedName("avatar")
        val avatar: String = "",
        @SerializedName("nickname")
        val nickname: String = "",
        @SerializedName("bio")
        val bio: String = "",
        @SerializedName("followCount")
        val followCount: Int = 0,
        @SerializedName("fansCount")
        val fansCount: Int = 0,
        @SerializedName("followed")
        val followed: Boolean = false,
        @SerializedName("isLevel")
        val isLevel: Boolean = false,
        @SerializedName("isLuckyNumber")
        val isLuckyNumber: Int = 0,
        @SerializedName("vipType")
        val vipType: Int = 0,
        @SerializedName("level")
        val level: Int = 0
    )

    companion object {
        /**
         * accessType of the web link password, next to the in-app types 1 to 3.
         */
        const val ACCESS_TYPE_WEB = 4
    }
}
