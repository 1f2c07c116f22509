/*
 * Holds a group's name, a count and an optional list of remind words, read from JSON through the
 * Gson names and passed between Android components as a Parcelable. The outer writeToParcel writes
 * the name, the count and then the list, handing each item to RemindWords.writeToParcel, and
 * CREATOR reads the same fields in the same order, calling RemindWords.CREATOR for each item. Any
 * change to the write order must be matched in the read order, or later fields are read from the
 * wrong bytes.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupMessageRemindDetailBean(
    @SerializedName("groupName")
    val groupName: String = "",
    @SerializedName("remindWordsCount")
    val remindWordsCount: Int = 0,
    @SerializedName("setGroupDetail")
    val remindWordsList: List<RemindWords>? = null
) : Parcelable {

    /**
     * Each item is written as a long and then a string, and is read back in that order.
     */
    data class RemindWords(
        @SerializedName("remindId")
        val remindId: Long = 0L,
        @SerializedName("remindWords")
        val remindWords: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(remindId)
            parcel.writeString(remindWords)
        }


        companion object CREATOR : Parcelable.Creator<RemindWords> {

            override fun createFromParcel(parcel: Parcel): RemindWords {
                // remindWords is never null when written, so the !! holds for parcels made by
                // writeToParcel.
                return RemindWords(parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RemindWords?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(groupName)
        parcel.writeInt(remindWordsCount)
        // Presence flag, then the size and the items
        remindWordsList.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { m ->
                    m.writeToParcel(parcel, flags)
                }
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<GroupMessageRemindDetailBean> {

        override fun createFromParcel(parcel: Parcel): GroupMessageRemindDetailBean {
            val groupName = parcel.readString()!!
            val remindWordsCount = parcel.readInt()
            // A 0 flag gives null rather than an empty list, so an empty list (flag 1, size 0) and
            // null come back as distinct values.
            val remindWordsList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val remindWordsList = ArrayList<RemindWords>(size)
                for (i in 0 until size)
                    remindWordsList.add(RemindWords.CREATOR.createFromParcel(parcel))
                remindWordsList
            }

            return GroupMessageRemindDetailBean(
                groupName, remindWordsCount, remindWordsList
            )
        }

        override fun newArray(size: Int): Array<GroupMessageRemindDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
