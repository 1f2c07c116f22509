/*
 * Holds one page of a paged account list with its page counters. The Parcel layout is:
 * currentPage, a 0/1 presence flag, then (if present) a size and that many NiceAccountBean
 * records, then lastPage, pageSize and total. createFromParcel reads in the same sequence, so the
 * fields must stay in step with writeToParcel.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NiceAccountSquareDetailResult(
        @SerializedName("currentPage")
        val currentPage: Int = 0,
        @SerializedName("data")
        val niceAccountList: List<NiceAccountBean>? = null,
        @SerializedName("lastPage")
        val lastPage: Int = 0,
        @SerializedName("pageSize")
        val pageSize: Int = 0,
        @SerializedName("total")
        val total: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.currentPage)
        if (niceAccountList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(niceAccountList.size)
            for (bean in niceAccountList) {
                bean.writeToParcel(out, flags)
            }
        }
        out.writeInt(this.lastPage)
        out.writeInt(this.pageSize)
        out.writeInt(this.total)
    }

    companion object CREATOR : Parcelable.Creator<NiceAccountSquareDetailResult> {
        override fun createFromParcel(parcel: Parcel): NiceAccountSquareDetailResult {
            // This works only because Kotlin evaluates constructor arguments left to right, so the
            // reads happen in write order. For example, currentPage 3 with a null list is
            // parcelled as 3, 0, lastPage, pageSize, total. The list expression then reads only
            // the 0 and yields null, and the last three readInt calls pick up the counters.
            return NiceAccountSquareDetailResult(
                    parcel.readInt(), if (parcel.readInt() == 0)
                null
            else {
                val size = parcel.readInt()
                val niceAccountList = ArrayList<NiceAccountBean>(size)
                var i = 0
                while (i < size) {
                    niceAccountList.add(NiceAccountBean.CREATOR.createFromParcel(parcel))
                    i++
                }
                niceAccountList
            }, parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<NiceAccountSquareDetailResult?> {
            return arrayOfNulls(size)
        }
    }
}
