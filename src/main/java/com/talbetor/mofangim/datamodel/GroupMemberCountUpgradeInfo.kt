/*
 * Bundles a group's member-count limits with purchasable upgrade cards and payment options; only
 * UpgradeCard can cross a Parcel, where id, price and name are written in a fixed order that
 * createFromParcel reads back in that same order.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class GroupMemberCountUpgradeInfo(
        val groupMemberCountInfo: GroupMemberCountInfo,
        val upgradeCardList: List<UpgradeCard>,
        val payTypeList: List<PayTypeInfo>
) {
    data class GroupMemberCountInfo(
            val vipType: Int,
            val currentCountLimit: Int,
            val baseCountLimit: Int,
            val maxCountLimit: Int
    )

    data class UpgradeCard(
            val id: Long,
            val coinPrice: BigDecimal,
            val name: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UpgradeCard> {
                // The reads must follow writeToParcel's order exactly, and the non-null assertion
                // throws if the name read back is null.
                override fun createFromParcel(source: Parcel): UpgradeCard =
                        UpgradeCard(source.readLong(), source.readSerializable() as BigDecimal, source.readString()!!)

                override fun newArray(size: Int): Array<UpgradeCard?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            // BigDecimal is written as a Serializable because Parcel has no dedicated decimal
            // writer.
            dest.writeSerializable(coinPrice)
            dest.writeString(name)
        }
    }
}
