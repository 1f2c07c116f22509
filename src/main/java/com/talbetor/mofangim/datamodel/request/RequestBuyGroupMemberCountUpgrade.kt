/*
 * Requests buying a member count upgrade for a group, given by a group ID string and an upgrade
 * ID, and copies both through a Parcel between Android components.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 升级群成员数量
 */
data class RequestBuyGroupMemberCountUpgrade(
    /**
     * groupId
     */
    @SerializedName("groupId")
    val groupId: String,
    /**
     * upgradeId
     */
    @SerializedName("upgradeId")
    val upgradeId: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeLong(upgradeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestBuyGroupMemberCountUpgrade> {
        /**
         * Reads groupId and then upgradeId in write order, and the non-null assertion throws if
         * the string read is null.
         */
        override fun createFromParcel(parcel: Parcel) = RequestBuyGroupMemberCountUpgrade(parcel.readString()!!, parcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<RequestBuyGroupMemberCountUpgrade>(size)
    }
}
