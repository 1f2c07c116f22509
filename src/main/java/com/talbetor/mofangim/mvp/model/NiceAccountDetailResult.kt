/*
 * Holds an account-detail response whose JSON keys are mapped by Gson's @SerializedName, and lets
 * Android pass it between components through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must mirror each other exactly. Each nullable field is preceded by a presence int (0 for null, 1
 * for present), each list adds a size int before its elements, and nested beans write their own
 * fields inline. Reading takes values in the same order they were written, so adding, removing or
 * reordering a field means changing both methods together.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NiceAccountDetailResult(
        @SerializedName("luckyNumberDetail")
        val luckyNumberDetail: NiceAccountBean? = null,
        @SerializedName("mfCoin")
        val mfCoin: Int = 0,
        @SerializedName("privilegeDescribes")
        val privilegeDescribes: List<PrivilegeDescribe>? = null,
        @SerializedName("androidPay")
        val payTypeInfoList: List<PayTypeInfoBean>? = null,
        @SerializedName("selfLuckyNumber")
        var selfLuckyNumber: NiceAccountBean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 flag is what createFromParcel tests with readInt() != 0 before asking
        // NiceAccountBean.CREATOR to read a bean, so a null field writes only the flag and nothing
        // more.
        if (luckyNumberDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            luckyNumberDetail.writeToParcel(out, flags)
        }
        out.writeInt(this.mfCoin)
        if (privilegeDescribes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes ahead of the elements so the reader can loop exactly that many times.
            // For example, two describes are written as 1, 2, then two PrivilegeDescribe records.
            out.writeInt(privilegeDescribes.size)
            for (bean in privilegeDescribes) {
                bean.writeToParcel(out, flags)
            }
        }
        if (payTypeInfoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(payTypeInfoList.size)
            for (bean in payTypeInfoList) {
                bean.writeToParcel(out, flags)
            }
        }
        if (selfLuckyNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            selfLuckyNumber!!.writeToParcel(out, flags)
        }
    }

    /**
     * Nested privilege entry that is parcelled on its own as createTime, id, privilegeDescribe,
     * privilegeType, and read back by its CREATOR in that same order.
     */
    data class PrivilegeDescribe(
            @SerializedName("createTime")
            val createTime: String = "",
            @SerializedName("id")
            val id: Long = 0,
            @SerializedName("privilegeDescribe")
            val privilegeDescribe: String = "",
            @SerializedName("privilegeType")
            val privilegeType: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.createTime)
            out.writeLong(this.id)
            out.writeString(this.privilegeDescribe)
            out.writeInt(this.privilegeType)
        }

        companion object CREATOR : Parcelable.Creator<PrivilegeDescribe> {
            override fun createFromParcel(parcel: Parcel): PrivilegeDescribe {
                // readString()!! holds because both strings are non-null properties, so
                // writeString never writes null for them.
                return PrivilegeDescribe(parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<PrivilegeDescribe?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the fields back in write order: flag and bean, mfCoin, flag, size and describes, flag,
     * size and pay types, then flag and bean. Skipping any read would shift every later value.
     */
    companion object CREATOR : Parcelable.Creator<NiceAccountDetailResult> {
        override fun createFromParcel(parcel: Parcel): NiceAccountDetailResult {
            var luckyNumberDetail: NiceAccountBean? = null
            if (parcel.readInt() != 0) {
                luckyNumberDetail = NiceAccountBean.CREATOR.createFromParcel(parcel)
            }
            val mfCoin = parcel.readInt()

            var privilegeDescribes: ArrayList<PrivilegeDescribe>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The list is pre-sized from the size written ahead of it. A present but empty
                // list reads as size 0 and comes back as an empty list, not null.
                privilegeDescribes = ArrayList<PrivilegeDescribe>(size)
                var i = 0
                while (i < size) {
                    privilegeDescribes.add(PrivilegeDescribe.CREATOR.createFromParcel(parcel))
                    ++i
                }
            }

            var payTypeInfoList: ArrayList<PayTypeInfoBean>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                payTypeInfoList = ArrayList<PayTypeInfoBean>(size)
                var i = 0
                while (i < size) {
                    payTypeInfoList.add(PayTypeInfoBean.CREATOR.createFromParcel(parcel))
                    ++i
                }
            }
            var selfLuckyNumber: NiceAccountBean? = null
            if (parcel.readInt() != 0) {
                selfLuckyNumber = NiceAccountBean.CREATOR.createFromParcel(parcel)
            }
            return NiceAccountDetailResult(luckyNumberDetail, mfCoin, privilegeDescribes, payTypeInfoList, selfLuckyNumber)
        }

        override fun newArray(size: Int): Array<NiceAccountDetailResult?> {
            return arrayOfNulls(size)
        }
    }

}
