/*
 * Holds a group's name together with a remark text.
 */
package com.talbetor.commonhttp.interfaces

data class GroupRemarkEvent(val remark: String, val groupName: String)
