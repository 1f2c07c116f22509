/*
 * Wraps a single coin balance from the JSON key "mfCoin" and parcels it as one int.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MagicCoinBalanceBean(
    @SerializedName("mfCoin")
    val mfCoin: Int = 0
) : Parcelable {
  /**
   * Only one int is written, so reading one int restores the whole object.
   */
  constructor(parcel: Parcel) : this(parcel.readInt()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(mfCoin)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MagicCoinBalanceBean> {
    override fun createFromParcel(parcel: Parcel): MagicCoinBalanceBean {
      return MagicCoinBalanceBean(parcel)
    }

    override fun newArray(size: Int): Array<MagicCoinBalanceBean?> {
      return arrayOfNulls(size)
    }
  }
}
