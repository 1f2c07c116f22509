/*
 * Holds one community member record mapped from JSON by Gson, with every field defaulting to an
 * empty string or zero when the key is absent. It can be written to and rebuilt from an Android
 * Parcel, and turned into a CommunityMemberInfo. The Parcel constructor and writeToParcel must
 * agree exactly on field order and types, since the Parcel stores bare values with no names.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.CommunityMemberInfo

data class CommunityMemberBeanKt(
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("createtime") val createtime: String = "",
    @SerializedName("id") val id: Long = 0,
    @SerializedName("is_fabu") val isFabu: Int = 0,
    @SerializedName("is_banned") val isBanned: Int = 0,
    @SerializedName("is_lahei") val isLahei: Int = 0,
    @SerializedName("is_quan") val isQuan: Int = 0,
    @SerializedName("is_shanchu") val isShanchu: Int = 0,
    @SerializedName("is_shenhe") val isShenhe: Int = 0,
    @SerializedName("is_tichu") val isTichu: Int = 0,
    @SerializedName("is_zhiding") val isZhiding: Int = 0,
    @SerializedName("news_community_id") val newsCommunityId: Long = 0,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("pid") val pid: Int = 0,
    @SerializedName("shenhe_id") val shenheId: Long = 0,
    @SerializedName("shenhe_time") val shenheTime: Long = 0,
    @SerializedName("state") val state: Int = 0,
    @SerializedName("status") val status: String = "",
    @SerializedName("user_id") val userId: Long = 0
) : Parcelable {

    /**
     * Reads the 19 values in the same order and with the same types that writeToParcel writes
     * them. Adding or moving a field means changing both places at the same position, or every
     * later value is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    /**
     * Writes each property in declaration order: strings with writeString, ids and times as longs,
     * and all flags and pid as ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(createtime)
        parcel.writeLong(id)
        parcel.writeInt(isFabu)
        parcel.writeInt(isBanned)
        parcel.writeInt(isLahei)
        parcel.writeInt(isQuan)
        parcel.writeInt(isShanchu)
        parcel.writeInt(isShenhe)
        parcel.writeInt(isTichu)
        parcel.writeInt(isZhiding)
        parcel.writeLong(newsCommunityId)
        parcel.writeString(nickname)
        parcel.writeInt(pid)
        parcel.writeLong(shenheId)
        parcel.writeLong(shenheTime)
        parcel.writeInt(state)
        parcel.writeString(status)
        parcel.writeLong(userId)
    }

    /**
     * Returns 0 because the content holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * 转换为通用的 CommunityMemberInfo
     */
    fun toCommunityMemberInfo(): CommunityMemberInfo {
        // The user id is passed as text, and isQuan is passed through as its raw Int. Each other
        // int flag becomes true only when it equals exactly 1, so a stored 2 maps to false. The
        // status gives true for any value other than "normal": "normal" gives false, while
        // "banned" or an absent status gives true.
        return CommunityMemberInfo(
            this.id,
            this.userId.toString(),
            this.nickname,
            this.avatar,
            this.isQuan,
            this.status != "normal",
            this.isBanned == 1,
            this.isLahei == 1,
            this.isShanchu == 1,
            this.isTichu == 1,
            this.isFabu == 1,
            this.isShenhe == 1,
            this.isZhiding == 1
        )
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CommunityMemberBeanKt> {
        override fun createFromParcel(parcel: Parcel): CommunityMemberBeanKt {
            return CommunityMemberBeanKt(parcel)
        }

        override fun newArray(size: Int): Array<CommunityMemberBeanKt?> {
            // Returns an all-null array for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
