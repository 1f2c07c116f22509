/*
 * Holds one page of a fan list that Gson parses from the JSON keys currentPage, data, lastPage,
 * pageSize and total, and flattens it into an Android Parcel so it can be passed between
 * components. The outer writeToParcel hands each entry to UserInfo.writeToParcel. CREATOR reads
 * the fields back in exactly the order they were written.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AlbumFansBean(
    @SerializedName("currentPage")
    val currentPage: Int = 0,
    @SerializedName("data")
    val userInfoList: List<UserInfo> = emptyList(),
    @SerializedName("lastPage")
    val lastPage: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 10,
    @SerializedName("total")
    val total: Int = 0
) : Parcelable {
    /**
     * One entry of the page, laid out in the parcel as avatar string, id long, nickname string.
     */
    data class UserInfo(
        @SerializedName("avatar")
        val avatar: String = "",
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("nickname")
        val nickname: String = ""
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avatar)
            parcel.writeLong(id)
            parcel.writeString(nickname)
        }

        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // Reads must follow the write order above. The !! assertions depend on the writer
                // having stored non-null strings.
                return UserInfo(
                    avatar = parcel.readString()!!,
                    id = parcel.readLong(),
                    nickname = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        // The count goes before the entries so the reader knows how many UserInfo records to
        // consume. For example, two users give 2 followed by two avatar/id/nickname triples.
        parcel.writeInt(userInfoList.size)
        userInfoList.forEach {
            it.writeToParcel(parcel,flags)
        }
        // These three ints come after the list, so a reader has to consume every entry before
        // reaching them.
        parcel.writeInt(lastPage)
        parcel.writeInt(pageSize)
        parcel.writeInt(total)
    }

    companion object CREATOR : Parcelable.Creator<AlbumFansBean> {
        override fun createFromParcel(parcel: Parcel): AlbumFansBean {
            val currentPage = parcel.readInt()
            val dataSize = parcel.readInt()
            // List(dataSize) calls UserInfo.createFromParcel once per index, in order, and each
            // call moves the parcel past one entry.
            val data = List(dataSize){
                UserInfo.createFromParcel(parcel)
            }
            // Kotlin evaluates arguments left to right, so the three readInt calls yield lastPage,
            // pageSize and total in the order they were written.
            return AlbumFansBean(currentPage,data,parcel.readInt(), parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<AlbumFansBean?> {
            return arrayOfNulls(size)
        }
    }
}
