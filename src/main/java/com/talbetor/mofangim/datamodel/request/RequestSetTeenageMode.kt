/*
 * Request body holding an optional password, sent under the JSON key teenPassword and parcelled as
 * a single nullable string.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestSetTeenageMode (
    @SerializedName("teenPassword")
    val password: String ?= null
): Parcelable {
    /**
     * There is no non-null assertion here because password may be null, and readString returns
     * null when null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestSetTeenageMode> {
        override fun createFromParcel(parcel: Parcel): RequestSetTeenageMode {
            return RequestSetTeenageMode(parcel)
        }

        override fun newArray(size: Int): Array<RequestSetTeenageMode?> {
            return arrayOfNulls(size)
        }
    }
}
