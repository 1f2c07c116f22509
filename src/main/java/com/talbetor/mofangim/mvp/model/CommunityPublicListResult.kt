/*
 * Holds one page of public community entries parsed by Gson and makes it Parcelable. It uses the
 * same layout as the message page result: current page, a presence flag with a count and items,
 * last page, per-page text and total.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommunityPublicListResult(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("data")
    val data: List<CommunityInfoBean>? = null,
    @SerializedName("last_page")
    val lastPage: Int = 0,
    @SerializedName("per_page")
    val perPage: String = "",
    @SerializedName("total")
    val total: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CommunityPublicListResult> {
        /**
         * Items are read by CommunityInfoBean.createFromParcel and written by each item's
         * writeToParcel. Those two must use exactly the same bytes, or lastPage and the fields
         * after it read wrong.
         */
        override fun createFromParcel(parcel: Parcel): CommunityPublicListResult {
            return CommunityPublicListResult(
                parcel.readInt(),
                if (0 == parcel.readInt()) null else (0 until parcel.readInt()).map { CommunityInfoBean.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommunityPublicListResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null list writes only 0; a non-null one writes 1, its size, then each item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        if (null == data) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(lastPage)
        parcel.writeString(perPage)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }
}
