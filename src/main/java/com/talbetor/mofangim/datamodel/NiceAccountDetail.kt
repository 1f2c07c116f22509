/*
 * The account info may be null while privileges and payment types are still supplied.
 */
package com.talbetor.mofangim.datamodel

data class NiceAccountDetail(
        val niceAccountInfo: NiceAccountInfo?,
        val privilegeList: List<String>,
        val payTypeList: List<PayTypeInfo>
)
