/*
 * Carries an optional region ID and an optional id for following or unfollowing a city community.
 * Gson maps them to regionId and id, and the Parcelable methods tag each nullable value so a null
 * survives a round trip.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

// 请求类
/**
 * 关注或取消关注同城圈子
 */
data class RequestAddSubscribeCommunityCity(
    @SerializedName("regionId")
    val regionId: Int? = null,
    @SerializedName("id")
    val id: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 可空字段先写入是否存在的标记
        if (regionId == null) {
            parcel.writeInt(0)
        } else {
            // regionId is an Int, so its value follows the flag as an int, while id below follows
            // as a long. createFromParcel must read the same types in the same order.
            parcel.writeInt(1)
            parcel.writeInt(regionId)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestAddSubscribeCommunityCity> {
        override fun createFromParcel(parcel: Parcel): RequestAddSubscribeCommunityCity {
            return RequestAddSubscribeCommunityCity(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            )
        }

        override fun newArray(size: Int): Array<RequestAddSubscribeCommunityCity?> {
            return arrayOfNulls(size)
        }
    }
}
