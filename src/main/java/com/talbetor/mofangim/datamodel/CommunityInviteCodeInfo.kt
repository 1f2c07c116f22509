/*
 * Holds one invite code with its id, status and expiry time, decoded by Gson and passed between
 * Android components as a Parcelable. In the parcel, the status is stored by its enum constant
 * name and restored with valueOf. The file also declares a FOOTER wrapping a list of strings and
 * an empty HEADER class.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommunityInviteCodeInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("inviteCode")
    var inviteCode: String,
    @SerializedName("status")
    var status: STATUS,
    @SerializedName("expiredTime")
    var expiredTime: Long
) : Parcelable {
    /**
     * A null status string fails at !!, and a name matching no STATUS constant makes valueOf
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        STATUS.valueOf(parcel.readString()!!),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(inviteCode)
        // Writes the constant name, not its int code, so the parcel form depends on the STATUS
        // names staying unchanged.
        parcel.writeString(status.name)
        parcel.writeLong(expiredTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each constant carries an int code, which the parcel methods here do not use.
     */
    enum class STATUS(val status: Int) { UNUSED(0), USED(1), EXPIRED(2) }

    data class FOOTER(val content: List<String>)

    class HEADER

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommunityInviteCodeInfo> {
            override fun createFromParcel(parcel: Parcel): CommunityInviteCodeInfo {
                return CommunityInviteCodeInfo(parcel)
            }

            override fun newArray(size: Int): Array<CommunityInviteCodeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
