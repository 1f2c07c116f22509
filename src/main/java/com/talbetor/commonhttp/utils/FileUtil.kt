/*
 * Builds local download paths from remote URLs. Each path sits under the app's internal files
 * directory, in a subfolder chosen by FileType. The file name is the URL's last path segment, with
 * a default extension added when it has none. Every builder returns "" for a blank URL or an empty
 * name, so callers must handle an empty path.
 */
package com.talbetor.commonhttp.utils

import android.text.TextUtils
import java.util.Locale

/**
 * Description: 文件工具类
 */

object FileUtil {
    /** 图片下载路径(相对于app存储路径) */
    private const val IMAGE_DOWNLOAD_DIR_SUFFIX = "/download/image/"

    /** 视频下载路径(相对于app存储路径) */
    private const val VIDEO_DOWNLOAD_DIR_SUFFIX = "/download/video/"

    /** 文件下载路径(相对于app存储路径) */
    private const val FILE_DOWNLOAD_DIR_SUFFIX = "/download/file/"

    /** app存储路径 */
    private val appDir: String by lazy {
        // Resolved on first use, so a context must be available by the first call that builds a
        // path.
        TUIRouter.getContext().filesDir.absolutePath
    }

    enum class FileType {
        IMAGE,
        VIDEO,
        FILE
    }

    /**
     * 获取文件名称
     */
    fun getName(filePath: String?): String {
        return if (filePath.isNullOrBlank()) {
            ""
        } else {
            // With no '/', the index is -1 and the whole string is returned; a path ending in '/'
            // gives "".
            val separaterIndex = filePath.lastIndexOf('/')
            filePath.substring(separaterIndex + 1)
        }
    }

    /**
     * 获取文件名称（没有后缀的文件名）
     */
    private fun getFileName(filePath: String?): String {
        return if (filePath.isNullOrBlank()) {
            ""
        } else {
            val url = getName(filePath)
            url.replace(getFileExtensionFromUrl(url), "")
        }
    }

    /**
     * 检查文件的后缀，如果没有就使用默认的
     */
    private fun getFileNameWithExtension(filePath: String?, defaultExtension: String): String {
        return if (filePath.isNullOrBlank()) {
            ""
        } else {
            // Despite its name, this value still contains any extension and any query text, since
            // getName only cuts at the last '/'.
            val fileNameNoExtension = getName(filePath)
            val fileExtension = getFileExtensionFromUrl(fileNameNoExtension)
            if (TextUtils.isEmpty(fileNameNoExtension)) return ""
            // Examples: ".../clip" with ".mp4" becomes "clip.mp4", while ".../pic.png" stays
            // "pic.png" whatever the default.
            if (TextUtils.isEmpty(fileExtension)) {
                fileNameNoExtension + defaultExtension
            } else {
                fileNameNoExtension
            }
        }
    }

    /**
     * 获取文件后缀
     * @param originUrl 文件路径
     */
    fun getFileExtensionFromUrl(originUrl: String?): String {
        var url = originUrl
        if (url.isNullOrBlank()) {
            return ""
        }
        if (!TextUtils.isEmpty(url)) {
            val fragIndex = url!!.lastIndexOf('#')
            // Fragment and query are cut only when the mark is past index 0, then the last path
            // segment is kept.
            if (fragIndex > 0) {
                url = url.substring(0, fragIndex)
            }
            val queIndex = url!!.lastIndexOf('?')
            if (queIndex > 0) {
                url = url.substring(0, queIndex)
            }
            val slashIndex = url!!.lastIndexOf('/')
            val segIndex = if (slashIndex >= 0) slashIndex + 1 else 0
            url = url.substring(segIndex)
            if (url.isNotEmpty()) {
                val ext = url.lastIndexOf('.')
                if (ext >= 0) {
                    return url.substring(ext + 1).lowercase(Locale.getDefault())
                }
            }
        }
        return ""
    }

    /**
     * 根据文件类型和oss链接获取下载路径
     */
    @JvmStatic
    fun getDownloadPathByOss(ossUrl: String?, fileType: FileType): String {
        when (fileType) {
            FileType.IMAGE -> {
                return getImagePathByOss(ossUrl)
            }

            FileType.VIDEO -> {
                return getVideoPathByOss(ossUrl)
            }

            FileType.FILE -> {
                return getFilePathByOss(ossUrl)
            }
        }
    }

    /**
     * 根据oss链接生成图片下载路径
     */
    private fun getImagePathByOss(ossUrl: String?): String {
        return if (ossUrl.isNullOrBlank()) {
            ""
        } else {
            val fileName = getFileNameWithExtension(ossUrl, ".jpg")
            if (fileName.isEmpty()) return ""
            getImageDownloadDir() + fileName
        }
    }

    /**
     * 根据oss链接生成视频下载路径
     */
    private fun getVideoPathByOss(ossUrl: String?): String {
        return if (ossUrl.isNullOrBlank()) {
            ""
        } else {
            val fileName = getFileNameWithExtension(ossUrl, ".mp4")
            if (fileName.isEmpty()) return ""
            getVideoDownloadDir() + fileName
        }
    }

    /**
     * 根据oss链接生成文件下载路径
     */
    private fun getFilePathByOss(ossUrl: String?): String {
        return if (ossUrl.isNullOrBlank()) {
            ""
        } else {
            // An empty default leaves names without an extension as they are.
            val fileName = getFileNameWithExtension(ossUrl, "")
            if (fileName.isEmpty()) return ""
            getFileDownloadDir() + fileName
        }
    }

    /**
     * 获取图片下载文件夹
     */
    fun getImageDownloadDir(): String {
        // These only build strings; nothing here creates the folders.
        return appDir + IMAGE_DOWNLOAD_DIR_SUFFIX
    }

    /**
     * 获取视频下载文件夹
     */
    fun getVideoDownloadDir(): String {
        return appDir + VIDEO_DOWNLOAD_DIR_SUFFIX
    }

    /**
     * 获取文件下载文件夹
     */
    fun getFileDownloadDir(): String {
        return appDir + FILE_DOWNLOAD_DIR_SUFFIX
    }
}
