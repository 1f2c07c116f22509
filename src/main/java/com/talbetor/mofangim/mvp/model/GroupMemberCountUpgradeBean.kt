/*
 * Defines the Parcelable model for a group member count upgrade: the group's current limits, the
 * upgrade cards offered and the list of pay options, parsed by Gson through the SerializedName
 * keys. The nested GrowGroupBase and GrowGroupCard each write their own fields to a Parcel and
 * read them back in the same order. The outer writeToParcel and CREATOR wrap those calls with
 * presence flags and list sizes. Writing and reading must stay in step, field by field. The to*
 * methods map the nested beans into the GroupMemberCountUpgradeInfo types.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.GroupMemberCountUpgradeInfo

/**
 * Description:群成员数量扩容/升级对应的bean说明
 */
data class GroupMemberCountUpgradeBean(
    @SerializedName("growGroupBase")
    val growGroupBase: GrowGroupBase? = null,

    @SerializedName("growGroupCardList")
    val growGroupCardList: List<GrowGroupCard>? = null,

    @SerializedName("androidPay")
    val payTypeInfoList: List<PayTypeInfoBean>? = null
) : Parcelable {

    /**
     * 群成员数量扩容/升级需要使用到的账户信息相关的bean说明
     *
     * *************************************************
     */
    data class GrowGroupBase(
        @SerializedName("baseMemberNum")
        val baseMemberNum: Int = 0,

        @SerializedName("maxMemberNum")
        val maxMemberNum: Int = 0,

        @SerializedName("currentMemberNum")
        val currentMemberNum: Int = 0,

        /**
         * 按位计算:
         *
         * 第1位:占座卡
         *
         * 第2位：月卡
         *
         * 第3位：季卡
         *
         * 第4位：超级群主
         *
         * 第5位：紫钻
         *
         * 第6位：钻石
         */
        @SerializedName("vipType")
        val vipType: Int = 0
    ) : Parcelable {

        /**
         * Copies the limits under new names: currentMemberNum becomes currentCountLimit,
         * baseMemberNum becomes baseCountLimit and maxMemberNum becomes maxCountLimit, while
         * vipType passes through with its bit flags untouched.
         */
        fun toGroupMemberCountInfo(): GroupMemberCountUpgradeInfo.GroupMemberCountInfo {
            return GroupMemberCountUpgradeInfo.GroupMemberCountInfo(
                vipType = vipType,
                currentCountLimit = currentMemberNum,
                baseCountLimit = baseMemberNum,
                maxCountLimit = maxMemberNum
            )
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(baseMemberNum)
                writeInt(maxMemberNum)
                writeInt(currentMemberNum)
                writeInt(vipType)
            }
        }

        companion object CREATOR : Parcelable.Creator<GrowGroupBase> {
            override fun createFromParcel(parcel: Parcel): GrowGroupBase {
                // The four reads fill the constructor by position, so they follow the write order
                // of base, max, current and vipType; reordering either side silently swaps limits.
                return GrowGroupBase(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<GrowGroupBase?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 群成员数量扩容/升级卡片选择部分的card信息描述：
     *
     *      buyMfCoin : 购买该张卡所需支付的魔方币数量
     *
     *      upgradeId : 扩容类型，后端针对该ID标识需要升级为哪一款卡
     *
     *      upgradeMemberType： 标识需要升级为什么类型的会员
     *
     *      upgradeName： 标识concat伙拼卡的title信息
     */
    data class GrowGroupCard(
        @SerializedName("buyMfCoin")
        val buyMfCoin: Int = 0,

        @SerializedName("upgradeId")
        val upgradeId: Long = 0,

        @SerializedName("upgradeMemberType")
        val upgradeMemberType: Int = 0,

        @SerializedName("upgradeName")
        val upgradeName: String = ""
    ) : Parcelable {

        /**
         * upgradeMemberType is not carried over, and the coin count is widened to BigDecimal, so a
         * price of 30 becomes BigDecimal 30.
         */
        fun toUpgradeCard(): GroupMemberCountUpgradeInfo.UpgradeCard {
            return GroupMemberCountUpgradeInfo.UpgradeCard(
                upgradeId, buyMfCoin.toBigDecimal(), upgradeName
            )
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(buyMfCoin)
                writeLong(upgradeId)
                writeInt(upgradeMemberType)
                writeString(upgradeName)
            }
        }

        companion object CREATOR : Parcelable.Creator<GrowGroupCard> {
            override fun createFromParcel(parcel: Parcel): GrowGroupCard {
                // The Int, Long, Int and String reads match writeToParcel; upgradeName is a
                // non-null String in the constructor, which the !! relies on.
                return GrowGroupCard(parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GrowGroupCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Each nullable member is preceded by a flag, 0 for null and 1 for present, and each list also
     * gets its size before its elements. For example, a null base, two cards and a null pay list
     * write 0, then 1, 2, card, card, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (growGroupBase == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            growGroupBase.writeToParcel(dest, flags)
        }

        if (growGroupCardList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = growGroupCardList.size
            dest.writeInt(size)
            growGroupCardList.forEach { grouCard ->
                grouCard.writeToParcel(dest, flags)
            }
        }

        if (payTypeInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = payTypeInfoList.size
            dest.writeInt(size)
            payTypeInfoList.forEach { payTypeBean ->
                payTypeBean.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupMemberCountUpgradeBean> {
        override fun createFromParcel(parcel: Parcel): GroupMemberCountUpgradeBean {
            // Reads consume the flags, sizes and elements in exactly the order writeToParcel wrote
            // them; any change there must be mirrored here or later fields read the wrong bytes.
            val isGrowBaseExist = parcel.readInt()
            val growGroupBase = if (isGrowBaseExist == 0) null else GrowGroupBase.createFromParcel(parcel)

            val isGroupCardListExist = parcel.readInt()
            val groupCardList = if (isGroupCardListExist == 0) null else {
                // The size read here sets both the list capacity and how many cards are parsed; a
                // size of 0 yields an empty list rather than null.
                val size = parcel.readInt()
                run {
                    val arrayList = ArrayList<GrowGroupCard>(size)
                    repeat(size) {
                        arrayList.add(GrowGroupCard.createFromParcel(parcel))
                    }
                    arrayList
                }
            }

            val isPayInfoListExist = parcel.readInt()
            val payTypeInfoList = if (isPayInfoListExist == 0) null else {
                // Pay entries are rebuilt by PayTypeInfoBean's own creator, so its read order must
                // match its writeToParcel.
                val size = parcel.readInt()
                run {
                    val arrayList = ArrayList<PayTypeInfoBean>(size)
                    repeat(size) { arrayList.add(PayTypeInfoBean.createFromParcel(parcel)) }
                    arrayList
                }
            }

            // Null stays null and an empty list stays empty after a round trip, because the flag
            // separates the two cases.
            return GroupMemberCountUpgradeBean(growGroupBase, groupCardList, payTypeInfoList)
        }

        override fun newArray(size: Int): Array<GroupMemberCountUpgradeBean?> {
            return arrayOfNulls(size)
        }
    }
}
