/*
 * Holds one account record that Gson fills from JSON under the SerializedName keys, and lets it
 * travel between Android components as a Parcelable. Parcel reads are positional, so writeToParcel
 * and createFromParcel must handle the same fields in the same order and types. Booleans travel as
 * 0/1 ints and the four BigDecimal prices as Serializable objects.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 网耶账号信息
 */

data class NiceAccountInfo(
        @SerializedName("id") val id: Long,
        @SerializedName("account") val account: String,
        @SerializedName("type") val type: Int,
        @SerializedName("price") val price: BigDecimal,
        @SerializedName("rentPrice") val rentPrice: BigDecimal,
        @SerializedName("coinPrice") val coinPrice: BigDecimal,
        @SerializedName("coinRentPrice") val coinRentPrice: BigDecimal,
        @SerializedName("followed") val followed: Boolean,
        @SerializedName("expireTime") val expireTime: String,
        @SerializedName("isExpired") val isExpired: Boolean,
        @SerializedName("expiredDays") val expiredDays: Int) : Parcelable {

    /**
     * Named CREATOR so Android finds the static creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<NiceAccountInfo> {
        override fun createFromParcel(parcel: Parcel): NiceAccountInfo {
            // Reads each value in the order writeToParcel wrote it; the !! asserts throw if a
            // string came back null.
            return NiceAccountInfo(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt())
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<NiceAccountInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(account)
        parcel.writeInt(type)
        parcel.writeSerializable(price)
        parcel.writeSerializable(rentPrice)
        parcel.writeSerializable(coinPrice)
        parcel.writeSerializable(coinRentPrice)
        // Written as 1 or 0; createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (followed) 1 else 0)
        parcel.writeString(expireTime)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeInt(expiredDays)
    }


}
