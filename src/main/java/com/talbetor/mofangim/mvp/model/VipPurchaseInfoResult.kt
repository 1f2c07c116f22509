/*
 * Holds the server's answer for VIP card and price data, read from JSON through Gson's
 * SerializedName keys, and makes it Parcelable so it can travel inside a Parcel. Each class writes
 * its fields in a fixed order in writeToParcel, and its Parcel constructor reads them back in
 * exactly that order. A nested list goes into the parcel as a count, followed by each element's
 * own writeToParcel output, and is rebuilt through that element's CREATOR. RoleImageAndCard and
 * Card also convert themselves into the VipPurchaseInfo model types.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.VipPurchaseInfo

/**
 * 获取VIP卡及价格信息返回结果
 */
data class VipPurchaseInfoResult(
        /**
         * 魔法币数量
         */
        @SerializedName("mfCoin") val mfCoin: Int = 0,
        /**
         * 支付方式信息
         */
        @SerializedName("androidPay") val payTypeInfoBeanList: List<PayTypeInfoBean>? = null,
        /**
         * VIP卡及价格信息
         */
        @SerializedName("roleImageAndCardList") val roleImageAndCardList: List<RoleImageAndCard>? = null
) : Parcelable {
    // 列表前先写入一个是否为空的标记，再写入数量
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt().let { if (it == 0) null else ArrayList<PayTypeInfoBean>().apply { repeat(source.readInt()) { add(PayTypeInfoBean.CREATOR.createFromParcel(source)) } } },
            source.readInt().let { if (it == 0) null else ArrayList<RoleImageAndCard>().apply { repeat(source.readInt()) { add(RoleImageAndCard.CREATOR.createFromParcel(source)) } } }
    )

    /**
     * Writes mfCoin first, then for each nullable list a 0/1 presence flag, followed by the size
     * and elements only when the flag is 1. For example, a null pay list writes only 0, while a
     * two-item list writes 1, 2 and then both items. The constructor above depends on this exact
     * layout, so any reordering shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(mfCoin)
        if (payTypeInfoBeanList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(payTypeInfoBeanList.size)
            payTypeInfoBeanList.forEach { it.writeToParcel(out, flags) }
        }
        if (roleImageAndCardList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(roleImageAndCardList.size)
            roleImageAndCardList.forEach { it.writeToParcel(out, flags) }
        }
    }

    /**
     * Returns 0 because none of these fields carries a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks for it
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VipPurchaseInfoResult> = object : Parcelable.Creator<VipPurchaseInfoResult> {
            override fun createFromParcel(parcel: Parcel): VipPurchaseInfoResult = VipPurchaseInfoResult(parcel)
            // Parcel fills the null slots of this array itself.
            override fun newArray(size: Int): Array<VipPurchaseInfoResult?> = arrayOfNulls(size)
        }
    }

    /**
     * VIP卡及价格信息
     */
    data class RoleImageAndCard(
            /**
             * VIP卡列表
             */
            @SerializedName("cardList") val cardList: List<Card> = emptyList(),
            /**
             * VIP权益介绍
             */
            @SerializedName("roleImageData") val roleImageData: List<VipCenterInfoBean.RoleImageData> = emptyList(),
            /**
             * VIP卡类型
             */
            @SerializedName("vipType") val vipType: Int = 0,
            /**
             * VIP卡类型名称
             */
            @SerializedName("vipTypeName") val vipTypeName: String = ""
    ) : Parcelable {
        /**
         * These lists are non-null properties, so no presence flag is written or read, only a
         * count and then the elements. The string is written from a non-null property, so
         * readString returns a value when the parcel came from writeToParcel below.
         */
        constructor(source: Parcel) : this(
                ArrayList<Card>().apply { repeat(source.readInt()) { add(Card.CREATOR.createFromParcel(source)) } },
                ArrayList<VipCenterInfoBean.RoleImageData>().apply { repeat(source.readInt()) { add(VipCenterInfoBean.RoleImageData.CREATOR.createFromParcel(source)) } },
                source.readInt(),
                source.readString()!!
        )

        /**
         * The write order here must stay identical to the read order in the constructor above:
         * cards, privileges, type and then name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeInt(cardList.size)
            cardList.forEach { it.writeToParcel(out, flags) }
            writeInt(roleImageData.size)
            roleImageData.forEach { it.writeToParcel(out, flags) }
            writeInt(vipType)
            writeString(vipTypeName)
        }

        override fun describeContents() = 0

        /**
         * 转换为[VipPurchaseInfo.VipTypeInfo]
         */
        fun toVipTypeInfo(): VipPurchaseInfo.VipTypeInfo {
            // Maps each element through its own converter and keeps list order. Card prices are
            // strings turned into BigDecimal by toVipCardInfo, so a price that is not numeric,
            // such as an empty string, throws NumberFormatException there. The default "0" parses
            // to zero.
            return VipPurchaseInfo.VipTypeInfo(vipType, vipTypeName, cardList.map { it.toVipCardInfo() }, roleImageData.map { it.toPrivilegeInfo() })
        }

        /**
         * Lets nested lists of this type be rebuilt from a parcel, as the outer class does with
         * RoleImageAndCard.CREATOR.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RoleImageAndCard> = object : Parcelable.Creator<RoleImageAndCard> {
                override fun createFromParcel(parcel: Parcel): RoleImageAndCard = RoleImageAndCard(parcel)
                override fun newArray(size: Int): Array<RoleImageAndCard?> = arrayOfNulls(size)
            }
        }

        /**
         * VIP卡
         */
        data class Card(
                /**
                 * 创建时间
                 */
                @SerializedName("createtime") val createTime: Int = 0,
                /**
                 * 原价
                 */
                @SerializedName("gold") val gold: String = "0",
                /**
                 * 魔法币原价
                 */
                @SerializedName("mfGold") val mfGold: String = "0",
                /**
                 * ID
                 */
                @SerializedName("id") val id: Long = 0L,
                /**
                 * VIP卡名称
                 */
                @SerializedName("name") val name: String = "",
                @SerializedName("score") val score: Int = 0,
                @SerializedName("status") val status: String = "",
                /**
                 * 天数
                 */
                @SerializedName("tian") val tian: Int = 0
        ) : Parcelable {
            /**
             * Reads the eight fields as int, string, string, long, string, int, string, int,
             * mirroring writeToParcel. A new field has to be added at the same position on both
             * sides.
             */
            constructor(source: Parcel) : this(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readInt()
            )

            /**
             * Each String property is non-null with a default, so the readString!! calls in the
             * constructor get back what was written here.
             */
            override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                writeInt(createTime)
                writeString(gold)
                writeString(mfGold)
                writeLong(id)
                writeString(name)
                writeInt(score)
                writeString(status)
                writeInt(tian)
            }

            override fun describeContents() = 0

            /**
             * 转换为[VipPurchaseInfo.VipCardInfo]
             */
            fun toVipCardInfo() = VipPurchaseInfo.VipCardInfo(id, name, gold.toBigDecimal(), mfGold.toBigDecimal())

            companion object {
                // The outer RoleImageAndCard constructor calls Card.CREATOR once for each card, as
                // many times as the count it read.
                @JvmField
                val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
                    override fun createFromParcel(parcel: Parcel): Card = Card(parcel)
                    override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
                }
            }
        }
    }
}
