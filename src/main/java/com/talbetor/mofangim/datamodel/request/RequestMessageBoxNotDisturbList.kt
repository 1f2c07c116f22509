/*
 * Holds a nullable key and a page number for a paged request, named key and page in JSON and
 * passable through a Parcel.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestMessageBoxNotDisturbList(
    @SerializedName("key")
    val key : String?,
    @SerializedName("page")
    val page : Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(page)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestMessageBoxNotDisturbList> {
        /**
         * Reads the string and then the int, mirroring writeToParcel; a null key written by
         * writeString comes back as null from readString.
         */
        override fun createFromParcel(parcel: Parcel): RequestMessageBoxNotDisturbList {
            return RequestMessageBoxNotDisturbList(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RequestMessageBoxNotDisturbList?> {
            return arrayOfNulls(size)
        }
    }
}
