/* Stand-in for TUIKit (not served here): image loading helpers over Glide. */
package com.tencent.qcloud.tuikit.timcommon.component.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideEngine {

    private GlideEngine() {
    }

    /** Loads a user's avatar (a URL, a file, a resource id or a bitmap) into the view. */
    public static void loadUserIcon(ImageView imageView, Object uri) {
        Glide.with(imageView).load(uri).centerCrop().into(imageView);
    }

    /** Loads a picture as it is, without cropping. */
    public static void loadImage(ImageView imageView, Object uri) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
