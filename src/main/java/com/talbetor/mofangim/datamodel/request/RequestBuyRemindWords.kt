/*
 * Holds a month count, an optional remind count, an optional remind id and a remind type for
 * buying reminder counts. Gson serializes it, and it can travel through a Parcel. Each nullable
 * field is written as an int flag, followed by its value only when present. The constructor must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 购买提醒次数
 */
data class RequestBuyRemindWords(
    @SerializedName("monthCount")
    val monthCount: Int= 0,
    @SerializedName("remindCount")
    val remindCount: Int?,
    @SerializedName("remindId")
    val remindId: Long?,
    @SerializedName("remindType")
    val remindType: Int = 0,
) : Parcelable {
    /**
     * For example, monthCount 3, remindCount null and remindId 7 are written as 3, 0, 1, 7L, then
     * remindType. They are read back in the same sequence.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(monthCount)
        if (remindCount == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(remindCount)
        }

        if (remindId == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeLong(remindId)
        }
        parcel.writeInt(remindType)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestBuyRemindWords> {
        override fun createFromParcel(parcel: Parcel): RequestBuyRemindWords {
            return RequestBuyRemindWords(parcel)
        }

        override fun newArray(size: Int): Array<RequestBuyRemindWords?> {
            return arrayOfNulls(size)
        }
    }


}
