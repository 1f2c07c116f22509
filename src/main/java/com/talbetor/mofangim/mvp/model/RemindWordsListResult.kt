/*
 * Carries one page of remind words from the server, together with paging counters, an optional
 * upgrade card and Android payment options. Gson fills each field from its serialized key, and
 * Parcelize lets the result pass between Android components. The nested entry and card types
 * convert themselves into the app's datamodel types.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.GroupMemberCountUpgradeInfo
import com.talbetor.mofangim.datamodel.RemindWordsListInfo
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a key missing from the JSON leaves that field at zero or null, and
 * the entry list is read from the key data.
 */
@Parcelize
data class RemindWordsListResult(
    @SerializedName("currentPage")
    val currentPage : Int = 0,
    @SerializedName("data")
    val remindWordsList : List<RemindWords>? = null,
    @SerializedName("lastPage")
    val lastPage : Int = 0,
    @SerializedName("pageSize")
    val pageSize : Int = 0,
    @SerializedName("total")
    val total : Int = 0,
    @SerializedName("upgradeCard")
    val upgradeCard: UpgradeCard? = null,

    @SerializedName("androidPay")
    val payTypeInfoList : List<PayTypeInfoBean>? = null,
) : Parcelable {

    /**
     * The raw isExpire integer is kept as received, and toRemindWordsInfo turns only 1 into true,
     * so 0 and 2 both read as not expired.
     */
    @Parcelize
    data class RemindWords(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("remindWords")
        val remindWords: String = "",
        @SerializedName("userId")
        val userId: Long = 0,
        @SerializedName("isExpire")
        val isExpire: Int = 0,
        @SerializedName("upgradeExpireTime")
        val upgradeExpireTime: Long = 0,
    ) : Parcelable {

        // isExpire == 1 means the remind words have expired
        fun toRemindWordsInfo() = RemindWordsListInfo.RemindWordsInfo(
            id,
            remindWords,
            isExpire == 1,
            upgradeExpireTime
        )
    }

    @Parcelize
    data class UpgradeCard(
        @SerializedName("buyMfCoin")
        val buyMfCoin: Int = 0,
        @SerializedName("createTime")
        val createTime: String = "",
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("upgradeMemberType")
        val upgradeMemberType: Int = 0,
        @SerializedName("upgradeName")
        val upgradeName: String = "",
        @SerializedName("upgradePeopleNum")
        val upgradePeopleNum: Int = 0,
        @SerializedName("upgradeType")
        val upgradeType: Int = 0,
    ) : Parcelable {
        /**
         * Only id, buyMfCoin and upgradeName carry over, so a coin count of 30 becomes BigDecimal
         * 30 with scale 0, and the other card fields are dropped.
         */
        fun toUpgradeCard(): GroupMemberCountUpgradeInfo.UpgradeCard {
            return GroupMemberCountUpgradeInfo.UpgradeCard(
                id,
                BigDecimal.valueOf(buyMfCoin.toLong()),
                upgradeName,
            )
        }
    }
}
