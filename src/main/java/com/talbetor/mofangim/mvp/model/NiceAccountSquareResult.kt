/*
 * Carries a Gson-parsed result holding a customer-service id and a list of number groups, each
 * group with its own number list, numeric type and type name, and passes that whole tree through
 * an Android Parcel. Each writeToParcel writes fields in a fixed order and the matching Creator
 * reads them back in that same order, so the two sides must change together. Nullable lists go out
 * as a 0/1 presence flag, then the size and the elements, and element reads are handed down to the
 * nested class's CREATOR.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NiceAccountSquareResult(
    @SerializedName("customerServiceId")
    val customerServiceId: String? = null,
    @SerializedName("luckyNumberList")
    val luckyNumberList: List<NiceAccountTypeBean>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written first and read first; writeString accepts null and readString gives that null
        // back.
        parcel.writeString(customerServiceId)
        // 0 for a null list, otherwise 1 followed by the size and the items
        val list = luckyNumberList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bean in list) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class NiceAccountTypeBean(
        @SerializedName("numberList")
        val numberList: List<NiceAccountBean>? = null,
        @SerializedName("numberType")
        val numberType: Int = 0,
        @SerializedName("numberTypeName")
        val numberTypeName: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // 0 for a null list, otherwise 1 followed by the size and the items
            val list = numberList
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (bean in list) {
                    bean.writeToParcel(parcel, flags)
                }
            }
            // Type and name follow the list, so the reader has to finish consuming every list
            // element before it reads them.
            parcel.writeInt(numberType)
            parcel.writeString(numberTypeName)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<NiceAccountTypeBean> {
            override fun createFromParcel(parcel: Parcel): NiceAccountTypeBean {
                // For a two-item list the parcel holds 1, 2, then both items; a 0 here means null
                // and no size follows.
                val numberList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<NiceAccountBean>(size)
                    repeat(size) {
                        list.add(NiceAccountBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return NiceAccountTypeBean(
                    numberList,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NiceAccountTypeBean?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NiceAccountTypeBean> = Creator()
        }
    }

    class Creator : Parcelable.Creator<NiceAccountSquareResult> {
        override fun createFromParcel(parcel: Parcel): NiceAccountSquareResult {
            val customerServiceId = parcel.readString()
            // Same layout as the write side: flag, size, then one NiceAccountTypeBean per entry,
            // each consuming its own nested list.
            val luckyNumberList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<NiceAccountTypeBean>(size)
                repeat(size) {
                    list.add(NiceAccountTypeBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return NiceAccountSquareResult(customerServiceId, luckyNumberList)
        }

        override fun newArray(size: Int): Array<NiceAccountSquareResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NiceAccountSquareResult> = Creator()
    }

}
