/*
 * Request body carrying a single group id, which Gson sends as "groupId".
 */
package com.talbetor.commonhttp.model

import com.google.gson.annotations.SerializedName

data class RequestWithGroupId(@SerializedName("groupId") val groupId: String)
