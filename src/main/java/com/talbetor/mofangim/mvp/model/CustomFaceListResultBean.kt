/*
 * Holds one page of custom emoji results, with every field nullable, and makes it Parcelable.
 * writeToParcel puts a 0 or 1 presence flag before each field, and a count before the emoji list.
 * Each emoji item writes itself through CustomFaceBean. The Parcel constructor reads flags, counts
 * and values back in the same sequence, and CREATOR only calls that constructor.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 自定义表情分页解析
 */
data class CustomFaceListResultBean(
    @SerializedName("current_page")    val currentPage: Int?,
    @SerializedName("data" )           val customFaceList: List<CustomFaceBean>?,
    @SerializedName("last_page" )      val lastPage: Int?,
    @SerializedName("per_page" )       val perPage: Int?,
    @SerializedName("total" )          val total: Int?,
) : Parcelable {

    // each field is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { CustomFaceBean.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * The order must match the Parcel constructor exactly. Example: currentPage 2, a one-item list
     * and all other fields null writes 1, 2, 1, 1, the item's id and url strings, then 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        }
        if (customFaceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0, so it reads back as an empty list rather than null.
            parcel.writeInt(customFaceList.size)
            for (bean in customFaceList) {
                bean.writeToParcel(parcel, flags)
            }
        }
        if (lastPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastPage)
        }
        if (perPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(perPage)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFaceListResultBean> {
        /**
         * Delegates to the Parcel constructor, which also serves each list item through
         * CustomFaceBean.createFromParcel, so a field change must be made in both writer and
         * reader.
         */
        override fun createFromParcel(parcel: Parcel): CustomFaceListResultBean {
            return CustomFaceListResultBean(parcel)
        }

        override fun newArray(size: Int): Array<CustomFaceListResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
