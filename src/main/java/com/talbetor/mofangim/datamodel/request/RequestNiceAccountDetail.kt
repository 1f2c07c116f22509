/*
 * Wraps a single Long id for a detail request, serialized to JSON under luckyNumberId and written
 * to a Parcel as one long.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestNiceAccountDetail(
    @SerializedName("luckyNumberId")
    val luckyNumberId: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {
    }

    /**
     * The layout is one long, read back by the Parcel constructor, so any added field must be
     * written and read in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(luckyNumberId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestNiceAccountDetail> {
        override fun createFromParcel(parcel: Parcel): RequestNiceAccountDetail {
            return RequestNiceAccountDetail(parcel)
        }

        override fun newArray(size: Int): Array<RequestNiceAccountDetail?> {
            return arrayOfNulls(size)
        }
    }

}
