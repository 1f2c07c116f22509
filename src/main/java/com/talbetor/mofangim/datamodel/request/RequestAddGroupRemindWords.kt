/*
 * Carries an optional id, a remind-words text and the target group ids, mapped to JSON by Gson. It
 * is written to a Parcel as an id flag, the id if present, the text and then the string list, and
 * CREATOR reads them back in that same order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestAddGroupRemindWords(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("remindWords")
    val remindWords: String,
    @SerializedName("groupIds")
    val groupIds: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Presence flag before the optional id
        id.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(remindWords)
        // groupIds is non-null here, so createStringArrayList on the read side returns a list and
        // its !! holds.
        parcel.writeStringList(groupIds)
    }


    companion object CREATOR : Parcelable.Creator<RequestAddGroupRemindWords> {

        override fun createFromParcel(parcel: Parcel): RequestAddGroupRemindWords {
            return RequestAddGroupRemindWords(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<RequestAddGroupRemindWords?> {
            return arrayOfNulls(size)
        }
    }
}
