/*
 * Holds a deadline-reminder record that Gson maps from JSON by the SerializedName keys, and lets
 * it travel between Android components as a Parcelable. The outer bean writes a presence flag and
 * then, if present, the nested DeadlineRemind fields into the same parcel. Reading works by
 * position only, so each parcel constructor must consume values in exactly the order its
 * writeToParcel produced them.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipDeadLineBean(@SerializedName("deadlineRemind")
                           val deadlineRemind: DeadlineRemind? = null
) : Parcelable {

    /**
     * Reads the flag written by writeToParcel: 0 gives null and consumes nothing more, any other
     * value means the nested record's fields follow in this parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DeadlineRemind.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deadlineRemind == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested record is written inline with no length prefix, so the reader has to
            // consume exactly these fields.
            deadlineRemind.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR is what the Android Parcelable mechanism looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<VipDeadLineBean> {
        override fun createFromParcel(parcel: Parcel): VipDeadLineBean {
            return VipDeadLineBean(parcel)
        }

        override fun newArray(size: Int): Array<VipDeadLineBean?> {
            return arrayOfNulls(size)
        }
    }


    data class DeadlineRemind(
        @SerializedName("createTime")
        val createTime: String = "",
        @SerializedName("deadlineDays")
        val deadlineDays: Int = 0,
        @SerializedName("expirationDays")
        val expirationDays: Int = 0,
        @SerializedName("groupId")
        val groupId: Int = 0,
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("remindMark")
        val remindMark: String? = null,
        @SerializedName("remindTimeType")
        val remindTimeType: Int = 0,
        @SerializedName("remindType")
        val remindType: Int = 0,
        @SerializedName("tryTimes")
        val tryTimes: Int = 0,
        @SerializedName("updateTime")
        val updateTime: String = "",
        @SerializedName("userId")
        val userId: Int = 0
    ): Parcelable {
        /**
         * Mirrors the write order: createTime, four ints, remindMark, three ints, updateTime,
         * userId. Swapping any two reads would shift every later value. remindMark stays nullable,
         * while the two time strings are asserted non-null with !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createTime)
            parcel.writeInt(deadlineDays)
            parcel.writeInt(expirationDays)
            parcel.writeInt(groupId)
            parcel.writeInt(id)
            parcel.writeString(remindMark)
            parcel.writeInt(remindTimeType)
            parcel.writeInt(remindType)
            parcel.writeInt(tryTimes)
            parcel.writeString(updateTime)
            parcel.writeInt(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeadlineRemind> {
            override fun createFromParcel(parcel: Parcel): DeadlineRemind {
                return DeadlineRemind(parcel)
            }

            /**
             * Returns an array of the given size with every slot null.
             */
            override fun newArray(size: Int): Array<DeadlineRemind?> {
                return arrayOfNulls(size)
            }
        }
    }
}
