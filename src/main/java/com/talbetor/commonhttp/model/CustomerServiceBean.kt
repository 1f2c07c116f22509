/*
 * Plain Gson-mapped record for one customer-service entry, not Parcelable; JSON key createtime
 * maps to createTime, and only id is non-nullable.
 */
package com.talbetor.commonhttp.model

import com.google.gson.annotations.SerializedName

data class CustomerServiceBean(
    @SerializedName("createtime")
    val createTime: Int? = 0,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("title")
    val title: String? = ""
)
