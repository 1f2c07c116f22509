/*
 * Request body naming a group and the user who is to own it, sent under the JSON keys tx_groupid
 * and user_id rather than the Kotlin property names. It is parcelled as two strings, groupId
 * first, and the constructor reads them back in that order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @description 转让群主
 */
data class RequestTransferGroupOwner(
    @SerializedName("tx_groupid")
    val groupId: String,
    @SerializedName("user_id")
    val newOwnerId: String
) : Parcelable {
    /**
     * If a null string was written to the parcel, the non-null assertion throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(newOwnerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestTransferGroupOwner> {
        override fun createFromParcel(parcel: Parcel): RequestTransferGroupOwner {
            return RequestTransferGroupOwner(parcel)
        }

        override fun newArray(size: Int): Array<RequestTransferGroupOwner?> {
            return arrayOfNulls(size)
        }
    }
}
