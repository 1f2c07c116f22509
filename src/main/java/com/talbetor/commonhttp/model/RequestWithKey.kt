/*
 * Request body that sends one nullable string under the JSON key "key".
 */
package com.talbetor.commonhttp.model

import com.google.gson.annotations.SerializedName

data class RequestWithKey(@SerializedName("key") val key: String?)
