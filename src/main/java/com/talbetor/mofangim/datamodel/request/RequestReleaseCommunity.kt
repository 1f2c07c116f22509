/*
 * Describes a post to publish into a community: the community and region ids plus optional text,
 * image and video strings. Gson serializes it under the snake_case keys from the annotations, and
 * the Parcel stores the fields in declaration order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestReleaseCommunity(

    @SerializedName(value = "community_id")
    val communityId:Long,
    @SerializedName(value = "content")
    val content:String? = null,
    @SerializedName(value = "images")
    val images:String? = null,
    @SerializedName(value = "region_id")
    val regionId:Int,
    @SerializedName(value = "video")
    val video:String? = null
) : Parcelable {

    /**
     * Writes a long, string, string, int and string; createFromParcel must read the same types in
     * the same order, because a Parcel has no field names and a mismatch would shift or corrupt
     * the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(communityId)
        parcel.writeString(content)
        parcel.writeString(images)
        parcel.writeInt(regionId)
        parcel.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestReleaseCommunity> {
        override fun createFromParcel(parcel: Parcel): RequestReleaseCommunity {
            return RequestReleaseCommunity(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<RequestReleaseCommunity?> {
            return arrayOfNulls(size)
        }
    }
}
