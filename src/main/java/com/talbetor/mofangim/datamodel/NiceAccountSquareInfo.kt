/*
 * Wraps one square list row as either a header carrying type info or content carrying an account.
 */
package com.talbetor.mofangim.datamodel

/**
 * 网耶账号广场信息，包括头和内容
 */
data class NiceAccountSquareInfo(
        val type: TYPE,
        val niceAccountInfo: NiceAccountInfo? = null,
        val niceAccountTypeInfo: NiceAccountTypeInfo? = null) {
    enum class TYPE(val value: Int) {
        TYPE_HEADER(1/*头*/),
        TYPE_CONTENT(2/*内容*/)
    }
}
