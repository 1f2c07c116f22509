/*
 * Saves a bitmap as a JPEG file in the app cache folder "images" and returns its absolute path, or
 * an empty string on failure.
 */
package com.talbetor.mofangim.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件工具类（下载路径等见 com.talbetor.commonhttp.utils.FileUtil）
 */
public class FileUtil {

    /**
     * 把图片存成 App 缓存目录下的 JPEG 文件，返回文件路径；bitmap 为 null 或写入失败时返回 ""。
     */
    public static String createFile(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // The file is named by the current time in milliseconds, so two calls in the same
        // millisecond write the same file.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            // 写入失败，按失败返回
        }
        // Reached when compress returns false or writing throws; the partial file is removed.
        file.delete();
        return "";
    }
}
