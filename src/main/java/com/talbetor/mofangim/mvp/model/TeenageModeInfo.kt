/*
 * Carries one status flag that Gson reads from the JSON key status and that travels inside a
 * Parcel as a single int. writeToParcel stores true as 1 and false as 0, and createFromParcel
 * turns any nonzero int back into true.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeenageModeInfo(
        @SerializedName("status")
        val status: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(status)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TeenageModeInfo> {
        override fun createFromParcel(parcel: Parcel): TeenageModeInfo {
            return TeenageModeInfo(parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<TeenageModeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeenageModeInfo> = Creator()
    }

}
