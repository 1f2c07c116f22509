package com.talbetor.commonhttp.utils

/**
 * Description: dp/px 换算的函数写法，和 Dp.kt 的 dp、px 属性结果相同
 */

/** 例如 68.getDp() */
@JvmName("getDpOf")
fun Number.getDp(): Float = dp

/** 例如 getDp(15) */
fun getDp(value: Number): Float = value.dp

/** 例如 getPx(200) */
fun getPx(value: Number): Float = value.px
