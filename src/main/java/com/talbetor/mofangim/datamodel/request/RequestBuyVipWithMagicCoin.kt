/*
 * Wraps the id of a VIP card purchase. Gson sends it under the JSON key levelId rather than the
 * property name, and it travels through a Parcel as a single long.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 购买vip特权卡
 */
data class RequestBuyVipWithMagicCoin(
    @SerializedName("levelId")
    val vipCardId: Long = 0L,
) : Parcelable {
    /**
     * Reads the one long written by writeToParcel, so the parcel holds no other data for this
     * object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vipCardId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestBuyVipWithMagicCoin> {
        override fun createFromParcel(parcel: Parcel): RequestBuyVipWithMagicCoin {
            return RequestBuyVipWithMagicCoin(parcel)
        }

        override fun newArray(size: Int): Array<RequestBuyVipWithMagicCoin?> {
            return arrayOfNulls(size)
        }
    }


}
