/*
 * Holds one community post that Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets it pass through an Android Parcel. writeToParcel flattens the fields in a
 * fixed order, and the nested Creator, exposed as CREATOR, rebuilds an instance by reading them
 * back in exactly that order, so both sides must change together.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommunityMessage(
        @SerializedName("communityId")
        val communityId: Long,
        @SerializedName("communityName")
        val communityName: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("createTime")
        val createTime: Long,
        @SerializedName("enableTop")
        val enableTop: Boolean,
        @SerializedName("id")
        val id: Long,
        @SerializedName("top")
        var top: Boolean,
        @SerializedName("imageList")
        val imageList: List<String>,
        @SerializedName("locationId")
        val locationId: Int,
        @SerializedName("locationName")
        val locationName: String,
        @SerializedName("userAvatar")
        val userAvatar: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("username")
        val username: String,
        @SerializedName("videoList")
        val videoList: List<String>,
        @SerializedName("videoSnapshotList")
        val videoSnapshotList: List<String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Field order here is the parcel layout: each write must line up with the matching read in
        // createFromParcel, or every later value is read from the wrong bytes.
        out.writeLong(communityId)
        out.writeString(communityName)
        out.writeString(content)
        out.writeLong(createTime)
        // Booleans go out as 1 or 0 ints, and the reader treats any nonzero value as true.
        out.writeInt(if (enableTop) 1 else 0)
        out.writeLong(id)
        out.writeInt(if (top) 1 else 0)
        out.writeStringList(imageList)
        out.writeInt(locationId)
        out.writeString(locationName)
        out.writeString(userAvatar)
        out.writeString(userId)
        out.writeString(username)
        out.writeStringList(videoList)
        out.writeStringList(videoSnapshotList)
    }

    class Creator : Parcelable.Creator<CommunityMessage> {
        override fun createFromParcel(parcel: Parcel): CommunityMessage {
            // Reads the fields by position in the same order they were written; the non-null
            // assertions throw if a string or list comes back null.
            return CommunityMessage(
                    parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readLong(),
                    parcel.readInt() != 0, parcel.readLong(), parcel.readInt() != 0,
                    parcel.createStringArrayList()!!, parcel.readInt(), parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<CommunityMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityMessage> = Creator()
    }
}
