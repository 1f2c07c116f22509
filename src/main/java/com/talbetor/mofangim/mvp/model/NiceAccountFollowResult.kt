/*
 * Holds a follow-status response with the JSON keys "isFollow" and "msg". It is parcelled as one
 * int for the flag (1 for true, 0 for false) followed by the message. createFromParcel reads them
 * back in that order, and the message may be null on both sides.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NiceAccountFollowResult(
        @SerializedName("isFollow")
        val isFollow: Boolean=false,
        @SerializedName("msg")
        val msg: String? = null
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (this.isFollow) 1 else 0)
        out.writeString(this.msg)
    }

    companion object CREATOR : Parcelable.Creator<NiceAccountFollowResult> {
        override fun createFromParcel(parcel: Parcel): NiceAccountFollowResult {
            return NiceAccountFollowResult(parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<NiceAccountFollowResult?> {
            return arrayOfNulls(size)
        }
    }
}
