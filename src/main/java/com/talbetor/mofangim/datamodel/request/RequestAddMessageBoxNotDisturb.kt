/*
 * Holds a single user id, a list of user ids, or both, each of them optional, mapped to JSON by
 * Gson and passed between Android components as a Parcelable. writeToParcel writes each field as a
 * presence flag followed by its data, and CREATOR reads the flags and values back in the same
 * order, so the two methods must change together.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestAddMessageBoxNotDisturb(
    @SerializedName("notdisturbUserId")
    val notDisturbUserId: Long? = null,
    @SerializedName("notdisturbUserIds")
    val notDisturbUserIds: List<Long>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Each optional value is preceded by a presence flag
        notDisturbUserId.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        notDisturbUserIds.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The size is written before the items so the reader knows how many longs to read;
                // for [3, 4] the parcel gets 1, 2, 3, 4.
                parcel.writeInt(it.size)
                it.forEach { m ->
                    parcel.writeLong(m)
                }
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<RequestAddMessageBoxNotDisturb> {

        override fun createFromParcel(parcel: Parcel): RequestAddMessageBoxNotDisturb {
            val notDisturbUserId = if (parcel.readInt() == 0) null else parcel.readLong()

            val notDisturbUserIds = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val notDisturbUserIds = ArrayList<Long>(size)
                for (i in 0 until size)
                    notDisturbUserIds.add(parcel.readLong())
                notDisturbUserIds
            }

            return RequestAddMessageBoxNotDisturb(
                notDisturbUserId, notDisturbUserIds
            )
        }

        override fun newArray(size: Int): Array<RequestAddMessageBoxNotDisturb?> {
            return arrayOfNulls(size)
        }
    }
}
