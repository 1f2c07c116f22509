package com.talbetor.commonhttp.event

//更新备份相册提示未读数
data class EventUpdateAlbumNotificationUnread(val count: Int)
