/*
 * Holds pay types, description strings and VIP cards that Gson reads from the JSON keys
 * android_pay, list and user_level, and packs them into a Parcel. Each nullable object list is
 * written as a 1 or 0 presence flag, then its size and each element in turn, and Creator reads
 * them back in exactly that order between the two flags. VipCard uses the same flag scheme for its
 * nullable id and can be turned into a VipPurchaseInfo.VipCardInfo.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.VipPurchaseInfo

import java.math.BigDecimal
import java.util.ArrayList

data class VipCardListBean(
        @SerializedName("android_pay")
        val payTypeInfoBeanList: List<PayTypeInfoBean>?,
        @SerializedName("list")
        val vipCardDescList: List<String>?,
        @SerializedName("user_level")
        val vipCardList: List<VipCard>?) : Parcelable {

    data class VipCard(
            @SerializedName("gold")
            val price: String?,
            @SerializedName("id")
            val id: Long?,
            @SerializedName("name")
            val name: String?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(price)
            // A nullable Long cannot be written directly, so a 1 or 0 flag comes first;
            // createFromParcel reads the flag and reads the long only after a nonzero flag, giving
            // null after 0.
            if (id != null) {
                parcel.writeInt(1)
                parcel.writeLong(id)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null id becomes 0, a null name an empty string and a null price zero; a price string
         * such as "30" becomes BigDecimal 30, while a non-numeric string makes the BigDecimal
         * constructor throw NumberFormatException. The fourth argument is always zero.
         */
        fun toVipCardInfo(): VipPurchaseInfo.VipCardInfo = VipPurchaseInfo.VipCardInfo(this.id?:0L, this.name?:"", if (this.price != null)BigDecimal(this.price) else BigDecimal.valueOf(0), BigDecimal.valueOf(0))

        class Creator : Parcelable.Creator<VipCard> {
            override fun createFromParcel(parcel: Parcel): VipCard {
                return VipCard(
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<VipCard?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VipCard> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag, while an empty list writes 1 and size 0, so
        // createFromParcel restores an empty list rather than null.
        if (payTypeInfoBeanList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payTypeInfoBeanList.size)
            payTypeInfoBeanList.forEach {
                it.writeToParcel(parcel, flags)
            }

        }
        // writeStringList marks null apart from empty by itself, and createStringArrayList reads
        // that back, so this list needs no extra flag.
        parcel.writeStringList(vipCardDescList)
        if (vipCardList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vipCardList.size)
            vipCardList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VipCardListBean> {
        override fun createFromParcel(parcel: Parcel): VipCardListBean {
            return VipCardListBean(
                    if (parcel.readInt() != 0) {
                        val len = parcel.readInt()
                        // The size read just before both presizes the list and bounds the loop, so
                        // exactly as many elements are read as were written.
                        ArrayList<PayTypeInfoBean>(len).apply {
                            for (i in 0 until len) {
                                add(PayTypeInfoBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) {
                        val len = parcel.readInt()
                        ArrayList<VipCard>(len).apply {
                            for (i in 0 until len) {
                                add(VipCard.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null)
        }

        override fun newArray(size: Int): Array<VipCardListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipCardListBean> = Creator()
    }

}
