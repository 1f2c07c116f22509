/*
 * Holds one selectable entry, either a group or a remind-words item, that Gson fills from the JSON
 * keys id, name, type and select, and that can travel inside a Parcel. writeToParcel and
 * Creator.createFromParcel must use the same field order: id, name, the type's name, then selected
 * as an int.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemindWordsSelectBean(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("type")
        val type: Type = Type.GROUP,
        @SerializedName("select")
        var selected: Boolean = false
) : Parcelable {

    enum class Type {
        GROUP, REMIND_WORDS
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The enum is stored by its constant name, and the reader rebuilds it with Type.valueOf,
        // so data holding a name that is not a current constant makes reading throw
        // IllegalArgumentException.
        parcel.writeString(type.name)
        // Stored as 1 for true and 0 for false; the reader treats any nonzero int as true.
        parcel.writeInt(if (selected)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RemindWordsSelectBean> {
        override fun createFromParcel(parcel: Parcel): RemindWordsSelectBean {
            return RemindWordsSelectBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Type.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RemindWordsSelectBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemindWordsSelectBean> = Creator()
    }

}
