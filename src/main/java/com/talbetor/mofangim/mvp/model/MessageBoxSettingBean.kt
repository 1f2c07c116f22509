package com.talbetor.mofangim.mvp.model

import com.google.gson.annotations.SerializedName

/**
 * 消息盒子设置：各项订阅/设置的数量，0 表示未设置
 */
data class MessageBoxSettingBean(
    @SerializedName("communityCitySubscribeCount")
    val communityCitySubscribeCount: Int = 0,
    @SerializedName("communitySubscribeCount")
    val communitySubscribeCount: Int = 0,
    @SerializedName("keyWordSetCount")
    val keyWordSetCount: Int = 0,
    @SerializedName("groupRemindSetCount")
    val groupRemindSetCount: Int = 0,
    @SerializedName("momentsSetCount")
    val momentsSetCount: Int = 0
)
