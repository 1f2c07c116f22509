/*
 * Thin wrappers over Glide that load into an ImageView with RequestOptions from the caller; each
 * one starts from Glide.with(context).
 */
package com.talbetor.mofangim.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 加载图片
 */
public class GlideUtils {

    /**
     * 加载网络或本地图片，options 由调用方给出（圆角、占位图等）。
     */
    public static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载本地媒体：content:// 等带 scheme 的地址按 Uri 解析，其他按文件路径。
     */
    public static void loadUri(Context context, String path, ImageView imageView, RequestOptions options) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    /**
     * 只加载静态的一帧（动图也只显示第一帧）。
     */
    public static void loadOne(Context context, String url, ImageView imageView, RequestOptions options) {
        // asBitmap decodes to a single Bitmap, so a GIF shows its first frame.
        Glide.with(context).asBitmap().load(url).apply(options).into(imageView);
    }
}
