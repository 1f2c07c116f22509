/*
 * Carries a single string id for a community message box notification.
 */
package com.talbetor.mofangim.datamodel.notfication

data class MessageBoxCommunityNotification(val id: String = "0")
