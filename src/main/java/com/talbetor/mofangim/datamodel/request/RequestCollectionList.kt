/*
 * Holds a type, a search key and a page number for a collection-list request. Gson serializes it,
 * and it can pass through a Parcel as an int, a string and an int, in that order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestCollectionList(
    @SerializedName("type")
    val type: Int,
    @SerializedName("key")
    val key: String,
    @SerializedName("page")
    val page: Int,
) : Parcelable {
    /**
     * The non-null assertion on readString throws if the parcel holds a null string at the key
     * position, since key is declared non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(key)
        parcel.writeInt(page)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestCollectionList> {
        override fun createFromParcel(parcel: Parcel): RequestCollectionList {
            return RequestCollectionList(parcel)
        }

        override fun newArray(size: Int): Array<RequestCollectionList?> {
            return arrayOfNulls(size)
        }
    }
}
