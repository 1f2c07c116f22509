/*
 * Request body that sends a list of numeric ids under the JSON key "ids".
 */
package com.talbetor.commonhttp.model

import com.google.gson.annotations.SerializedName

data class RequestWithIds(@SerializedName("ids") val ids: List<Long>)
