/*
 * Requests one page of invite codes for the community given by id. Gson sends the fields under
 * news_community_id, page and pagesize. They go into a Parcel as a long, an int and an int, and
 * the constructor reads them back in that order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 邀请码列表
 */
data class RequestCommunityInviteCodeList(
    @SerializedName("news_community_id")
    val id: Long,
    @SerializedName("page")
    val page: Int,
    @SerializedName("pagesize")
    val pageSize: Int = 10,
) : Parcelable {
    /**
     * pageSize is read like the other fields, so unparcelling restores whatever value was written,
     * not the default of 10.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
       }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestCommunityInviteCodeList> {
        override fun createFromParcel(parcel: Parcel): RequestCommunityInviteCodeList {
            return RequestCommunityInviteCodeList(parcel)
        }

        override fun newArray(size: Int): Array<RequestCommunityInviteCodeList?> {
            return arrayOfNulls(size)
        }
    }
}
