/*
 * Carries an optional community ID and an optional id for following or unfollowing a community.
 * Gson sends them as JSON, and the Parcelable code keeps a null value null by tagging each field.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

// 请求类
/**
 * 关注或取消关注熟人圈子
 */
data class RequestAddSubscribeCommunity(
    /**
     * communityId
     */
    @SerializedName("communityId")
    val communityId: Long? = null,
    @SerializedName("id")
    val id: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 可空字段先写入是否存在的标记
        if (communityId == null) {
            parcel.writeInt(0)
        } else {
            // A present value writes flag 1 and then the long. For example, communityId = 5 and id
            // = null give int 1, long 5, int 0, so a null takes no long slot.
            parcel.writeInt(1)
            parcel.writeLong(communityId)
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

    companion object CREATOR : Parcelable.Creator<RequestAddSubscribeCommunity> {
        override fun createFromParcel(parcel: Parcel): RequestAddSubscribeCommunity {
            // Each flag is read before its value. A 0 yields null and reads no long, which mirrors
            // writeToParcel.
            return RequestAddSubscribeCommunity(
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            )
        }

        override fun newArray(size: Int): Array<RequestAddSubscribeCommunity?> {
            return arrayOfNulls(size)
        }
    }
}
