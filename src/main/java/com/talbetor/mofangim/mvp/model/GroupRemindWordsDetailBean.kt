/*
 * Describes a reminder keyword with its id, a group count and the groups it applies to, mapped
 * from JSON by Gson and flattened into a Parcel. writeToParcel writes groupCount, then the group
 * list, then id, then keyword. The Parcel constructor reads back in exactly that order, with
 * readGroupList undoing the list encoding and rebuilding each entry through Group.CREATOR.
 * groupCount is stored as its own value and is not taken from the list size here.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupRemindWordsDetailBean(
    @SerializedName("groupCount")
    val groupCount: Int = 0,
    @SerializedName("groupList")
    val groupList: List<Group>? = null,
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("keyword")
    val keyword: String = ""
) : Parcelable {
  /**
   * The argument order must match the write order in writeToParcel. The !! on keyword throws if a
   * null string is read.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      readGroupList(parcel),
      parcel.readLong(),
      parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(groupCount)
    // A null marker (0 or 1), then the size and the items without per-item markers.
    val list = groupList
    if (list == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(list.size)
      for (group in list) {
        group.writeToParcel(parcel, flags)
      }
    }
    parcel.writeLong(id)
    parcel.writeString(keyword)
  }

  override fun describeContents(): Int {
    return 0
  }

  data class Group(
      @SerializedName("groupId")
      val groupId: String = "",
      @SerializedName("groupName")
      val groupName: String = ""
  ) : Parcelable {
    /**
     * Reads groupId and then groupName, the order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(groupId)
      parcel.writeString(groupName)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Group> {
      override fun createFromParcel(parcel: Parcel): Group {
        return Group(parcel)
      }

      override fun newArray(size: Int): Array<Group?> {
        return arrayOfNulls(size)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<GroupRemindWordsDetailBean> {
    override fun createFromParcel(parcel: Parcel): GroupRemindWordsDetailBean {
      return GroupRemindWordsDetailBean(parcel)
    }

    override fun newArray(size: Int): Array<GroupRemindWordsDetailBean?> {
      return arrayOfNulls(size)
    }

    /**
     * A 0 marker gives null. For two groups the data reads 1, then 2, then two groupId and
     * groupName string pairs.
     */
    private fun readGroupList(parcel: Parcel): List<Group>? {
      if (parcel.readInt() == 0) {
        return null
      }
      val size = parcel.readInt()
      val list = ArrayList<Group>(size)
      for (i in 0 until size) {
        list.add(Group.CREATOR.createFromParcel(parcel))
      }
      return list
    }
  }
}
