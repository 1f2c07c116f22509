/*
 * Requests one page of album notifications of a given type. Gson sends both integers as page and
 * type, and they are copied through a Parcel for passing between Android components.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 相册通知列表
 */
data class RequestAlbumNotificationList(
    /**
     * 第几页数据
     */
    @SerializedName("page")
    val page: Int,
    /**
     * 通知类型
     */
    @SerializedName("type")
    val type: Int
) : Parcelable {

    /**
     * Writes page before type, and createFromParcel reads them back by position in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestAlbumNotificationList> {
        override fun createFromParcel(parcel: Parcel): RequestAlbumNotificationList {
            // Both values are plain ints, so reading them in the wrong order would mix up page and
            // type without any error.
            return RequestAlbumNotificationList(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RequestAlbumNotificationList?> {
            return arrayOfNulls(size)
        }
    }
}
