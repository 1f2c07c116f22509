/*
 * Holds one page of purchase records that Gson fills from JSON through the SerializedName keys,
 * and lets the page pass between Android components as a Parcel. The outer result writes its
 * paging numbers around a flagged record list whose beans each write their own fields. Its Parcel
 * constructor reads everything back in the same order and hands each record to the nested bean's
 * CREATOR. Each bean can also become a purchase-type BillDetail.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.adapter.BillDetailStateAdapter
import com.talbetor.mofangim.datamodel.BillDetail
import java.math.BigDecimal

/**
 * 购买记录列表
 */
data class PurchaseRecordListResult(
    @SerializedName("currentPage")
    val currentPage: Int = 0,
    @SerializedName("data")
    val purchaseRecordList: List<PurchaseRecordBean>? = null,
    @SerializedName("lastPage")
    val lastPage: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("total")
    val total: Int = 0
) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly: currentPage, list flag, optional size and beans,
     * then lastPage, pageSize, total.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if(parcel.readInt()==0){
            null
        }else {
            val size = parcel.readInt()
            val r = ArrayList<PurchaseRecordBean>(size)
            for (i in 0 until size) {
                r.add(PurchaseRecordBean.CREATOR.createFromParcel(parcel))
            }
            r
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        // The flag keeps null apart from empty: null writes 0, while an empty list writes 1 then
        // size 0 and reads back as an empty list.
        if (purchaseRecordList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseRecordList.size)
            purchaseRecordList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(lastPage)
        parcel.writeInt(pageSize)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class PurchaseRecordBean(
        @SerializedName("createtime")
        val createtime: Long = 0,
        @SerializedName("gold")
        val gold: String = "",
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("number")
        val number: String = "",
        @SerializedName("payType")
        val payType: String = "",
        @SerializedName("phoneType")
        val phoneType: String = "",
        @SerializedName("switch")
        val switch: Boolean = false,
        @SerializedName("userId")
        val userId: Long = 0
    ) : Parcelable {
        /**
         * Field order matches writeToParcel below; the strings come back non-null because the
         * writer only writes the non-null String properties.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()!=0,
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(createtime)
            parcel.writeString(gold)
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeString(number)
            parcel.writeString(payType)
            parcel.writeString(phoneType)
            // Stored as 1 or 0, read back as true for any non-zero int.
            parcel.writeInt(if(switch)1 else 0)
            parcel.writeLong(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * gold is parsed as a decimal string, so "12.50" becomes 12.50; text that is not a number
         * makes BigDecimal throw NumberFormatException.
         */
        fun toBillDetail(): BillDetail {
            return BillDetail(
                id, BillDetailStateAdapter.Type.PURCHASE, name, createtime,
                BigDecimal(gold)
            )
        }

        /**
         * The outer Parcel constructor calls this CREATOR once per record.
         */
        companion object CREATOR : Parcelable.Creator<PurchaseRecordBean> {
            override fun createFromParcel(parcel: Parcel): PurchaseRecordBean {
                return PurchaseRecordBean(parcel)
            }

            override fun newArray(size: Int): Array<PurchaseRecordBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android looks up this CREATOR to rebuild the page from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PurchaseRecordListResult> {
        override fun createFromParcel(parcel: Parcel): PurchaseRecordListResult {
            return PurchaseRecordListResult(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseRecordListResult?> {
            return arrayOfNulls(size)
        }
    }
}
