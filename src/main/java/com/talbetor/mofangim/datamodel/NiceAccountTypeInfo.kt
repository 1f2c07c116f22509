package com.talbetor.mofangim.datamodel

/**
 * 网耶账号头信息
 */
data class NiceAccountTypeInfo(val type: Int, val name: String)
