/*
 * Request body pairing a long id with an int weigh, serialized by Gson under those names and
 * parcelable for passing between Android components.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestTopCommunityMessage(
    @SerializedName("id")
    val id: Long,
    @SerializedName("weigh")
    val weigh: Int
): Parcelable {
    /**
     * Reads the long before the int, matching the order writeToParcel uses. Swapping the order on
     * either side would misread both fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(weigh)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestTopCommunityMessage> {
        override fun createFromParcel(parcel: Parcel): RequestTopCommunityMessage {
            return RequestTopCommunityMessage(parcel)
        }

        override fun newArray(size: Int): Array<RequestTopCommunityMessage?> {
            return arrayOfNulls(size)
        }
    }
}
