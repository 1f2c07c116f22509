package com.talbetor.mofangim.mvp.model

import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.CommunitySubscribeInfo

/**
 * One page of the user's subscribed cities (regions) for community posts.
 */
data class CommunityCitySubscribeListResult(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("data")
    val data: List<Data>? = null,
    @SerializedName("last_page")
    val lastPage: Int = 0,
    @SerializedName("total")
    val total: Int = 0
) {

    /**
     * A subscription record: its own id and the name of the subscribed city.
     */
    data class Data(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("name")
        val name: String = ""
    ) {
        /**
         * The city name becomes the shown content; the record id is kept so the subscription can
         * be changed or removed.
         */
        fun toCommunitySubscribeInfo(): CommunitySubscribeInfo {
            return CommunitySubscribeInfo(name, id)
        }
    }
}
