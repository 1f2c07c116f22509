/*
 * Carries one note's detail text, keyed bj_detail in JSON, with its id, creation time and
 * nickname, and makes it Parcelable. The nullable Long id goes behind an int flag because Parcel
 * has no nullable Long write. The three strings go through writeString, which accepts null.
 */
package com.talbetor.commonhttp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotesDetailBean(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("bj_detail")
    val notesDetail: String?,
    @SerializedName("createtime")
    val createTime: String?,

    @SerializedName("nickname")
    val nickname: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Null flag for id: 0 = null, 1 = value follows
            if (id == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(id)
            }
            writeString(notesDetail)
            writeString(createTime)
            writeString(nickname)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotesDetailBean> {
        override fun createFromParcel(parcel: Parcel): NotesDetailBean {
            // Reads in write order: the flag decides whether a Long follows, then the three
            // strings, any of which may come back null.
            return NotesDetailBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotesDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
