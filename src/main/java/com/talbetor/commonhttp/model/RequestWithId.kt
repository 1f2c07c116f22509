/*
 * Numeric "id" body, whose string constructor maps null or non-numeric input to 0.
 */
package com.talbetor.commonhttp.model

import com.google.gson.annotations.SerializedName

data class RequestWithId(@SerializedName("id") val id: Long) {
    constructor(idString: String?) : this(idString?.toLongOrNull() ?: 0L)
}
