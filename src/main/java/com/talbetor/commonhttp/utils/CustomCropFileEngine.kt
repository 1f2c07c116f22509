/*
 * Turns a picked picture into a cropped file without any cropping screen. onStartCrop decodes the
 * source and cuts the largest centred region of the requested ratio, optionally making it a circle
 * with toCircle. It writes the result to the destination uri and reports back by calling the
 * fragment's onActivityResult directly, with the output uri, size and ratio in the intent. A
 * picture that cannot be opened or decoded is reported with Crop.RESULT_CROP_ERROR and nothing is
 * written. All of this runs on the calling thread.
 */
package com.talbetor.commonhttp.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.CustomIntentKey
import com.luck.picture.lib.engine.CropFileEngine
import kotlin.math.min

/**
 * Description: 裁剪引擎，不打开裁剪界面：从图片中央裁出 width:height 比例的最大区域（圆形裁剪时再把
 * 区域外切成透明），写到 destinationUri，结果交回 fragment 的 onActivityResult
 */
class CustomCropFileEngine private constructor(
    private val isCircleCrop: Boolean,
    private val width: Int,
    private val height: Int
) : CropFileEngine {

    companion object {
        /**
         * width and height give the aspect ratio of the crop, e.g. 1 and 1 for a square.
         */
        @JvmStatic
        fun getCropFileEngine(isCircleCrop: Boolean, width: Int, height: Int) =
            CustomCropFileEngine(isCircleCrop, width, height)
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val resolver = fragment.requireContext().contentResolver
        val source = runCatching { resolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it) } }
            .getOrNull()
        if (source == null) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, Intent())
            return
        }
        // Without a usable ratio the whole picture is kept.
        val ratio = if (width > 0 && height > 0) width.toFloat() / height else source.width.toFloat() / source.height
        // The full width is tried first and the height is cut only if it overflows. For example, a
        // 1200x800 picture at 1:1 first gives 1200x1200, which is too tall, so it becomes 800x800
        // at offset (200, 0).
        var cropWidth = source.width
        var cropHeight = (cropWidth / ratio).toInt()
        if (cropHeight > source.height) {
            cropHeight = source.height
            cropWidth = (cropHeight * ratio).toInt()
        }
        var result = Bitmap.createBitmap(
            source, (source.width - cropWidth) / 2, (source.height - cropHeight) / 2, cropWidth, cropHeight
        )
        if (isCircleCrop) {
            result = toCircle(result)
        }
        resolver.openOutputStream(destinationUri)?.use {
            // PNG keeps the transparent corners of a circle, which JPEG cannot store; PNG ignores
            // the quality of 100.
            result.compress(if (isCircleCrop) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
        }
        val data = Intent()
            .putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, destinationUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, result.width)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, result.height)
            .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratio)
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    /**
     * The largest centred circle of the bitmap; everything outside it is transparent.
     */
    private fun toCircle(bitmap: Bitmap): Bitmap {
        val size = min(bitmap.width, bitmap.height)
        val circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(Matrix().apply {
                // The shift lines the shader up with the centred square, e.g. an 800x600 bitmap
                // gives size 600 and a shift of -100 on x, so the circle shows the middle of the
                // picture.
                setTranslate(-(bitmap.width - size) / 2f, -(bitmap.height - size) / 2f)
            })
        }
        Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        return circle
    }
}
