package com.talbetor.commonhttp.event

//更新青少年模式开关状态
data class EventUpdateTeenageMode(val isTeenageMode: Boolean)
