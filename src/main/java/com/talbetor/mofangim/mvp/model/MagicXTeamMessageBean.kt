/*
 * Carries one team message record, holding its creation time, image size, image, content, type and
 * a userIds string, which Gson parses and Android passes between components as a Parcelable.
 * writeToParcel writes the eight fields in declaration order, and Creator reads them back by
 * position in that same order, so the two must be kept in step.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MagicXTeamMessageBean(
        @SerializedName("createTime")
        val createTime: Int = 0,
        @SerializedName("height")
        val height: Int = 0,
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("image")
        val image: String = "",
        @SerializedName("messageContent")
        val messageContent: String = "",
        @SerializedName("messageType")
        val messageType: Int = 0,
        @SerializedName("userIds")
        val userIds: String = "",
        @SerializedName("width")
        val width: Int = 0
) : Parcelable{

    /**
     * Ints and strings are interleaved here, so reordering any write without changing the matching
     * read would hand values to the wrong constructor parameters.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(createTime)
        writeInt(height)
        writeInt(id)
        writeString(image)
        writeString(messageContent)
        writeInt(messageType)
        writeString(userIds)
        writeInt(width)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MagicXTeamMessageBean> {
        /**
         * Each !! on readString throws NullPointerException if a null string was written for that
         * field.
         */
        override fun createFromParcel(source: Parcel): MagicXTeamMessageBean = MagicXTeamMessageBean(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt()
        )

        override fun newArray(size: Int): Array<MagicXTeamMessageBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagicXTeamMessageBean> = Creator()
    }
}
