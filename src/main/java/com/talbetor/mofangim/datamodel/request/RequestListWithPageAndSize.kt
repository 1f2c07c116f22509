package com.talbetor.mofangim.datamodel.request

import com.google.gson.annotations.SerializedName

/**
 * Paging body for the list endpoints. type and pageNum are only set by the endpoints that read
 * them; Gson leaves them out while they are null.
 */
data class RequestListWithPageAndSize(
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("pageSize")
    val pageSize: Int = 10,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("pageNum")
    val pageNum: Int? = null
)
