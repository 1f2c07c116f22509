package com.talbetor.mofangim.datamodel

data class NiceAccountDetail(
        val niceAccountInfo: NiceAccountInfo?,
        val privilegeList: MutableList<String>,
        val payTypeList: MutableList<PayTypeInfo>
)
