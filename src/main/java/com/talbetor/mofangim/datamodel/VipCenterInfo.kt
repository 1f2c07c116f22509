/*
 * Groups a user's VIP profile (type, level, expiry, counts) with a list of privileges. Only
 * PrivilegeInfo implements Parcelable; VipInfo and VipCenterInfo are plain data classes.
 * PrivilegeInfo's writeToParcel and Creator.createFromParcel share one field order: id, name,
 * icon, detailImage. Reordering one side without the other would shift every later read into the
 * wrong field.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable

data class VipCenterInfo(val vipInfo: VipInfo,
                         val privilegeList: List<PrivilegeInfo>) {
    data class VipInfo(val userId: Long,
                       val type: Int,
                       val level: Int,
                       val expireTme: Long,
                       val totalCount: Int,
                       val nextLevelNeedCount: Int)

    data class PrivilegeInfo(val id: Long,
                             val name: String,
                             val icon: String,
                             val detailImage: String) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeString(icon)
            // The three strings follow the id in declaration order. createFromParcel reads them
            // back in this same order and asserts each is non-null.
            parcel.writeString(detailImage)
        }

        class Creator : Parcelable.Creator<PrivilegeInfo> {
            override fun createFromParcel(parcel: Parcel): PrivilegeInfo {
                return PrivilegeInfo(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    icon = parcel.readString()!!,
                    detailImage = parcel.readString()!!
                )
            }

            /**
             * newArray returns a null-filled array of the requested size, which the framework
             * fills when it unparcels arrays of this type.
             */
            override fun newArray(size: Int): Array<PrivilegeInfo?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PrivilegeInfo> = Creator()
        }
    }
}
