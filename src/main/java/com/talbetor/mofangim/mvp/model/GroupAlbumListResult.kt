/*
 * Holds one page of group album results, read by Gson from the JSON keys named in the
 * SerializedName annotations, and lets the page travel through an Android Parcel. writeToParcel
 * emits the fields in declaration order with the album list expanded in place, and the Parcel
 * constructor reads them back in the same order, so the two must change together.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupAlbumListResult(
    @SerializedName("currentPage")
    val currentPage: Int = 0,
    @SerializedName("data")
    val groupAlbumList: List<GroupAlbum>? = null,
    @SerializedName("lastPage")
    val lastPage: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("total")
    val total: Int = 0
) : Parcelable {

    // The list is stored as a presence flag, then its size and each album in turn
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { GroupAlbum.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    /**
     * Example: a page with two albums writes currentPage, 1, 2, both albums' fields, then
     * lastPage, pageSize and total; a null list writes a single 0 instead of the flag, size and
     * albums.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        if (groupAlbumList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupAlbumList.size)
            for (album in groupAlbumList) {
                // Albums are written inline with no type header, so reading works only if
                // GroupAlbum.createFromParcel consumes exactly the fields written here.
                album.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(lastPage)
        parcel.writeInt(pageSize)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GroupAlbumListResult> {
        override fun createFromParcel(parcel: Parcel): GroupAlbumListResult {
            return GroupAlbumListResult(parcel)
        }

        override fun newArray(size: Int): Array<GroupAlbumListResult?> {
            return arrayOfNulls(size)
        }
    }
    data class GroupAlbum(
        @SerializedName("albumCount")
        val albumCount: Int = 0,
        @SerializedName("avatar")
        val avatar: String? = null,
        @SerializedName("nickname")
        val nickname: String? = null,
        @SerializedName("userId")
        val userId: String? = null
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        /**
         * One int then three strings, the order the Parcel constructor reads them; a null string
         * is written and read back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(albumCount)
            parcel.writeString(avatar)
            parcel.writeString(nickname)
            parcel.writeString(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GroupAlbum> {
            override fun createFromParcel(parcel: Parcel): GroupAlbum {
                return GroupAlbum(parcel)
            }

            override fun newArray(size: Int): Array<GroupAlbum?> {
                return arrayOfNulls(size)
            }
        }
    }
}
