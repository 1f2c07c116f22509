/*
 * Holds two Gson-mapped lists of group reminder entries, taken from the JSON keys "notSetGroup"
 * and "setGroup", and carries them through an Android Parcel. writeToParcel writes notSetGroupList
 * and then isSetGroupList through writeBeanList. The Parcel constructor reads them back in that
 * same order through readBeanList, which rebuilds each item with the nested bean's CREATOR. Each
 * bean writes two strings and an int, so the write side and the read side must stay in step field
 * by field.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupMessageRemindResult(
    @SerializedName("notSetGroup")
    val notSetGroupList: List<GroupMessageRemindBean>? = null,
    @SerializedName("setGroup")
    val isSetGroupList: List<GroupMessageRemindBean>? = null
) : Parcelable {
  /**
   * The reads follow the write order: not-set first, then set. Swapping them would give each
   * property the other list's data.
   */
  constructor(parcel: Parcel) : this(
      readBeanList(parcel),
      readBeanList(parcel)) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    writeBeanList(parcel, notSetGroupList, flags)
    writeBeanList(parcel, isSetGroupList, flags)
  }

  // A null marker (0 or 1), then the size and the items without per-item markers.
  private fun writeBeanList(parcel: Parcel, list: List<GroupMessageRemindBean>?, flags: Int) {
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

  data class GroupMessageRemindBean(
      @SerializedName("groupId")
      val groupId: String = "",
      @SerializedName("groupName")
      val groupName: String = "",
      @SerializedName("remindCount")
      val remindCount: Int = 0
  ) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them. The !! throws if a null string is
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(groupId)
      parcel.writeString(groupName)
      parcel.writeInt(remindCount)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupMessageRemindBean> {
      override fun createFromParcel(parcel: Parcel): GroupMessageRemindBean {
        return GroupMessageRemindBean(parcel)
      }

      override fun newArray(size: Int): Array<GroupMessageRemindBean?> {
        return arrayOfNulls(size)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<GroupMessageRemindResult> {
    override fun createFromParcel(parcel: Parcel): GroupMessageRemindResult {
      return GroupMessageRemindResult(parcel)
    }

    override fun newArray(size: Int): Array<GroupMessageRemindResult?> {
      return arrayOfNulls(size)
    }

    /**
     * This mirrors writeBeanList. A 0 marker returns null, so null and empty stay distinct. An
     * empty list is written as 1 then 0 and reads back as an empty ArrayList.
     */
    private fun readBeanList(parcel: Parcel): List<GroupMessageRemindBean>? {
      if (parcel.readInt() == 0) {
        return null
      }
      val size = parcel.readInt()
      // The capacity is preset from the size that was written.
      val list = ArrayList<GroupMessageRemindBean>(size)
      for (i in 0 until size) {
        // Each item is decoded in place from the shared parcel position, so items must be read one
        // after another with no markers between them.
        list.add(GroupMessageRemindBean.CREATOR.createFromParcel(parcel))
      }
      return list
    }
  }
}
