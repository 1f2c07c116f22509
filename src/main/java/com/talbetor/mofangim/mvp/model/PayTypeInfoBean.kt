package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayTypeInfoBean(
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: Int?
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: image, title, then a presence flag and the type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list results read their embedded items inline through PayTypeInfoBean.CREATOR, so the
     * creator is the companion object itself.
     */
    companion object CREATOR : Parcelable.Creator<PayTypeInfoBean> {
        override fun createFromParcel(parcel: Parcel): PayTypeInfoBean {
            return PayTypeInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<PayTypeInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
