package com.talbetor.commonhttp.utils

/**
 * Description: 秒级时间戳按 converter 格式化，例如 createTime.formatTime(converter = "yyyy-MM-dd HH:mm")，
 * 结果与 formatTime(pattern = converter) 相同
 */
fun Number.formatTime(converter: String): String = formatTime(pattern = converter)
