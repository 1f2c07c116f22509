/*
 * Carries a WeChat payment status and error text through an Android Parcel, written and read by
 * hand field by field.
 */
package com.talbetor.mofangim.pay.model

import android.os.Parcel
import android.os.Parcelable

data class WeChatPayResult(val status: Int, val errorMsg: String?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes status and then errorMsg, and createFromParcel reads them back in this same order, so
     * the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(status)
            writeString(errorMsg)
        }
    }

    companion object CREATOR : Parcelable.Creator<WeChatPayResult> {
        override fun createFromParcel(parcel: Parcel): WeChatPayResult {
            return WeChatPayResult(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WeChatPayResult?> {
            return arrayOfNulls(size)
        }
    }
}
