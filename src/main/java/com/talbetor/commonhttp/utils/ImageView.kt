/*
 * Loads an image path through Glide with center crop, optional rounded corners and drawable
 * fallbacks.
 */
package com.talbetor.commonhttp.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.commonhttp.R

/**
 * Description: ImageView扩展函数
 */

fun ImageView.load(
    filePath: String,
    radius: Float = 0f,
    @DrawableRes placeholder: Int = R.drawable.ic_app_logo,
    @DrawableRes errorResId: Int = R.drawable.ic_app_logo
) {
    // The radius is truncated to whole pixels, so 12.7f gives 12 and anything below 1 adds no
    // corners.
    val transformation = if (radius.toInt() > 0) RoundedCorners(radius.toInt()) else null
    val options = RequestOptions().centerCrop().apply {
        transformation?.let {
            transform(it)
        }
        // A resource id of 0 or less turns off the error drawable, and the same check applies to
        // the placeholder below.
        if (errorResId>0){
            error(errorResId)
        }
    }
    Glide.with(AppConfig.getContext())
        .load(filePath)
        .apply(
            options
        )
        .apply {
            if (placeholder > 0) {
                placeholder(placeholder)
            }
        }
        .into(this)
}
