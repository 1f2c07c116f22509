/*
 * Request body naming a group and a list of remind ids, parcelled as a string followed by a
 * length-prefixed run of longs. writeToParcel writes the count and each value by hand so that the
 * constructor's createLongArray can rebuild the list.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestSetGroupMessageRemind(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("remindIds")
    val remindIds: List<Long>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createLongArray()!!.toList()
    )

    override fun writeToParcel(parcels: Parcel, flags: Int) {
        parcels.writeString(groupId)
        // The count goes first because createLongArray reads an int length and then that many
        // longs. For example, ids [5, 9] become 2, 5, 9, and an empty list writes only 0.
        parcels.writeInt(remindIds.size)
        remindIds.forEach{
            parcels.writeLong(it)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestSetGroupMessageRemind> {
        override fun createFromParcel(parcel: Parcel): RequestSetGroupMessageRemind {
            return RequestSetGroupMessageRemind(parcel)
        }

        override fun newArray(size: Int): Array<RequestSetGroupMessageRemind?> {
            return arrayOfNulls(size)
        }
    }
}
