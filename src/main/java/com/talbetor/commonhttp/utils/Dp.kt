/*
 * Converts a number to pixels as a Float using the system display metrics rather than any
 * Context's: px returns the value unchanged, dp scales by density (16.dp at density 2.0 is 32f),
 * and sp also applies the font scale.
 */
package com.talbetor.commonhttp.utils

import android.content.res.Resources
import android.util.TypedValue

val Number.px
get()= TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_PX,
    toFloat(),
    Resources.getSystem().displayMetrics
)
val Number.dp
    get()= TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

val Number.sp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )
