/*
 * Holds a paged request whose type is sent under the JSON name bid, with pageSize defaulting to 10
 * when not given; the same three ints travel through a Parcel.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestMineCommunityList(
    @SerializedName("bid")
    val type : Int,
    @SerializedName("page")
    val page : Int,
    @SerializedName("pagesize")
    val pageSize : Int = 10
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestMineCommunityList> {
        override fun createFromParcel(parcel: Parcel): RequestMineCommunityList {
            // All three values are ints, so only their order tells them apart: it must match
            // writeToParcel exactly, or type, page and pageSize would be swapped without any
            // error.
            return RequestMineCommunityList(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RequestMineCommunityList?> {
            return arrayOfNulls(size)
        }
    }
}
