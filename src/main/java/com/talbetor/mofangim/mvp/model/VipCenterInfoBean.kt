/*
 * Holds the VIP center data read from JSON by Gson through the SerializedName keys: optional
 * member status plus an optional list of role images. It is Parcelable, so it can be passed
 * between Android components. The outer writeToParcel writes a 0/1 presence flag before each
 * nullable part and then calls the nested types' writeToParcel. CREATOR reads the same flags in
 * the same order and calls the nested creators directly. Each nested type is a fixed sequence of
 * primitives and strings, so its write order and its read order must match field by field.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.VipCenterInfo

/**
 * VIP中心信息
 */
data class VipCenterInfoBean(
    @SerializedName("memberData")
    val memberData: MemberData? = null,
    @SerializedName("roleImageData")
    val roleImageData: List<RoleImageData>? = null
) : Parcelable {
    /**
     * Parcel layout is the Boolean as an int, three ints, three longs, then the vipType int.
     */
    data class MemberData(
        @SerializedName("isMember")
        val isMember: Boolean = false,
        @SerializedName("level")
        val level: Int = 0,
        @SerializedName("nextLevelNeedGrowCount")
        val nextLevelNeedGrowCount: Int = 0,
        @SerializedName("totalCount")
        val totalCount: Int = 0,
        @SerializedName("userId")
        val userId: Long = 0L,
        @SerializedName("vipExpireTme")
        val vipExpireTme: Long = 0,
        @SerializedName("svipExpireTime")
        val svipExpireTime: Long = 0,
        @SerializedName("vipType")
        val vipType: Int = 1
    ) : Parcelable {
        /**
         * createFromParcel reads these fields by position, so reordering, adding or removing a
         * write here needs the same change there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isMember) 1 else 0)
            parcel.writeInt(level)
            parcel.writeInt(nextLevelNeedGrowCount)
            parcel.writeInt(totalCount)
            parcel.writeLong(userId)
            parcel.writeLong(vipExpireTme)
            parcel.writeLong(svipExpireTime)
            parcel.writeInt(vipType)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MemberData> {
            override fun createFromParcel(parcel: Parcel): MemberData {
                // Any nonzero int reads back as true. The arguments below are evaluated left to
                // right, which matches the constructor order and the write order.
                val isMember = parcel.readInt() != 0
                return MemberData(
                    isMember,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MemberData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RoleImageData(
        @SerializedName("createTime")
        val createTime: Int = 0,
        @SerializedName("detailImage")
        val detailImage: String = "",
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("image")
        val image: String = "",
        @SerializedName("imageType")
        val imageType: Int = 0,
        @SerializedName("imageTypeName")
        val imageTypeName: String = "",
        @SerializedName("vipType")
        val vipType: Int = 1
    ) : Parcelable {
        /**
         * The String fields are non-null, so writeString never writes a null here.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(createTime)
            parcel.writeString(detailImage)
            parcel.writeLong(id)
            parcel.writeString(image)
            parcel.writeInt(imageType)
            parcel.writeString(imageTypeName)
            parcel.writeInt(vipType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RoleImageData> {
            /**
             * Each readString()!! throws if it reads a null. That only happens when the parcel was
             * not written by the matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): RoleImageData {
                return RoleImageData(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RoleImageData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Passes only id, imageTypeName, image and detailImage, so createTime, imageType and
         * vipType are dropped.
         */
        fun toPrivilegeInfo(): VipCenterInfo.PrivilegeInfo {
            return VipCenterInfo.PrivilegeInfo(id, imageTypeName, image, detailImage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with null memberData and two images, it writes 0, then 1, then 2, then two
     * RoleImageData blocks. An empty list writes 1, 0, so it reads back as empty rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (memberData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            memberData.writeToParcel(parcel, flags)
        }
        if (roleImageData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roleImageData.size)
            roleImageData.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<VipCenterInfoBean> {
        override fun createFromParcel(parcel: Parcel): VipCenterInfoBean {
            // The flag must be read before any nested field, because the nested types carry no
            // presence marker of their own.
            val memberData = if (parcel.readInt() == 0) null else MemberData.createFromParcel(parcel)
            val roleImageList = if (parcel.readInt() == 0) null else{
                // len sets the ArrayList capacity and the loop count. The mutable ArrayList is
                // exposed only as List.
                val len = parcel.readInt()
                ArrayList<RoleImageData>(len).apply {
                    for (i in 0 until len){
                        add(RoleImageData.createFromParcel(parcel))
                    }
                }
            }
            return VipCenterInfoBean(
                memberData,
                roleImageList
            )
        }

        /**
         * Slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<VipCenterInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
