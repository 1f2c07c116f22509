/*
 * Models the payment orders the app passes between Android components. A sealed hierarchy has
 * three branches: a WeChat order, an Alipay order string, or a magic-coin purchase, which splits
 * further into four purchase kinds. Each concrete class writes its fields to a Parcel, and its own
 * CREATOR reads them back in the same order, so the write and read sides must change together.
 * Nullable numbers are written as a 0/1 presence int followed by the value only when present. The
 * extension at the end copies a WeChat order into the SDK's PayReq.
 */
package com.talbetor.mofangim.pay.model

import android.os.Parcel
import android.os.Parcelable
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 支付款项信息
 *
 * @property payType PayType
 */
sealed class PayInfo(val payType: PayType) : Parcelable {

    /**
     * 微信支付订单信息
     *
     * @property payType PayType.WECHAT
     * @property appId String
     * @property partnerId String
     * @property prepayId String
     * @property nonceStr String
     * @property timestamp String
     * @property sign String?
     * @property _package String
     */
    data class WeChatPayInfo(
         val appId: String,
         var partnerId: String,
         val _package: String,
         val prepayId: String,
         val nonceStr: String,
         val timestamp: String,
         val sign: String?
    ) : PayInfo(PayType.WECHAT) {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WeChatPayInfo> {
                override fun createFromParcel(parcel: Parcel): WeChatPayInfo {
                    // Reads follow the writeToParcel order (appId, partnerId, _package, prepayId,
                    // nonceStr, timestamp, sign), which also matches the constructor order. The
                    // first six use !! and throw if the parcel held null; sign alone may come back
                    // null.
                    return WeChatPayInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<WeChatPayInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * payType is not written because each subclass fixes it in its constructor, so it is
         * restored automatically on read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
            parcel.writeString(partnerId)
            parcel.writeString(_package)
            parcel.writeString(prepayId)
            parcel.writeString(nonceStr)
            parcel.writeString(timestamp)
            parcel.writeString(sign)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * 支付宝支付订单信息
     *
     * @property payType PayType.ALI
     * @property orderInfo String
     */
    data class AliPayInfo(
         val orderInfo: String
    ) : PayInfo(PayType.ALI) {

        companion object CREATOR : Parcelable.Creator<AliPayInfo> {

            /**
             * orderInfo is the only field; a null string in the parcel makes !! throw.
             */
            override fun createFromParcel(source: Parcel): AliPayInfo = AliPayInfo(
                source.readString()!!
            )

            override fun newArray(size: Int): Array<AliPayInfo?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(orderInfo)
        }

    }

    /**
     * type, like payType, is set by each subclass and is never parcelled.
     */
    sealed class MagicCoinPayInfo(val type: TYPE) : PayInfo(PayType.MAGIC_COIN) {

        enum class TYPE {
            VIP,                        //开通会员
            NICE_ACCOUNT,             //购买或者租用靓号
            GROUP_MEMBER_COUNT_UPGRADE, //购买群成员上限卡
            REMIND_WORDS, //购买提醒
        }

        /**
         * 购买会员vip
         *
         * @property id Long vip id
         */
        data class BuyVip(
             val id: Long
        ) : MagicCoinPayInfo(TYPE.VIP) {

            companion object CREATOR : Parcelable.Creator<BuyVip> {
                override fun createFromParcel(parcel: Parcel): BuyVip {
                    return BuyVip(parcel.readLong())
                }

                override fun newArray(size: Int): Array<BuyVip?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
            }

            override fun describeContents(): Int {
                return 0
            }
        }

        /**
         * 租用或者购买靓号
         *
         * @property niceAccountId Long 靓号id
         * @property month Int? 租赁月份
         */
        data class BuyOrRentNiceAccount(
             val niceAccountId: Long,
             val month: Int? = null
        ) : MagicCoinPayInfo(TYPE.NICE_ACCOUNT) {

            companion object CREATOR : Parcelable.Creator<BuyOrRentNiceAccount> {
                override fun createFromParcel(parcel: Parcel): BuyOrRentNiceAccount {
                    // Kotlin evaluates arguments left to right, so the flag is read before the
                    // month. For month = 3 the parcel holds id, 1, 3 and reads back 3; for null it
                    // holds id, 0 and no second int is read.
                    return BuyOrRentNiceAccount(parcel.readLong(), if (parcel.readInt() == 0) null else parcel.readInt())
                }

                override fun newArray(size: Int): Array<BuyOrRentNiceAccount?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(niceAccountId)
                // The presence flag keeps the read side aligned; writing only the month would
                // leave no way to encode null.
                if (month == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(month)
                }
            }

            override fun describeContents(): Int {
                return 0
            }
        }

        /**
         * 购买群成员上限卡
         *
         * @property groupId String groupId
         * @property cardId Long cardId
         */
        data class BuyGroupMemberCountUpgrade(
             val groupId: String,
             val cardId: Long
        ) : MagicCoinPayInfo(TYPE.GROUP_MEMBER_COUNT_UPGRADE) {
            companion object CREATOR : Parcelable.Creator<BuyGroupMemberCountUpgrade> {
                override fun createFromParcel(parcel: Parcel): BuyGroupMemberCountUpgrade {
                    // groupId is read before cardId, matching writeToParcel below.
                    return BuyGroupMemberCountUpgrade(parcel.readString()!!, parcel.readLong())
                }

                override fun newArray(size: Int): Array<BuyGroupMemberCountUpgrade?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(groupId)
                parcel.writeLong(cardId)
            }

            override fun describeContents(): Int {
                return 0
            }
        }

        /**
         * 购买提醒
         *
         * @property remindWordsId Long? 提醒卡id
         * @property count Int? 提醒次数
         * @property month Int 月份
         * @property remindWordsType Int 提醒类型
         */
        data class BuyRemindWords(
             val remindWordsId: Long?,
             val count: Int?,
             val month: Int,
             val remindWordsType: Int,
        ): MagicCoinPayInfo(TYPE.REMIND_WORDS) {
            companion object CREATOR : Parcelable.Creator<BuyRemindWords> {
                override fun createFromParcel(parcel: Parcel): BuyRemindWords {
                    // Two flag-prefixed optionals are read first, then month and remindWordsType
                    // unconditionally. For example, remindWordsId = null, count = 5, month = 1,
                    // type = 2 is stored as ints 0, 1, 5, 1, 2 and read back into the same values.
                    return BuyRemindWords(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt(), parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<BuyRemindWords?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                //提醒卡id
                if (remindWordsId == null) {
                    // A lone 0 means no id follows; the reader skips readLong in that case.
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(remindWordsId)
                }
                //提醒次数
                if (count == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(count)
                }
                //月份
                parcel.writeInt(month)
                //提醒类型
                parcel.writeInt(remindWordsType)
            }

            override fun describeContents(): Int {
                return 0
            }
        }
    }
}

/**
 * Builds a new PayReq on each call. _package maps to packageValue and timestamp to timeStamp.
 * partnerId is a var, so its value at call time is the one copied. sign is passed through even
 * when null.
 */
fun PayInfo.WeChatPayInfo.asPayReq(): PayReq {
    return PayReq().also {
        it.appId = appId
        it.partnerId = partnerId
        it.prepayId = prepayId
        it.packageValue = _package
        it.nonceStr = nonceStr
        it.timeStamp = timestamp
        it.sign = sign
    }
}
