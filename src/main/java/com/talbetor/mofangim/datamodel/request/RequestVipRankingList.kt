/*
 * Wraps a single Int flag, sent under the JSON key isJoinRanking, that tells the server whether
 * the user joins the ranking list; it is Parcelable so the request can be written to and restored
 * from a Parcel.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 用户加入星光排行榜请求（设置）
 */
data class RequestVipRankingList(
    @SerializedName("isJoinRanking")
    val isJoinRanking: Int
) : Parcelable {
    /**
     * Restores the single flag with readInt, mirroring the writeInt in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isJoinRanking)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestVipRankingList> {
        override fun createFromParcel(parcel: Parcel): RequestVipRankingList {
            return RequestVipRankingList(parcel)
        }

        override fun newArray(size: Int): Array<RequestVipRankingList?> {
            return arrayOfNulls(size)
        }
    }
}
