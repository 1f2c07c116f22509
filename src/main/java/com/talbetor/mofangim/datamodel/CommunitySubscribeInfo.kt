/*
 * Carries a subscription entry's text and id, filled by Gson and passed between Android components
 * as a Parcelable.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommunitySubscribeInfo(
        @SerializedName("content")
        val content: String,
        @SerializedName("id")
        val id: Long):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The content string is written before the id, and createFromParcel reads them back in
        // that same order.
        out.writeString(content)
        out.writeLong(id)
    }

    class Creator:Parcelable.Creator<CommunitySubscribeInfo>{
        override fun createFromParcel(parcel: Parcel): CommunitySubscribeInfo {
            // The assertion throws if the parcel yields a null string for content.
            return CommunitySubscribeInfo(
                    parcel.readString()!!,parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CommunitySubscribeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunitySubscribeInfo> = Creator()
    }
}
