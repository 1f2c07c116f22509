/* Stand-in for TUIKit (not served here): file helpers (paths, sizes, opening a file). */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

import java.io.File;
import java.util.Locale;

public class FileUtil {

    private FileUtil() {
    }

    /**
     * The file system path behind a file or media content URI, or null when there is none.
     */
    public static String getRealFilePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Context context = TUILogin.getAppContext();
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A new, not yet existing path for a JPEG in the app's pictures folder.
     */
    public static String generateImageFilePath() {
        Context context = TUILogin.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "image_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * The extension of the last path segment, without the dot and without any query or fragment:
     * "a/b.png?x=1" gives "png". Empty when there is none.
     */
    public static String getFileExtensionFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * Hands the file (a local path or a web address) to an app that views its type, which is
     * taken from the file name. Shows a toast when nothing can open it.
     */
    public static void openFile(String path, String fileName) {
        Context context = TUILogin.getAppContext();
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(context, "file not found", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://")
                ? Uri.parse(path) : Uri.fromFile(new File(path));
        String extension = getFileExtensionFromUrl(TextUtils.isEmpty(fileName) ? path : fileName);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, "no app can open this file", Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            // A file:// address handed to another app is refused on newer systems.
            Toast.makeText(context, "the file can't be opened", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bytes as B, KB, MB or GB with two decimals: 1536 gives "1.50KB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
