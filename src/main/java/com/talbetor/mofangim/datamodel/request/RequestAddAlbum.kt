/*
 * A Gson-mapped request body carrying an optional id, a title, and image and video fields as plain
 * strings.
 */
package com.talbetor.mofangim.datamodel.request

import com.google.gson.annotations.SerializedName

data class RequestAddAlbum(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("tuImages")
    val images: String = "",
    @SerializedName("spImages")
    val videos: String = ""
)
