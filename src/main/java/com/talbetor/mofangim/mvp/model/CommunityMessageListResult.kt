/*
 * Holds one page of community messages parsed by Gson from the JSON keys in the annotations, and
 * lets that page pass between Android components as a Parcelable. The outer result writes its
 * paging numbers around a nullable list of Data records, and each Data writes and reads its own
 * fields in a fixed order. Data.toCommunityMessage turns a parsed record into a CommunityMessage,
 * folding numeric flags into booleans and null lists into empty ones.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.CommunityMessage

data class CommunityMessageListResult(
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
        @SerializedName("avatar")
        val avatar: String = "",
        @SerializedName("community_id")
        val communityId: Long = 0,
        @SerializedName("content")
        val content: String = "",
        @SerializedName("createtime")
        val createtime: Long = 0,
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("images")
        val images: List<String>? = null,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("nickname")
        val nickname: String = "",
        @SerializedName("quan")
        val quan: Int = 0,
        @SerializedName("region_id")
        val regionId: String = "",
        @SerializedName("status")
        val status: String = "",
        @SerializedName("suffix")
        val suffix: List<String>? = null,
        @SerializedName("user_id")
        val userId: String = "",
        @SerializedName("video")
        val video: List<String>? = null,
        @SerializedName("weigh")
        val weigh: Int = 0
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so a reordered or added
         * field must change in both places or every later value shifts. The !! on strings holds
         * because each string field is non-null when written; the list fields may read back as
         * null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.createStringArrayList(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readInt()
        )

        /**
         * This write order is the parcel layout that the Parcel constructor above depends on.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avatar)
            parcel.writeLong(communityId)
            parcel.writeString(content)
            parcel.writeLong(createtime)
            parcel.writeLong(id)
            parcel.writeStringList(images)
            parcel.writeString(name)
            parcel.writeString(nickname)
            parcel.writeInt(quan)
            parcel.writeString(regionId)
            parcel.writeString(status)
            parcel.writeStringList(suffix)
            parcel.writeString(userId)
            parcel.writeStringList(video)
            parcel.writeInt(weigh)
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
         * quan equal to 1 becomes true, and 0 or 2 give false; weigh becomes true only at exactly
         * 999. Null images, video or suffix become empty lists, so the message never holds a null
         * list.
         */
        fun toCommunityMessage(): CommunityMessage = CommunityMessage(
            communityId,
            name,
            content,
            createtime,
            quan == 1,
            id,
            weigh == 999,
            images ?: emptyList(),
            0,
            regionId,
            avatar,
            userId,
            nickname,
            video ?: emptyList(),
            suffix ?: emptyList()
        )
    }

    companion object CREATOR : Parcelable.Creator<CommunityMessageListResult> {
        /**
         * Kotlin evaluates arguments left to right, so the reads follow the write order: page,
         * presence flag, the count and records only when the flag is non-zero, then lastPage,
         * perPage and total. A null list reads back as null, and a flag of 1 with a count of 2
         * reads two Data records.
         */
        override fun createFromParcel(parcel: Parcel): CommunityMessageListResult = CommunityMessageListResult(
            parcel.readInt(),
            if (0 == parcel.readInt()) null else (0 until parcel.readInt()).map { Data.createFromParcel(parcel) },
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<CommunityMessageListResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        // The presence flag keeps null apart from an empty list: an empty list writes 1 then 0 and
        // reads back as an empty list, not null.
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
