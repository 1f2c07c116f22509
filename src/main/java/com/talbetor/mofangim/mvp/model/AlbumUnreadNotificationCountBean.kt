package com.talbetor.mofangim.mvp.model

import com.google.gson.annotations.SerializedName

/**
 * Number of album notifications the user has not read yet.
 */
data class AlbumUnreadNotificationCountBean(
    @SerializedName("unReadCount")
    val unReadCount: Int = 0
)
