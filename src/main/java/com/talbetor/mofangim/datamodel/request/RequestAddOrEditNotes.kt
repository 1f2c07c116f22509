/*
 * Holds a note's text and an optional note ID for adding or editing a note. Gson sends them under
 * the keys detail and id, and the Parcelable methods pass the object between Android components.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 添加或修改备注
 */
data class RequestAddOrEditNotes(
    /**
     * detail
     */
    @SerializedName("detail")
    val detail: String,
    /**
     * 被修改或查看的备注的ID
     */
    @SerializedName("id")
    val id: String? = null
) : Parcelable {
    constructor(detail: String) : this(detail, null)

    /**
     * Writes detail then id, and createFromParcel must read them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detail)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestAddOrEditNotes> {
        override fun createFromParcel(parcel: Parcel): RequestAddOrEditNotes {
            // Reads in write order; if the first string read is null, the non-null assertion
            // throws.
            return RequestAddOrEditNotes(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestAddOrEditNotes?> {
            return arrayOfNulls(size)
        }
    }
}
