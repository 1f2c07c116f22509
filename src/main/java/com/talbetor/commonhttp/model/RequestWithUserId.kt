/*
 * The property is named id, but Gson sends it as "userId".
 */
package com.talbetor.commonhttp.model

import com.google.gson.annotations.SerializedName

data class RequestWithUserId(@SerializedName("userId") val id: Long)
