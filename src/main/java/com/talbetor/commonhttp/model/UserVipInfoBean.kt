/*
 * Holds an account's VIP and lucky-number data, with defaults so that keys missing from the JSON
 * give empty strings, false and zeros. The object passes through Parcels using a fixed field order
 * that writeToParcel and the Parcel constructor share.
 */
package com.talbetor.commonhttp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserVipInfoBean(
    @SerializedName("id") val id: String = "",
    @SerializedName("is_level") val isVip: Boolean = false,
    @SerializedName("isLuckyNumber") val isLuckyNumber: Int = 0,
    @SerializedName("isLuckyNumberExpire") val isLuckyNumberExpire: Int = 0,
    @SerializedName("level") val level: Int = 0,
    @SerializedName("mfId") val mfId: String = "",
    @SerializedName("vipType") val vipType: Int = 0,
    @SerializedName("totalCount") val vipPoint: Long = 0
): Parcelable {
    /**
     * Any positive isLuckyNumber counts as a nice account, but only the exact value 1 in
     * isLuckyNumberExpire counts as expired.
     */
    fun isNiceAccount(): Boolean = isLuckyNumber > 0
    fun isNiceAccountExpired(): Boolean = isLuckyNumberExpire == 1

    /**
     * Fields are read back in writeToParcel's order, and any nonzero int becomes true for isVip.
     * Both strings use !!, so a null string read from the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The Boolean is stored as 1 or 0, which matches the != 0 test in the constructor.
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(isLuckyNumber)
        parcel.writeInt(isLuckyNumberExpire)
        parcel.writeInt(level)
        parcel.writeString(mfId)
        parcel.writeInt(vipType)
        parcel.writeLong(vipPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserVipInfoBean> {
        override fun createFromParcel(parcel: Parcel): UserVipInfoBean {
            return UserVipInfoBean(parcel)
        }
        override fun newArray(size: Int): Array<UserVipInfoBean?> = arrayOfNulls(size)
    }
}
