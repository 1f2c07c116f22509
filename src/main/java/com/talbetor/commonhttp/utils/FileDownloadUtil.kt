/*
 * Downloads a remote file once and caches it under the local path that FileUtil derives from the
 * URL. If that path already holds a file, the caller gets it at once. Otherwise EasyHttp fetches
 * it, tied to the given activity, into a ".tmp" sibling that is renamed into place only after
 * completion. Results arrive through DownLoadCallBack, with every error reported as code -1.
 */
package com.talbetor.commonhttp.utils

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.DownloadInfo
import com.hjq.http.model.HttpMethod
import java.io.File
import okhttp3.Call

/**
 * Description: 文件下载工具类
 */

object FileDownloadUtil {
    /**
     * Result channel for downloadFile: onSuccess receives the local file path, onError receives a
     * code and message.
     */
    interface DownLoadCallBack<T> {
        fun onSuccess(data: T)
        fun onError(code: Int, message: String)
    }

    @JvmStatic
    fun downloadFile(
        activity: AppCompatActivity?,
        downloadUrl: String,
        fileType: FileUtil.FileType,
        callback: DownLoadCallBack<String>
    ) {
        // A null or finishing activity returns without calling either callback method.
        activity?.let { activityNotNull ->
            if (activityNotNull.isFinishing) return
            if (TextUtils.isEmpty(downloadUrl)) {
                callback.onError(-1, "下载地址为空")
                return
            }
            val url = ImageUtils.getOssUrl(downloadUrl)
            val file = File(FileUtil.getDownloadPathByOss(downloadUrl, fileType))
            // Data is written to a side file and only moved to the final path once complete.
            val tempFile = File(file.path + ".tmp")
            // Any existing file at the final path counts as complete, because only finished
            // downloads are renamed there; it is not checked against the remote copy.
            if (file.exists() && file.isFile) {
                callback.onSuccess(file.path)
                return
            }
            EasyHttp.download(activityNotNull)
                .method(HttpMethod.GET)
                .file(tempFile)
                .url(url)
                .listener(object : OnDownloadListener {
                    override fun onStart(call: Call) {
                    }

                    override fun onProgress(info: DownloadInfo) {
                    }

                    override fun onComplete(info: DownloadInfo) {
                        // renameTo returns false instead of throwing, so a failed move is reported
                        // as an error and the temp file is dropped.
                        if (tempFile.renameTo(file)) {
                            callback.onSuccess(file.path)
                        } else {
                            tempFile.delete()
                            callback.onError(-1, "下载文件保存失败")
                        }
                    }

                    override fun onError(info: DownloadInfo, e: Exception) {
                        // The partial side file is deleted; the final path is never written.
                        info.file.delete()
                        callback.onError(-1, e.message.orEmpty())
                    }

                    override fun onEnd(call: Call) {
                    }
                })
                .start()
        }
    }
}
