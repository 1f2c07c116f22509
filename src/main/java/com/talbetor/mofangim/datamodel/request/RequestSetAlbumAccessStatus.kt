/*
 * Request body pairing a numeric id with a verifyStatus and a messageType, sent under the JSON
 * keys shown and parcelable for passing between Android components. The parcel constructor reads a
 * long, an int and an int in the order writeToParcel writes them, so both sides must change
 * together.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers that leave out messageType get 1, but a parcel always carries an explicit value
 * for it.
 */
data class RequestSetAlbumAccessStatus(
    @SerializedName("id")
    val id: Long,
    @SerializedName("verifyStatus")
    val verifyStatus: Int,
    @SerializedName("messageType")
    val messageType: Int = 1
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(verifyStatus)
        parcel.writeInt(messageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestSetAlbumAccessStatus> {
        override fun createFromParcel(parcel: Parcel): RequestSetAlbumAccessStatus {
            return RequestSetAlbumAccessStatus(parcel)
        }

        override fun newArray(size: Int): Array<RequestSetAlbumAccessStatus?> {
            return arrayOfNulls(size)
        }
    }
}
