/*
 * Request body naming a group and a list of album id strings, parcelled as one string followed by
 * a string list.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestUploadGroupAlbumList(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("albumIds")
    val albumIds: List<String>
) : Parcelable {
    /**
     * createStringArrayList pairs with writeStringList, which writes a length and then each
     * string. An empty list comes back as an empty list, and a null groupId makes the assertion
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeStringList(albumIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestUploadGroupAlbumList> {
        override fun createFromParcel(parcel: Parcel): RequestUploadGroupAlbumList {
            return RequestUploadGroupAlbumList(parcel)
        }

        override fun newArray(size: Int): Array<RequestUploadGroupAlbumList?> {
            return arrayOfNulls(size)
        }
    }
}
