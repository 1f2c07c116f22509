/*
 * Holds a total count, a list of RemindWordsInfo entries, an upgrade card and a list of pay types.
 * Only the nested RemindWordsInfo can be written to and rebuilt from an Android Parcel. Its
 * writeToParcel and Creator must use the same field order (id, content, expired flag, expiry time)
 * for a round trip to give back equal values.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable

data class RemindWordsListInfo(
    val totalCount: Int,
    val remindWordsList: List<RemindWordsInfo>,
    val upgradeCard: GroupMemberCountUpgradeInfo.UpgradeCard,
    val payTypeList: List<PayTypeInfo>,
) {
    data class RemindWordsInfo(val id: Long,
                               val content: String,
                               val expired: Boolean,
                               val expireTime: Long,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(content)
            // A Parcel has no boolean slot here, so expired is stored as 1 or 0. The reader treats
            // any nonzero int as true.
            parcel.writeInt(if (expired) 1 else 0)
            parcel.writeLong(expireTime)
        }

        class Creator : Parcelable.Creator<RemindWordsInfo> {
            override fun createFromParcel(parcel: Parcel): RemindWordsInfo {
                return RemindWordsInfo(
                    id = parcel.readLong(),
                    content = parcel.readString()!!,
                    expired = parcel.readInt() != 0,
                    expireTime = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<RemindWordsInfo?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RemindWordsInfo> = Creator()
        }
    }
}
