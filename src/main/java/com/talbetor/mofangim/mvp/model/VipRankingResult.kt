/*
 * Holds a ranking list and the caller's own ranking entry, with Gson field names, and passes them
 * between Android components as a Parcelable. Each writeToParcel and its matching
 * Creator.createFromParcel must handle the same values in the same order. The outer object writes
 * a list flag, the list size and each Ranking, then a selfRanking flag and that entry. Each
 * Ranking writes avatar, growCount, mfId, nickname and rankingNumber.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, and parceling keeps a null list apart from an empty one: flag 0 versus
 * flag 1 followed by size 0.
 */
data class VipRankingResult(
        @SerializedName("ranking")
        val ranking:List<Ranking>? = null,
        @SerializedName("selfRanking")
        val selfRanking:Ranking? = null
):Parcelable{
    data class Ranking(
            @SerializedName("avatar")
            val avatar: String = "",
            @SerializedName("growCount")
            val growCount: Int? = null,
            @SerializedName("mfId")
            val mfId: String = "",
            @SerializedName("nickname")
            val nickname: String = "",
            @SerializedName("rankingNumber")
            val rankingNumber:String? = null
    ): Parcelable{
        class Creator : Parcelable.Creator<Ranking> {
            /**
             * The !! reads pair with the non-null writes of avatar, mfId and nickname;
             * rankingNumber is nullable, so it is read without !!.
             */
            override fun createFromParcel(parcel: Parcel): Ranking {
                // growCount is written as a presence flag followed by its value
                return Ranking(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Ranking?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Ranking> = Creator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(avatar)
            if (growCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, growCount 42 writes 1 then 42, and null writes only 0, so the
                // reader takes one int or two.
                parcel.writeInt(growCount)
            }
            parcel.writeString(mfId)
            parcel.writeString(nickname)
            parcel.writeString(rankingNumber)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    class Creator : Parcelable.Creator<VipRankingResult> {
        override fun createFromParcel(parcel: Parcel): VipRankingResult {
            // Each nullable field is preceded by a presence flag
            val ranking = if (parcel.readInt() == 0) {
                null
            } else {
                // For example, a two-entry list reads as flag 1 and size 2, then two Ranking
                // records in sequence.
                val size = parcel.readInt()
                val list = ArrayList<Ranking>(size)
                repeat(size) {
                    list.add(Ranking.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val selfRanking = if (parcel.readInt() != 0) Ranking.CREATOR.createFromParcel(parcel) else null
            return VipRankingResult(ranking, selfRanking)
        }

        override fun newArray(size: Int): Array<VipRankingResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipRankingResult> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ranking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ranking.size)
            for (item in ranking) {
                // Items carry no presence flag of their own, matching the reader, which takes
                // exactly size records back to back.
                item.writeToParcel(parcel, flags)
            }
        }
        if (selfRanking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selfRanking.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }


}
