/*
 * Holds one account number record as parsed by Gson, with its prices kept as strings, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes all fifteen fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order into the positional
 * constructor, so the two lists must change together.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; the defaults
 * stand for any field built without a value.
 */
data class NiceAccountBean(
    @SerializedName("androidLeasePrice")
    val androidLeasePrice: String = "",
    @SerializedName("androidPrice")
    val androidPrice: String = "",
    @SerializedName("coinLeasePrice")
    val coinLeasePrice: String = "",
    @SerializedName("coinPrice")
    val coinPrice: String = "",
    @SerializedName("createTime")
    val createTime: Long = 0L,
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("iosLeasePrice")
    val iosLeasePrice: String = "",
    @SerializedName("iosPrice")
    val iosPrice: String = "",
    @SerializedName("isFollow")
    val isFollow: Int = 0,
    @SerializedName("isUse")
    val isUse: Boolean = false,
    @SerializedName("leaseExpireTime")
    val leaseExpireTime: String = "0",
    @SerializedName("luckyNumber")
    val luckyNumber: String = "",
    @SerializedName("numberType")
    val numberType: Int = 1,
    @SerializedName("expireDays")
     val expireDays: Int = 0,
    @SerializedName("isExpire")
    val isExpire: Int = 0
    //1 代表过期
) : Parcelable {


    /**
     * The write order matches the constructor's parameter order, which is the order
     * createFromParcel reads in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(androidLeasePrice)
        parcel.writeString(androidPrice)
        parcel.writeString(coinLeasePrice)
        parcel.writeString(coinPrice)
        parcel.writeLong(createTime)
        parcel.writeLong(id)
        parcel.writeString(iosLeasePrice)
        parcel.writeString(iosPrice)
        parcel.writeInt(isFollow)
        // Parcel has no boolean write here, so isUse goes out as 1 or 0 and is read back as true
        // for any nonzero int.
        parcel.writeInt(if (isUse) 1 else 0)
        parcel.writeString(leaseExpireTime)
        parcel.writeString(luckyNumber)
        parcel.writeInt(numberType)
        parcel.writeInt(expireDays)
        parcel.writeInt(isExpire)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NiceAccountBean> {
        /**
         * Each readString() is forced with !!, which throws if a null string is read;
         * writeToParcel writes only the non-null String fields.
         */
        override fun createFromParcel(parcel: Parcel): NiceAccountBean {
            return NiceAccountBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Gives the framework a sized array of nulls to fill with unparceled beans.
         */
        override fun newArray(size: Int): Array<NiceAccountBean?> {
            return arrayOfNulls(size)
        }
    }
}
