/*
 * Holds one page of community members from a Gson-mapped JSON response: paging numbers, the total
 * count and an optional list of members. When it is parceled, the member list is flattened into
 * the same Parcel. Each member goes through CommunityMemberBeanKt's own write and CREATOR read.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommunityMemberListResult(
    @SerializedName("current_page") val currentPage: Int = 0,
    @SerializedName("data") val data: List<CommunityMemberBeanKt>? = null,
    @SerializedName("last_page") val lastPage: Int = 0,
    @SerializedName("per_page") val perPage: String = "",
    @SerializedName("total") val total: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // A leading 0 marks a null list; otherwise the size follows, then the items
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size is present only after a non-zero marker.
            val size = parcel.readInt()
            ArrayList<CommunityMemberBeanKt>(size).apply {
                // Each createFromParcel call consumes exactly one member's 19 values, so items
                // come back in their written order.
                repeat(size) { add(CommunityMemberBeanKt.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * For a list of two members, this writes currentPage, 1, 2, both members' values, then
     * lastPage, perPage and total. A null list writes only a 0 in place of the marker, size and
     * items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        val list = data
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Passes the caller's flags straight through to each member.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(lastPage)
        parcel.writeString(perPage)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommunityMemberListResult> {
        override fun createFromParcel(parcel: Parcel): CommunityMemberListResult {
            return CommunityMemberListResult(parcel)
        }

        override fun newArray(size: Int): Array<CommunityMemberListResult?> {
            return arrayOfNulls(size)
        }
    }
}
