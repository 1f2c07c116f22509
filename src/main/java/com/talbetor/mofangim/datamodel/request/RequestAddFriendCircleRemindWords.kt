/*
 * Carries an optional id and a remind-words text, mapped to JSON by Gson and flattened into a
 * Parcel for passing between Android components. writeToParcel and CREATOR must keep the same
 * field order.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestAddFriendCircleRemindWords(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("remindWords")
    val remindWords: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag before the optional id
        id.let {
            // For example, id = null writes only 0, while id = 5 writes 1 and then 5, so the
            // reader knows whether a long follows.
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(remindWords)
    }


    companion object CREATOR : Parcelable.Creator<RequestAddFriendCircleRemindWords> {

        override fun createFromParcel(parcel: Parcel): RequestAddFriendCircleRemindWords {
            return RequestAddFriendCircleRemindWords(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RequestAddFriendCircleRemindWords?> {
            return arrayOfNulls(size)
        }
    }
}
