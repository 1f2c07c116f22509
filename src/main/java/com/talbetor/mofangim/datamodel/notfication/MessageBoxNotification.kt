/*
 * Holds message box notification data; every field has a default, so no-argument construction
 * works.
 */
package com.talbetor.mofangim.datamodel.notfication

data class MessageBoxNotification(
    val id: String = "0",
    val source: String = "1",
    val message: String = "",
    val remindWords: String = ""
)
