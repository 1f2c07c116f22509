/*
 * Sends a community manager change as an id and an is_quan integer, and copies both through a
 * Parcel so the object can move between Android components.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 圈子设置管理员或移除圈子管理员
 */
data class RequestAddOrRemoveCommunityManager(
    @SerializedName("id")
    val id: Long,
    @SerializedName("is_quan")
    val isQuan: Int
) : Parcelable {

    /**
     * The long then int order must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(isQuan)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestAddOrRemoveCommunityManager> {
        override fun createFromParcel(parcel: Parcel): RequestAddOrRemoveCommunityManager {
            // Reads the long and the int back in the order they were written, since the parcel
            // gives values back by position.
            return RequestAddOrRemoveCommunityManager(
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RequestAddOrRemoveCommunityManager?> {
            return arrayOfNulls(size)
        }
    }
}
