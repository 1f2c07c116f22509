/*
 * Holds an invite code and a community id for an invite-code check, with Gson naming the JSON
 * keys, and is Parcelable so it can be written to and restored from an Android Parcel.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 验证社区邀请码请求
 */
data class RequestVerifyCommunityInviteCode(
    @SerializedName("code")
    val code: String,
    @SerializedName("id")
    val id: Long
) : Parcelable {
    /**
     * Reads code then id, matching writeToParcel; the !! on the code read throws if the parcel
     * yields a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestVerifyCommunityInviteCode> {
        override fun createFromParcel(parcel: Parcel): RequestVerifyCommunityInviteCode {
            return RequestVerifyCommunityInviteCode(parcel)
        }

        override fun newArray(size: Int): Array<RequestVerifyCommunityInviteCode?> {
            return arrayOfNulls(size)
        }
    }
}
