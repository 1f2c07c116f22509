/*
 * Carries the answer and password a user gives to open an album, with Gson mapping each field to
 * its annotated JSON key, and is Parcelable so it can be written to and restored from an Android
 * Parcel. The parcel constructor and writeToParcel must handle the three fields in the same order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 访问专辑验证请求
 */
data class RequestVerifyAlbum(
    @SerializedName("accessAnswer")
    val accessAnswer: String?,
    @SerializedName("accessPassword")
    val accessPassword: String?,
    @SerializedName("userId")
    val userId: Long
) : Parcelable {
    /**
     * Reads the answer, the password, then userId; either string may come back null, and the
     * nullable fields accept that.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessAnswer)
        parcel.writeString(accessPassword)
        parcel.writeLong(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestVerifyAlbum> {
        override fun createFromParcel(parcel: Parcel): RequestVerifyAlbum {
            return RequestVerifyAlbum(parcel)
        }

        override fun newArray(size: Int): Array<RequestVerifyAlbum?> {
            return arrayOfNulls(size)
        }
    }
}
