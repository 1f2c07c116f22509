/*
 * Holds a single Gson-mapped string for a chat user's VIP data and makes it Parcelable by writing
 * that one field and reading it back.
 */
package com.talbetor.commonhttp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatUserVipInfo(
    @SerializedName("vipString")
    val vipString: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vipString)
    }

    companion object CREATOR : Parcelable.Creator<ChatUserVipInfo> {
        override fun createFromParcel(parcel: Parcel): ChatUserVipInfo {
            // The !! holds because vipString is non-null, so writeToParcel never writes null.
            return ChatUserVipInfo(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatUserVipInfo?> {
            return arrayOfNulls(size)
        }
    }

}
