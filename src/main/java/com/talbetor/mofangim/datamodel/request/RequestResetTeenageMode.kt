/*
 * Carries a mobile number and a verification code as a Gson-serialized request body, and can be
 * passed between Android components as a Parcel. Both strings go into the parcel in the order
 * mobile, then verifyCode, and are read back in that same order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestResetTeenageMode (
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("verifyCode")
    val verifyCode: String
): Parcelable {
    /**
     * If either string read from the parcel is null, the non-null assertion throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(verifyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestResetTeenageMode> {
        override fun createFromParcel(parcel: Parcel): RequestResetTeenageMode {
            return RequestResetTeenageMode(parcel)
        }

        override fun newArray(size: Int): Array<RequestResetTeenageMode?> {
            return arrayOfNulls(size)
        }
    }
}
