/*
 * Carries a custom emoji's id and image URL, both nullable, and makes it Parcelable. The Parcel
 * constructor reads the two strings in the order writeToParcel writes them, and CREATOR delegates
 * to that constructor.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 自定义表情解析
 */
data class CustomFaceBean(
    @SerializedName("id")     val id: String?,
    @SerializedName("image")  val url: String?,
) : Parcelable {
    /**
     * Both fields are nullable, so a null string written for either one reads back as null with no
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFaceBean> {
        override fun createFromParcel(parcel: Parcel): CustomFaceBean {
            return CustomFaceBean(parcel)
        }

        override fun newArray(size: Int): Array<CustomFaceBean?> {
            return arrayOfNulls(size)
        }
    }

}
