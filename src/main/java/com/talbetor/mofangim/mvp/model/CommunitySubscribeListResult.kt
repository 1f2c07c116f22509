/*
 * Holds one page of community subscription entries and makes it Parcelable. The outer
 * writeToParcel writes the page numbers, a presence flag for the entry list, its size and then
 * each Data item. CREATOR.createFromParcel reads these back in exactly that order. Each Data entry
 * reads and writes its own three fields.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.CommunitySubscribeInfo

data class CommunitySubscribeListResult(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("data")
    val data: List<Data>? = null,
    @SerializedName("last_page")
    val lastPage: Int = 0,
    @SerializedName("per_page")
    val perPage: String = "",
    @SerializedName("total")
    val total: Int = 0
) : Parcelable {

    data class Data(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("news_community_id")
        val newsCommunityId: Long = 0
    ) : Parcelable {

        /**
         * Reads the fields in the same order writeToParcel writes them. The non-null assertion on
         * name holds for parcels written by this class, because name is a non-null String, but it
         * would throw if that slot held a null string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeLong(newsCommunityId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only name and id are passed, name first, so newsCommunityId does not carry over into the
         * converted object.
         */
        fun toCommunitySubscribeInfo(): CommunitySubscribeInfo {
            return CommunitySubscribeInfo(name, id)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the argument order in createFromParcel below, or every
        // later field is read from the wrong position.
        parcel.writeInt(currentPage)
        // presence flag, then size and items
        if (data == null) {
            // The flag keeps null and empty lists apart: null writes only 0, while an empty list
            // writes 1 and then a size of 0, so it reads back as an empty list.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(lastPage)
        parcel.writeString(perPage)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommunitySubscribeListResult> {
        override fun createFromParcel(parcel: Parcel): CommunitySubscribeListResult {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. For a
            // two-item list, the stream after currentPage is 1, 2, then each item's long, string
            // and long, and then lastPage, perPage and total.
            return CommunitySubscribeListResult(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Data.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommunitySubscribeListResult?> {
            return arrayOfNulls(size)
        }
    }

}
