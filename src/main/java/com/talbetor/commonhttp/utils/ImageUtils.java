/*
 * Resolves server paths to full OSS urls, picks the file to use from a picture selector result,
 * and saves bitmaps or video files to the public gallery. Both savers hand saveToAlbum a
 * StreamWriter that fills the output stream. saveToAlbum chooses between MediaStore and a plain
 * file by Android version, removes the entry when the writer reports failure, and turns caught IO
 * and runtime errors into false.
 */
package com.talbetor.commonhttp.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.example.commonhttp.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.base.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @Description: 图片工具类（OSS 地址、选择结果路径、保存到相册）
 */
public class ImageUtils {

    /**
     * OSS 地址：不以 "http" 开头的路径前加上 Constants.OSS_URL，如 "a/b.jpg" 变成 OSS_URL + "a/b.jpg"。
     * null 或空串返回 ""。
     */
    public static String getOssUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // The check is only on the prefix, so https addresses are returned unchanged too.
        if (path.startsWith("http")) {
            return path;
        }
        return Constants.OSS_URL + path;
    }

    /**
     * 选择结果的本地文件路径：压缩后的优先，其次裁剪后的，再次沙盒中的拷贝，最后原始路径。
     */
    public static String getPathFromLocalMedia(LocalMedia media) {
        // Each choice needs both its flag and a non-empty path, so a media marked compressed with
        // an empty compress path falls through to the cut path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getSandboxPath())) {
            return media.getSandboxPath();
        }
        return media.getRealPath();
    }

    /**
     * 保存图片到相册，并提示结果。写入是同步的，返回后 bitmap 可以回收。
     */
    public static void saveImage(Context context, Bitmap bitmap) {
        boolean saved = saveImageWithResult(context, bitmap);
        ToastUtils.showToast(context, context.getString(saved ? R.string.save_image : R.string.save_image_fail));
    }

    /**
     * 保存图片到相册（JPEG），不提示，返回是否成功。可在子线程调用。
     */
    public static boolean saveImageWithResult(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        // bitmap.compress returns false when encoding fails; saveToAlbum takes that as a failed
        // write and removes the half-made entry.
        return saveToAlbum(context, Environment.DIRECTORY_PICTURES, name, "image/jpeg",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out));
    }

    /**
     * 把本地视频文件拷贝到系统相册（Movies 目录），不提示。
     */
    public static void saveVideoToAlbum(Context context, String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        File source = new File(videoPath);
        if (!source.isFile()) {
            return;
        }
        // A name without a dot gets .mp4, e.g. clip becomes clip.mp4; the mime type is video/mp4
        // whatever the extension.
        String name = source.getName().contains(".") ? source.getName() : source.getName() + ".mp4";
        saveToAlbum(context, Environment.DIRECTORY_MOVIES, name, "video/mp4",
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                out -> {
                    try (InputStream in = new FileInputStream(source)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // Read or write errors are thrown rather than returned; saveToAlbum's catch
                    // turns them into false, which this method then drops.
                    return true;
                });
    }

    /**
     * Returning false marks a failed write, which makes saveToAlbum delete what it created.
     */
    private interface StreamWriter {
        boolean write(OutputStream out) throws IOException;
    }

    /**
     * Android 10 起经 MediaStore 写入公共目录；更早的版本直接写入公共目录的文件，再通知媒体库扫描。
     */
    private static boolean saveToAlbum(Context context, String directory, String name, String mimeType,
                                       Uri collection, StreamWriter writer) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
                // insert creates the gallery row first and yields the uri to write to; a null uri
                // means no row was made.
                Uri uri = resolver.insert(collection, values);
                if (uri == null) {
                    return false;
                }
                boolean written;
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // A null stream from openOutputStream counts as a failed write, so the row is
                    // deleted below.
                    written = out != null && writer.write(out);
                }
                if (!written) {
                    resolver.delete(uri, null, null);
                }
                return written;
            }
            // Writing here needs the legacy storage permission that PermissionGroup.STORAGE asks
            // for below Android 13.
            File dir = Environment.getExternalStoragePublicDirectory(directory);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, name);
            boolean written;
            try (OutputStream out = new FileOutputStream(file)) {
                written = writer.write(out);
            }
            if (written) {
                // Files written directly are not in the media database until scanned, so without
                // this step the gallery would not show them.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                        new String[]{mimeType}, null);
            } else {
                file.delete();
            }
            return written;
        } catch (IOException | RuntimeException e) {
            // Besides IO errors, RuntimeException here covers SecurityException, e.g. when storage
            // permission is missing.
            return false;
        }
    }
}
