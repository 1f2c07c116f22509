/*
 * Holds one community record parsed from JSON by Gson through its SerializedName keys, together
 * with a member list and a Spec entry, and lets it move between Android components as a
 * Parcelable. In each class, writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order and width. Nullable parts are preceded by an int flag of 0 or 1. The
 * nested Member and Spec are written inline through their own writeToParcel and read back through
 * their CREATOR objects, so no class name goes into the parcel. toCommunityInfo and
 * Spec.toCommunityMemberInfo convert the raw integer flags into the datamodel types, and only the
 * value 1 becomes true.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.datamodel.CommunityMemberInfo

/**
 * Every parameter has a default value, so the bean can be built with no arguments. Numeric flags
 * stay plain Ints here and become booleans only in toCommunityInfo.
 */
data class CommunityInfoBean(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("createtime")
    val createtime: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("is_fenxiang")
    val isFenxiang: Int = 0,
    @SerializedName("is_public")
    val isPublic: Int = 0,
    @SerializedName("is_qunzu")
    val isQunzu: Int = 0,
    @SerializedName("is_see")
    val isSee: Int = 0,
    @SerializedName("is_status")
    val isStatus: Int = 0,
    @SerializedName("is_yaoqing")
    val isYaoqing: Int = 0,
    @SerializedName("level_num")
    val levelNum: Int = 0,
    @SerializedName("list")
    val list: List<Member>? = null,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("number")
    val number: String = "",
    @SerializedName("spec")
    val spec: Spec? = null,
    @SerializedName("state")
    val state: Int = 0,
    @SerializedName("status")
    val status: String = "",
    @SerializedName("user_id")
    val userId: Long = 0,
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("yqm_num")
    val yqmNum: Int = 0,
    @SerializedName("admin_max")
    val adminMax: Int = 0
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, and reading one out of order would
     * shift every later field. The !! on strings relies on those fields being non-nullable, so a
     * string was always written for them. image is read without !! because it may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        // Presence flag, then the size and each member
        if (parcel.readInt() == 0) null else {
            // The size is read only when the presence flag is non-zero. For example, a list of
            // three members is laid out as 1, then 3, then three Member blocks.
            val size = parcel.readInt()
            val members = ArrayList<Member>(size)
            repeat(size) {
                // The stream holds no class marker for Member, so its CREATOR is called directly.
                members.add(Member.CREATOR.createFromParcel(parcel))
            }
            members
        },
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Spec.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(count)
        parcel.writeString(createtime)
        parcel.writeInt(id)
        // writeString accepts null, which is how a missing image survives the round trip to the
        // nullable readString.
        parcel.writeString(image)
        parcel.writeInt(isFenxiang)
        parcel.writeInt(isPublic)
        parcel.writeInt(isQunzu)
        parcel.writeInt(isSee)
        parcel.writeInt(isStatus)
        parcel.writeInt(isYaoqing)
        parcel.writeInt(levelNum)
        // A null list writes only 0. An empty list writes 1 and then 0, so the reader gets back an
        // empty list rather than null.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (member in list) {
                // Each member is written inline with the same flags the outer call received.
                member.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(number)
        if (spec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            spec.writeToParcel(parcel, flags)
        }
        parcel.writeInt(state)
        parcel.writeString(status)
        parcel.writeLong(userId)
        parcel.writeString(nickname)
        parcel.writeInt(yqmNum)
        parcel.writeInt(adminMax)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds one entry of the list. Every field is a non-nullable Int or String, so its parcel form
     * is a fixed sequence of 15 values with no presence flags.
     */
    data class Member(
        @SerializedName("createtime")
        val createtime: String = "",
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("is_fabu")
        val isFabu: Int = 0,
        @SerializedName("is_lahei")
        val isLahei: Int = 0,
        @SerializedName("is_quan")
        val isQuan: Int = 0,
        @SerializedName("is_shanchu")
        val isShanchu: Int = 0,
        @SerializedName("is_shenhe")
        val isShenhe: Int = 0,
        @SerializedName("is_tichu")
        val isTichu: Int = 0,
        @SerializedName("is_zhiding")
        val isZhiding: Int = 0,
        @SerializedName("news_community_id")
        val newsCommunityId: Int = 0,
        @SerializedName("pid")
        val pid: Int = 0,
        @SerializedName("shenhe_id")
        val shenheId: Int = 0,
        @SerializedName("state")
        val state: Int = 0,
        @SerializedName("status")
        val status: String = "",
        @SerializedName("user_id")
        val userId: Int = 0
    ) : Parcelable {
        /**
         * Two strings and thirteen ints are read in the writer's order: createtime first, status
         * second to last, userId last.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createtime)
            parcel.writeInt(id)
            parcel.writeInt(isFabu)
            parcel.writeInt(isLahei)
            parcel.writeInt(isQuan)
            parcel.writeInt(isShanchu)
            parcel.writeInt(isShenhe)
            parcel.writeInt(isTichu)
            parcel.writeInt(isZhiding)
            parcel.writeInt(newsCommunityId)
            parcel.writeInt(pid)
            parcel.writeInt(shenheId)
            parcel.writeInt(state)
            parcel.writeString(status)
            parcel.writeInt(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR, so Kotlin exposes it as the static CREATOR field that
         * Parcel readers look up.
         */
        companion object CREATOR : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel): Member {
                return Member(parcel)
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same shape as Member, except that id is a Long and there is an added isBanned.
     * isBanned is the only nullable parameter and the only one with no default.
     */
    data class Spec(
        @SerializedName("createtime")
        val createtime: String = "",
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("is_banned")
        val isBanned: Int?,
        @SerializedName("is_fabu")
        val isFabu: Int = 0,
        @SerializedName("is_lahei")
        val isLahei: Int = 0,
        @SerializedName("is_quan")
        val isQuan: Int = 0,
        @SerializedName("is_shanchu")
        val isShanchu: Int = 0,
        @SerializedName("is_shenhe")
        val isShenhe: Int = 0,
        @SerializedName("is_tichu")
        val isTichu: Int = 0,
        @SerializedName("is_zhiding")
        val isZhiding: Int = 0,
        @SerializedName("news_community_id")
        val newsCommunityId: Int = 0,
        @SerializedName("pid")
        val pid: Int = 0,
        @SerializedName("shenhe_id")
        val shenheId: Int = 0,
        @SerializedName("state")
        val state: Int = 0,
        @SerializedName("status")
        val status: String = "",
        @SerializedName("user_id")
        val userId: Int = 0
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createtime)
            parcel.writeLong(id)
            // Presence flag, followed by the value when present
            if (isBanned == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isBanned)
            }
            parcel.writeInt(isFabu)
            parcel.writeInt(isLahei)
            parcel.writeInt(isQuan)
            parcel.writeInt(isShanchu)
            parcel.writeInt(isShenhe)
            parcel.writeInt(isTichu)
            parcel.writeInt(isZhiding)
            parcel.writeInt(newsCommunityId)
            parcel.writeInt(pid)
            parcel.writeInt(shenheId)
            parcel.writeInt(state)
            parcel.writeString(status)
            parcel.writeInt(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Spec> {
            override fun createFromParcel(parcel: Parcel): Spec {
                return Spec(parcel)
            }

            override fun newArray(size: Int): Array<Spec?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Arguments are positional, so they must follow CommunityMemberInfo's parameter order, and
         * the two empty strings are passed unchanged. A flag becomes true only when it equals
         * exactly 1, so 2 gives false, and a null isBanned also gives false. The status argument
         * is true for any value other than "normal", including the empty default.
         */
        fun toCommunityMemberInfo(): CommunityMemberInfo {
            return CommunityMemberInfo(
                id,
                userId.toString(),
                "",
                "",
                isQuan,
                status != "normal",
                isBanned == 1,
                isLahei == 1,
                isShanchu == 1,
                isTichu == 1,
                isFabu == 1,
                isShenhe == 1,
                isZhiding == 1
            )
        }
    }

    /**
     * Rebuilds a CommunityInfoBean by delegating to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CommunityInfoBean> {
        override fun createFromParcel(parcel: Parcel): CommunityInfoBean {
            return CommunityInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<CommunityInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Maps the bean positionally onto CommunityInfo and widens id from Int to Long. isQuan and
     * state are taken from spec rather than from the outer bean, with fallbacks of 0 and 2. For
     * example, a bean whose spec is null and whose outer state is 1 still passes 2. isStatus of 1
     * becomes true, while 0 or 2 becomes false.
     */
    fun toCommunityInfo(): CommunityInfo {
        return CommunityInfo(
            id.toLong(),
            userId,
            nickname,
            number,
            name,
            image,
            content,
            spec?.isQuan ?: 0,
            isPublic,
            count,
            adminMax,
            isStatus == 1,
            yqmNum,
            levelNum,
            isYaoqing == 1,
            isFenxiang == 1,
            isQunzu == 1,
            isSee == 1,
            spec?.state ?: 2,
        )
    }
}
