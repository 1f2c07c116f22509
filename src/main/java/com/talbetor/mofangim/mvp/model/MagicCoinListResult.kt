/*
 * Holds the recharge response that Gson parses from the androidPay, mfCardList and mfCoinList
 * keys, and passes it between Android components as a Parcelable. writeToParcel writes a presence
 * flag for each nullable field, then a count and element records for the two lists. Creator reads
 * these back in exactly that order, so both sides must change together. MfCoinList turns the
 * balance string into a MagicCoinRechargeInfo.MagicCoinInfo with a BigDecimal amount.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.MagicCoinRechargeInfo
import java.math.BigDecimal

/**
 * 充值接口返回信息
 */
data class MagicCoinListResult(
        @SerializedName("androidPay")
        val payTypeInfoBeanList: List<PayTypeInfoBean>? = null,
        @SerializedName("mfCardList")
        val mfCardList:  List<VipPurchaseInfoResult.RoleImageAndCard.Card>? = null,
        @SerializedName("mfCoinList")
        val mfCoinList: MfCoinList? = null
) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // 每个可空字段先写 0/1 标记，列表再写长度和各元素
            if (payTypeInfoBeanList == null) writeInt(0) else {
                writeInt(1)
                // The count tells createFromParcel how many records to read; for example, two pay
                // types write flag 1, then count 2, then two records.
                writeInt(payTypeInfoBeanList.size)
                for (bean in payTypeInfoBeanList) {
                    // Element records are written inline, so each element's reader must consume
                    // exactly what its writer emits, or every later field shifts.
                    bean.writeToParcel(this, flags)
                }
            }
            if (mfCardList == null) writeInt(0) else {
                writeInt(1)
                writeInt(mfCardList.size)
                for (card in mfCardList) {
                    card.writeToParcel(this, flags)
                }
            }
            // No count is written because mfCoinList is a single object, not a list.
            if (mfCoinList == null) writeInt(0) else {
                writeInt(1)
                mfCoinList.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

    data class MfCoinList(
            @SerializedName("avatar")
            val avatar: String = "",
            @SerializedName("mfCoin")
            val mfCoin: String = "0",
            @SerializedName("mfId")
            val mfId: String = "",
            @SerializedName("nickname")
            val nickname: String = "",
            @SerializedName("userId")
            val userId: Long = 0
    ) : Parcelable {

        /**
         * BigDecimal parses the string exactly, so "12.50" keeps scale 2 and the default "0" gives
         * zero; a non-numeric string throws NumberFormatException.
         */
        fun toMagicCoinInfo(): MagicCoinRechargeInfo.MagicCoinInfo {
            return MagicCoinRechargeInfo.MagicCoinInfo(userId, mfId, nickname, avatar, BigDecimal(mfCoin))
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(avatar)
            writeString(mfCoin)
            writeString(mfId)
            writeString(nickname)
            writeLong(userId)
        }

        override fun describeContents() = 0

        class Creator : Parcelable.Creator<MfCoinList> {
            /**
             * Arguments are positional and follow the write order: avatar, mfCoin, mfId, nickname,
             * userId.
             */
            override fun createFromParcel(source: Parcel): MfCoinList = MfCoinList(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong()
            )

            override fun newArray(size: Int): Array<MfCoinList?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MfCoinList> = Creator()
        }
    }

    class Creator : Parcelable.Creator<MagicCoinListResult> {
        override fun createFromParcel(source: Parcel): MagicCoinListResult {
            // Flag 0 means the list was null; otherwise the count is read before the elements.
            val payTypeInfoBeanList = if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<PayTypeInfoBean>(size)
                repeat(size) { list.add(PayTypeInfoBean.CREATOR.createFromParcel(source)) }
                list
            }
            val mfCardList = if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<VipPurchaseInfoResult.RoleImageAndCard.Card>(size)
                repeat(size) { list.add(VipPurchaseInfoResult.RoleImageAndCard.Card.CREATOR.createFromParcel(source)) }
                list
            }
            // Any nonzero flag counts as present, which matches the 1 written by writeToParcel.
            val mfCoinList = if (source.readInt() != 0) MfCoinList.CREATOR.createFromParcel(source) else null
            return MagicCoinListResult(payTypeInfoBeanList, mfCardList, mfCoinList)
        }

        override fun newArray(size: Int): Array<MagicCoinListResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagicCoinListResult> = Creator()
    }
}
