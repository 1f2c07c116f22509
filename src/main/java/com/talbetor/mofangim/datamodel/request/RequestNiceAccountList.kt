/*
 * Carries a paged list request both as JSON fields named by Gson annotations and as an Android
 * Parcelable that can be passed between components. The Parcel writes and reads the three ints in
 * one fixed order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestNiceAccountList(

    @SerializedName(value = "numberType")
    val   numberType : Int,
    @SerializedName(value = "page")
    val   page : Int,
    @SerializedName(value = "pageSize")
    val   pageSize : Int = 9
    ) : Parcelable {

    /**
     * This order must match the reads in createFromParcel, because a Parcel stores bare values
     * with no field names and a mismatch would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numberType)
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestNiceAccountList> {
        override fun createFromParcel(parcel: Parcel): RequestNiceAccountList {
            return RequestNiceAccountList(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<RequestNiceAccountList?> {
            return arrayOfNulls(size)
        }
    }

}
