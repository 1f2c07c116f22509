/*
 * Pairs a community id with the user id of the friend to invite, sent by Gson under
 * news_community_id and user_id. The Parcel holds the id as a long followed by the user id string,
 * and the constructor reads them in that order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 邀请他好友
 */
data class RequestCommunityInviteFriend (
    @SerializedName("news_community_id")
    val communityId: Long,
    @SerializedName("user_id")
    val userId: String
) : Parcelable {
    /**
     * readString is asserted non-null to match the non-null userId, so a null string in the parcel
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(communityId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestCommunityInviteFriend> {
        override fun createFromParcel(parcel: Parcel): RequestCommunityInviteFriend {
            return RequestCommunityInviteFriend(parcel)
        }

        override fun newArray(size: Int): Array<RequestCommunityInviteFriend?> {
            return arrayOfNulls(size)
        }
    }
}
