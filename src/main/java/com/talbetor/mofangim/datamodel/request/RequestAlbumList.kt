/*
 * Requests one page of an album list, optionally for a given user and with a key. Gson sends id
 * under the JSON name userId, and the Parcelable methods copy all three fields.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

// 请求类
/**
 * 相册列表
 */
data class RequestAlbumList(
    /**
     * 用户ID
     */
    @SerializedName("userId")
    val id: String? = null,

    @SerializedName("key")
    val key: String?,

    @SerializedName("page")
    val page: Int,
) : Parcelable {
    /**
     * Builds a request without a user ID, leaving id null.
     */
    constructor(key: String?, page: Int) : this(null, key, page)

    /**
     * The order id, key, page must match the reads in createFromParcel, and either string may be
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeInt(page)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestAlbumList> {
        override fun createFromParcel(parcel: Parcel): RequestAlbumList {
            return RequestAlbumList(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RequestAlbumList?> {
            return arrayOfNulls(size)
        }
    }
}
