/*
 * Wraps a nullable validation flag read by Gson and carries it through a Parcel, keeping null
 * distinct from false.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupAvailableBean(
    @SerializedName("validateResult")
    val validateResult: Boolean?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt() != 0){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inner writeInt(1) runs while the argument is evaluated, so it lands first: non-null
        // writes 1 then 1 or 0, and null writes a single 0.
        parcel.writeInt(if(validateResult == null) 0 else {
            parcel.writeInt(1)
            if(validateResult) 1 else 0
        })
    }

    companion object CREATOR : Parcelable.Creator<GroupAvailableBean> {
        override fun createFromParcel(parcel: Parcel): GroupAvailableBean {
            return GroupAvailableBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupAvailableBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
