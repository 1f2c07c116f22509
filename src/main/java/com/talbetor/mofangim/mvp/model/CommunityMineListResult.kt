/*
 * Holds one page of a paged JSON list of communities, decoded by Gson through the SerializedName
 * keys, and lets it be passed between Android components as a Parcelable. Each of the three nested
 * levels (page, entry, spec) has a Parcel constructor that must read values in exactly the order
 * its writeToParcel writes them, so adding, removing or reordering a field means changing both
 * sides together. Nullable children (the entry list and each spec) are preceded by a 0/1 marker
 * int. Data.toCommunityInfo turns one entry into the app's CommunityInfo, with a nested
 * CommunityMemberInfo built from the entry's own fields.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.datamodel.CommunityMemberInfo

/**
 * The page counters and total come straight from the server; perPage is declared as a String,
 * unlike the other counters, so it is parcelled with writeString/readString.
 */
data class CommunityMineListResult(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("data")
    val `data`: List<Data>? = null,
    @SerializedName("last_page")
    val lastPage: Int = 0,
    @SerializedName("per_page")
    val perPage: String = "",
    @SerializedName("total")
    val total: Int = 0
) : Parcelable {
    /**
     * Reads currentPage, data, lastPage, perPage and total in that order, matching writeToParcel;
     * readString()!! throws a NullPointerException if a null string was stored at that position.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        // A null list is written as 0, otherwise 1 followed by the size and the items
        if (source.readInt() == 0) null else List(source.readInt()) { Data.CREATOR.createFromParcel(source) },
        source.readInt(),
        source.readString()!!,
        source.readInt()
    )

    /**
     * with(dest) makes the Parcel the receiver, so the bare write calls go to dest and a plain
     * this inside the block is the Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(currentPage)
        // The labelled this names the result object explicitly, because this alone here means the
        // Parcel.
        val list = this@CommunityMineListResult.data
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size written here is how many items the constructor reads back; for a two-item
            // list the stream holds 1, 2, then the fields of both items back to back.
            writeInt(list.size)
            for (item in list) {
                // Items are written inline into the same Parcel rather than as separate parcels,
                // so each Data must read exactly what it wrote or every later field shifts.
                item.writeToParcel(this, flags)
            }
        }
        writeInt(lastPage)
        writeString(perPage)
        writeInt(total)
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents() = 0

    /**
     * One entry of the list: the top-level fields are read as the user's membership in a
     * community, and spec carries the community's own details.
     */
    data class Data(
        @SerializedName("createtime")
        val createTime: String = "",
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("is_banned")
        val isBanned: Int = 0,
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
        @SerializedName("spec")
        val spec: Spec? = null,
        @SerializedName("state")
        val state: Int = 0,
        @SerializedName("status")
        val status: String = "",
        @SerializedName("user_id")
        val userId: Long = 0L,
        @SerializedName("nickname")
        val nickname: String = ""
    ) : Parcelable {
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readLong(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            // A null spec is written as 0, otherwise 1 followed by the spec
            if (source.readInt() == 0) null else Spec.CREATOR.createFromParcel(source),
            source.readInt(),
            source.readString()!!,
            source.readLong(),
            source.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(createTime)
            writeLong(id)
            writeInt(isBanned)
            writeInt(isFabu)
            writeInt(isLahei)
            writeInt(isQuan)
            writeInt(isShanchu)
            writeInt(isShenhe)
            writeInt(isTichu)
            writeInt(isZhiding)
            writeInt(newsCommunityId)
            writeInt(pid)
            writeInt(shenheId)
            val specValue = spec
            if (specValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The spec's fields follow its marker directly, so the reader can decode them
                // inline after seeing 1.
                specValue.writeToParcel(this, flags)
            }
            writeInt(state)
            writeString(status)
            writeLong(userId)
            writeString(nickname)
        }

        override fun describeContents() = 0

        /**
         * Community details as sent by the server; 17 fields, of which only image may be null.
         */
        data class Spec(
            @SerializedName("content")
            val content: String = "",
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
            @SerializedName("name")
            val name: String = "",
            @SerializedName("number")
            val number: String = "",
            @SerializedName("status")
            val status: String = "",
            @SerializedName("user_id")
            val userId: Int = 0,
            @SerializedName("yqm_num")
            val yqmNum: Int = 0,
            @SerializedName("admin_max")
            val adminMax: Int = 0
        ) : Parcelable {
            /**
             * image is the only string read without !!, so a null image written by writeString
             * survives the round trip while the other strings must be non-null.
             */
            constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt()
            )

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(content)
                writeString(createtime)
                writeInt(id)
                // writeString accepts null, which is how a missing image is carried through.
                writeString(image)
                writeInt(isFenxiang)
                writeInt(isPublic)
                writeInt(isQunzu)
                writeInt(isSee)
                writeInt(isStatus)
                writeInt(isYaoqing)
                writeInt(levelNum)
                writeString(name)
                writeString(number)
                writeString(status)
                writeInt(userId)
                writeInt(yqmNum)
                writeInt(adminMax)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                    override fun createFromParcel(source: Parcel): Spec = Spec(source)
                    // Returns an array of the requested size holding only nulls, for the framework
                    // to fill.
                    override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Without a spec, the community fields fall back to 0, empty strings or null. The id
         * becomes 0, and every `spec?.x == 1` flag becomes false. The Int flags become true only
         * when they equal exactly 1; 0, 2 or any other value gives false.
         */
        fun toCommunityInfo(): CommunityInfo {
            // Ids are widened or converted: spec.id Int becomes the Long community id, and the
            // entry's Long userId becomes the String member userId. memberCount and the member
            // avatar are fixed at 0 and an empty string, and role takes isQuan for both the
            // community and the member. blacklist is true for any status other than exactly
            // "normal", so an entry parsed without a status counts as blacklisted.
            return CommunityInfo(
                id = spec?.id?.toLong() ?: 0L,
                creatorId = userId,
                creatorName = nickname,
                displayId = spec?.number ?: "",
                name = spec?.name ?: "",
                avatar = spec?.image,
                notice = spec?.content,
                role = isQuan,
                type = spec?.isPublic ?: 0,
                memberCount = 0,
                maxManagerCount = spec?.adminMax ?: 0,
                needReview = spec?.isStatus == 1,
                inviteCodeCount = spec?.yqmNum ?: 0,
                vipLevelLimit = spec?.levelNum ?: 0,
                enableInviteFriend = spec?.isYaoqing == 1,
                enableShareFriend = spec?.isFenxiang == 1,
                enableShareGroup = spec?.isQunzu == 1,
                enableViewManager = spec?.isSee == 1,
                joinStatus = state,
                selfCommunityMemberInfo = CommunityMemberInfo(
                    id = id,
                    userId = userId.toString(),
                    username = nickname,
                    avatar = "",
                    role = isQuan,
                    blacklist = status != "normal",
                    mute = isBanned == 1,
                    enableBlacklistMember = isLahei == 1,
                    enableDeleteMsg = isShanchu == 1,
                    enableKickMember = isTichu == 1,
                    enableReleaseAllCity = isFabu == 1,
                    enableReview = isShenhe == 1,
                    enableTopMsg = isZhiding == 1
                )
            )
        }

        /**
         * Same static CREATOR pattern as Spec; Data.CREATOR is also called directly by the page
         * constructor for each list item.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data = Data(source)
                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Entry point used when the whole page is unparcelled, delegating to the Parcel constructor
     * above.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityMineListResult> = object : Parcelable.Creator<CommunityMineListResult> {
            override fun createFromParcel(source: Parcel): CommunityMineListResult =
                CommunityMineListResult(source)

            override fun newArray(size: Int): Array<CommunityMineListResult?> = arrayOfNulls(size)
        }
    }
}
