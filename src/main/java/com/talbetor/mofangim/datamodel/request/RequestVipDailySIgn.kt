/*
 * Describes a sign-in ranking query in which timeType selects the period, either TIME_TYPE_MONTH
 * or TIME_TYPE_WEEK from the companion, and month is optional with a default of null. Gson names
 * its JSON keys, and as a Parcelable it writes month before timeType.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * VipDailySignRequest
 */
data class RequestVipDailySIgn(
    @SerializedName("month")
    val month: String? = null,
    @SerializedName("timeType")
    val timeType: String
) :
    Parcelable {
    /**
     * Reads month, then timeType, in the order they were written; a null month is kept, but a null
     * timeType makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeString(timeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestVipDailySIgn> {

        /**
         *  本月星光签到排行榜请求（查询）
         */
        const val TIME_TYPE_MONTH = "month"

        /**
         *  本周星光签到排行榜请求（查询）
         */
        const val TIME_TYPE_WEEK = "week"
        override fun createFromParcel(parcel: Parcel): RequestVipDailySIgn {
            return RequestVipDailySIgn(parcel)
        }

        override fun newArray(size: Int): Array<RequestVipDailySIgn?> {
            return arrayOfNulls(size)
        }
    }
}
