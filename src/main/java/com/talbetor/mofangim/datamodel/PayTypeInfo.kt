/*
 * Pairs a payment type with an image and title, and makes the pair Parcelable by writing the enum
 * as its name string.
 */
package com.talbetor.mofangim.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.talbetor.mofangim.pay.model.PayType

data class PayTypeInfo(val payType: PayType, val image: String, val title: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PayTypeInfo> {
        override fun createFromParcel(parcel: Parcel): PayTypeInfo {
            // Reads the three strings in write order; valueOf throws if the stored name matches no
            // PayType constant.
            return PayTypeInfo(PayType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayTypeInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Storing the name, not the ordinal, keeps parceled data valid if constants are reordered.
        parcel.writeString(payType.name)
        parcel.writeString(image)
        parcel.writeString(title)
    }
}
