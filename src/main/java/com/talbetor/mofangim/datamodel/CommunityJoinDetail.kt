/*
 * Holds a community's info together with its invite codes, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommunityJoinDetail(
    @SerializedName("communityInfo")
    val communityInfo: CommunityInfo,
    @SerializedName("inviteCodeList")
    val inviteCodeList: List<String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Writes the community's fields inline with no type header, so the reader must call
        // CommunityInfo.CREATOR directly, before reading the code list.
        communityInfo.writeToParcel(out, flags)
        writeStringList(inviteCodeList)
    }

    class Creator : Parcelable.Creator<CommunityJoinDetail> {
        override fun createFromParcel(parcel: Parcel): CommunityJoinDetail = CommunityJoinDetail(
            CommunityInfo.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<CommunityJoinDetail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityJoinDetail> = Creator()
    }
}
