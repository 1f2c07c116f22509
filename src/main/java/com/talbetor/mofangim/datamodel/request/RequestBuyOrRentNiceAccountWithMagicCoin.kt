/*
 * Carries a lucky-number id and an optional month for a purchase or rental request. Gson
 * serializes it under the luckyNumberId and month keys, and Android can pass it through a Parcel.
 * writeToParcel must write values in the same order that the Parcel constructor reads them.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 1.靓号出租
 * 2.靓号购买
 */
data class RequestBuyOrRentNiceAccountWithMagicCoin(
    @SerializedName("luckyNumberId")
    val luckyNumberId: Long,
    @SerializedName("month")
    val month: Int?
) : Parcelable {
    /**
     * Reads the id, then a presence flag. A flag of 0 gives a null month; otherwise the next int
     * is the month.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(luckyNumberId)
        if (month == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(month)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestBuyOrRentNiceAccountWithMagicCoin> {
        override fun createFromParcel(parcel: Parcel): RequestBuyOrRentNiceAccountWithMagicCoin {
            return RequestBuyOrRentNiceAccountWithMagicCoin(parcel)
        }

        override fun newArray(size: Int): Array<RequestBuyOrRentNiceAccountWithMagicCoin?> {
            return arrayOfNulls(size)
        }
    }
}
