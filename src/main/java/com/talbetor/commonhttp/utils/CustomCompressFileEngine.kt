package com.talbetor.commonhttp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Description: 压缩引擎，把每张图片以 JPEG 质量 80 重新编码到缓存目录，回调 (原路径, 压缩后路径)；
 * 解码不了的文件回调 null，保留原文件
 */
object CustomCompressFileEngine : CompressFileEngine {

    private const val QUALITY = 80

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // The selector keys each picture by the path it turned into this uri: a file uri's path,
        // a content uri whole.
        source.forEachIndexed { index, uri ->
            call?.onCallback(if (uri.scheme == "file") uri.path else uri.toString(), compress(context, uri, index))
        }
    }

    private fun compress(context: Context, uri: Uri, index: Int): String? {
        val bitmap = runCatching { open(context, uri)?.use { BitmapFactory.decodeStream(it) } }
            .getOrNull() ?: return null
        val file = File(context.cacheDir, "compress_${System.currentTimeMillis()}_$index.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return file.absolutePath
    }

    /**
     * A plain path (no scheme) is read as a file; content and file uris go through the resolver.
     */
    private fun open(context: Context, uri: Uri): InputStream? =
        if (uri.scheme == null) File(uri.toString()).inputStream()
        else context.contentResolver.openInputStream(uri)
}
