package com.talbetor.commonhttp.richtext

import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject

/**
 * Data of a location block in the notes editor, also stored as Gson JSON after "mf_address:".
 * Callers destructure it by position.
 */
data class LocationVm(
    val title: String,
    val subtitle: String,
    val mapUrl: String,
    val lat: Double,
    val lng: Double
) : IBlockImageSpanObtainObject {

    override fun getType(): String = "location"
}
