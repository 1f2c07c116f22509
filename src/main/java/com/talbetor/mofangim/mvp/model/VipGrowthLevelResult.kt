/*
 * Holds a VIP growth-level response whose fields map to JSON keys through Gson's SerializedName,
 * and lets it be passed as an Android Parcelable. The outer result has two optional parts: a paged
 * list of per-day growth records and the member's level summary. Each class writes its fields in a
 * fixed order, and its Parcel constructor reads them back in that same order, so adding, removing
 * or reordering a field means editing both together. The nested beans convert to
 * VipGrowthLevelInfo types through their to… methods.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.VipGrowthLevelInfo
import com.talbetor.mofangim.utils.VipUtil

data class VipGrowthLevelResult(@SerializedName("fifteenDayGrow") val fifteenDayGrow: FifteenDayGrow? = null, @SerializedName("memberGrowLevel") val memberGrowLevel: MemberGrowLevel? = null) : Parcelable
{
    // Each optional part is preceded by an int flag: 0 means null and nothing follows, while any
    // other value means the nested object's fields come next. This mirrors writeToParcel.
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else FifteenDayGrow.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else MemberGrowLevel.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // The flag is written even when the object is absent, so the reader always knows whether
        // object bytes follow and the memberGrowLevel data after it is not misread.
        if (fifteenDayGrow == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            fifteenDayGrow.writeToParcel(dest, flags)
        }
        if (memberGrowLevel == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            memberGrowLevel.writeToParcel(dest, flags)
        }
    }

    companion object
    {
        // @JvmField exposes CREATOR as a static field, which Android looks up by that name when
        // recreating the object from a Parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<VipGrowthLevelResult> = object : Parcelable.Creator<VipGrowthLevelResult>
        {
            override fun createFromParcel(source: Parcel): VipGrowthLevelResult = VipGrowthLevelResult(source)

            // Gives an array of the requested size filled with nulls, for callers that unparcel
            // arrays of this type.
            override fun newArray(size: Int): Array<VipGrowthLevelResult?> = arrayOfNulls(size)
        }
    }

    data class FifteenDayGrow(@SerializedName("currentPage") val currentPage: Int = 1, @SerializedName("data") val fifteenDaysPointBeanList: List<FifteenDaysPointBean>? = null, @SerializedName("lastPage") val lastPage: Int = 1, @SerializedName("pageSize") val pageSize: Int = 0, @SerializedName("total") val total: Int = 0) : Parcelable
    {
        // The read order is currentPage, list, lastPage, pageSize, total. The list is a presence
        // flag, then its size, then each bean. For example, two beans read as 1, 2, bean, bean. An
        // empty list reads as 1, 0 and comes back empty, not null.
        constructor(source: Parcel) : this(
            source.readInt(),
            if (source.readInt() == 0) null else ArrayList<FifteenDaysPointBean>().apply {
                val size = source.readInt()
                repeat(size) {
                    add(FifteenDaysPointBean.CREATOR.createFromParcel(source))
                }
            },
            source.readInt(),
            source.readInt(),
            source.readInt()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int)
        {
            dest.writeInt(currentPage)
            // A null list writes only the 0 flag with no size, so the constructor skips the size
            // read in that case.
            if (fifteenDaysPointBeanList == null)
            {
                dest.writeInt(0)
            }
            else
            {
                dest.writeInt(1)
                // The size must come before the beans, because the reader uses it as the repeat
                // count.
                dest.writeInt(fifteenDaysPointBeanList.size)
                for (bean in fifteenDaysPointBeanList)
                {
                    bean.writeToParcel(dest, flags)
                }
            }
            dest.writeInt(lastPage)
            dest.writeInt(pageSize)
            dest.writeInt(total)
        }

        companion object
        {
            @JvmField
            val CREATOR: Parcelable.Creator<FifteenDayGrow> = object : Parcelable.Creator<FifteenDayGrow>
            {
                override fun createFromParcel(source: Parcel): FifteenDayGrow = FifteenDayGrow(source)

                override fun newArray(size: Int): Array<FifteenDayGrow?> = arrayOfNulls(size)
            }
        }

        data class FifteenDaysPointBean(@SerializedName("id") val id: Long = 0L, @SerializedName("createTime") val createTime: Long = 0L, @SerializedName("dayGrowCount") val dayGrowCount: Int = 0, @SerializedName("growType") val growType: String = "") : Parcelable
        {
            // The read order is id, createTime, dayGrowCount, growType, which matches
            // writeToParcel. growType is a non-null String, so the value written by writeToParcel
            // satisfies the !! here.
            constructor(source: Parcel) : this(
                source.readLong(),
                source.readLong(),
                source.readInt(),
                source.readString()!!
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int)
            {
                dest.writeLong(id)
                dest.writeLong(createTime)
                dest.writeInt(dayGrowCount)
                dest.writeString(growType)
            }

            // The argument order differs from this class's own field order: growType comes before
            // createTime in the FifteenDaysPointInfo call.
            fun toFifteenDaysPointInfo() = VipGrowthLevelInfo.FifteenDaysPointInfo(id, growType, createTime, dayGrowCount)

            companion object
            {
                @JvmField
                val CREATOR: Parcelable.Creator<FifteenDaysPointBean> = object : Parcelable.Creator<FifteenDaysPointBean>
                {
                    override fun createFromParcel(source: Parcel): FifteenDaysPointBean = FifteenDaysPointBean(source)

                    override fun newArray(size: Int): Array<FifteenDaysPointBean?> = arrayOfNulls(size)
                }
            }
        }
    }

    data class MemberGrowLevel(@SerializedName("avatar") val avatar: String = "", @SerializedName("dayGrowCount") val dayGrowCount: Int = 0, @SerializedName("growDescribe") val growDescribe: String = "", @SerializedName("growSpeed") val growSpeed: String = "", @SerializedName("isMember") val isMember: Boolean = false, @SerializedName("level") val level: Int = 0, @SerializedName("mfId") val mfId: String = "", @SerializedName("nextLevelNeedGrowCount") val nextLevelNeedGrowCount: Int = 0, @SerializedName("nickname") val nickname: String = "", @SerializedName("totalCount") val totalCount: Int = 0, @SerializedName("userId") val userId: Long = 0L, @SerializedName("vipType") val vipType: Int = 0, @SerializedName("vipGrowLevelImage") val vipGrowLevelImage: String = "", @SerializedName("svipGrowLevelImage") val svipGrowLevelImage: String = "") : Parcelable
    {
        // All fourteen fields are read in exactly the order writeToParcel writes them. isMember
        // comes back from an int, and any nonzero value means true. Each String uses !!, which
        // relies on the non-null values written by this class.
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readLong(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int)
        {
            dest.writeString(avatar)
            dest.writeInt(dayGrowCount)
            dest.writeString(growDescribe)
            dest.writeString(growSpeed)
            // The Boolean is stored as 1 or 0, matching the != 0 test in the Parcel constructor.
            dest.writeInt((if (isMember) 1 else 0))
            dest.writeInt(level)
            dest.writeString(mfId)
            dest.writeInt(nextLevelNeedGrowCount)
            dest.writeString(nickname)
            dest.writeInt(totalCount)
            dest.writeLong(userId)
            dest.writeInt(vipType)
            dest.writeString(vipGrowLevelImage)
            dest.writeString(svipGrowLevelImage)
        }

        // isMember and vipType are folded into a single value by VipUtil.getVipType. The other
        // fields are passed through in the order GrowthInfo takes them, with growDescribe last
        // even though it is third here.
        fun toGrowthInfo()=VipGrowthLevelInfo.GrowthInfo(userId, mfId, avatar, nickname, VipUtil.getVipType(isMember, vipType), level, growSpeed, dayGrowCount, totalCount, nextLevelNeedGrowCount, vipGrowLevelImage, svipGrowLevelImage, growDescribe)

        companion object
        {
            @JvmField
            val CREATOR: Parcelable.Creator<MemberGrowLevel> = object : Parcelable.Creator<MemberGrowLevel>
            {
                override fun createFromParcel(source: Parcel): MemberGrowLevel = MemberGrowLevel(source)

                override fun newArray(size: Int): Array<MemberGrowLevel?> = arrayOfNulls(size)
            }
        }
    }
}
