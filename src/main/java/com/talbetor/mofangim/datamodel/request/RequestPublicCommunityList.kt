/*
 * Holds a paged community list query with an optional key, sent as JSON through Gson and passed
 * between Android components as a Parcelable.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * pageSize is sent under the lowercase JSON key pagesize and defaults to 10 when the caller omits
 * it.
 */
data class RequestPublicCommunityList(
    @SerializedName(value = "key")
    val key:String? = null,
    @SerializedName(value = "page")
    val page:Int,
    @SerializedName(value = "pagesize")
    val pageSize:Int = 10
) : Parcelable {

    /**
     * The key goes first and may be null; writeString accepts null and readString in
     * createFromParcel returns it, so an absent key survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestPublicCommunityList> {
        override fun createFromParcel(parcel: Parcel): RequestPublicCommunityList {
            return RequestPublicCommunityList(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<RequestPublicCommunityList?> {
            return arrayOfNulls(size)
        }
    }
}
